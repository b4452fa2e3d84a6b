/*
 * Immutable status row with id, title and time set once in the constructor, and all three readable
 * through getters.
 */
package com.melretia.onlinelibrary.Entities;

public class StateChatEntity {
    private final int id;
    private final String title;
    private final String time;

    public StateChatEntity(int id, String title, String time) {
        this.id = id;
        this.title = title;
        this.time = time;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getTime() { return time; }
}
