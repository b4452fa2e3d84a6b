/*
 * Immutable auto-answer row with id, content, time and appProblemReplyId fixed in the constructor;
 * time has no getter, so readers see only id, content and the reply id.
 */
package com.melretia.onlinelibrary.Entities;

public class AutoAnswerEntity {
    private final int id;
    private final String content;
    private final String time;
    private final String appProblemReplyId;

    public AutoAnswerEntity(int id, String content, String time, String appProblemReplyId) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.appProblemReplyId = appProblemReplyId;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
    public String getAppProblemReplyId() { return appProblemReplyId; }
}
