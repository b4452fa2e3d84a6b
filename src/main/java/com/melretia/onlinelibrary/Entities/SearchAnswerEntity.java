/*
 * Immutable search-answer row with id, content and time fixed at construction; only id and content
 * can be read back.
 */
package com.melretia.onlinelibrary.Entities;

public class SearchAnswerEntity {
    private final int id;
    private final String content;
    private final String time;

    public SearchAnswerEntity(int id, String content, String time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
}
