/*
 * Immutable row for a question the robot could not answer, holding id, content and time from the
 * constructor; time has no getter.
 */
package com.melretia.onlinelibrary.Entities;

public class RobotUnknowAnswerEntity {
    private final int id;
    private final String content;
    private final String time;

    public RobotUnknowAnswerEntity(int id, String content, String time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
}
