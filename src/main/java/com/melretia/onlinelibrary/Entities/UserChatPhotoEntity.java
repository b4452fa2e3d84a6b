/*
 * Immutable photo row sent by the user, carrying the file path, a time and the avatar drawn beside
 * it. All four values are final. When an upload finishes and time should change, the row has to be
 * replaced with a new instance.
 */
package com.melretia.onlinelibrary.Entities;

/** time is "local" while the picked photo is not yet uploaded. */
public class UserChatPhotoEntity {
    private final int id;
    private final String path;
    private final String time;
    private final String userAvartar;

    public UserChatPhotoEntity(int id, String path, String time, String userAvartar) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.userAvartar = userAvartar;
    }

    public int getId() { return id; }
    public String getPath() { return path; }
    public String getTime() { return time; }
    public String getUserAvartar() { return userAvartar; }
}
