/*
 * Immutable text row typed by the user, with id, content, time and avatar fixed at construction.
 * time is stored but has no getter, so nothing outside this class can read it.
 */
package com.melretia.onlinelibrary.Entities;

public class UserRequestEntity {
    private final int id;
    private final String content;
    private final String time;
    private final String usrAvartar;

    public UserRequestEntity(int id, String content, String time, String usrAvartar) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.usrAvartar = usrAvartar;
    }

    public int getId() { return id; }
    public String getContent() { return content; }
    public String getUsrAvartar() { return usrAvartar; }
}
