/*
 * Immutable photo row from the other side of the chat: id, path, time and userType are set once,
 * and all but time have getters.
 */
package com.melretia.onlinelibrary.Entities;

public class ServerChatPhotoEntity {
    private final int id;
    private final String path;
    private final String time;
    private final int userType;

    public ServerChatPhotoEntity(int id, String path, String time, int userType) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.userType = userType;
    }

    public int getId() { return id; }
    public String getPath() { return path; }
    public int getUserType() { return userType; }
}
