/*
 * Immutable video row sent by the user, holding the file path, a time and the avatar shown beside
 * it. All four values are final. Marking a finished upload therefore means building a new instance
 * with the new time.
 */
package com.melretia.onlinelibrary.Entities;

/** time is "local" while the picked video is not yet uploaded. */
public class UserChatVideoEntity {
    private final int id;
    private final String path;
    private final String time;
    private final String usrAvartar;

    public UserChatVideoEntity(int id, String path, String time, String usrAvartar) {
        this.id = id;
        this.path = path;
        this.time = time;
        this.usrAvartar = usrAvartar;
    }

    public int getId() { return id; }
    public String getPath() { return path; }
    public String getTime() { return time; }
    public String getUsrAvartar() { return usrAvartar; }
}
