/*
 * Immutable reply row holding id, content, time and userType, all fixed in the constructor.
 * userType is passed through unchanged, and time is stored but not exposed.
 */
package com.melretia.onlinelibrary.Entities;

public class ServerAnswerEntity {
    private final int id;
    private final String content;
    private final String time;
    private final int userType;

    public ServerAnswerEntity(int id, String content, String time, int userType) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.userType = userType;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
    public int getUserType() { return userType; }
}
