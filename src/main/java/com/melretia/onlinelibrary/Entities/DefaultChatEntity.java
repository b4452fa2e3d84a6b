/*
 * Immutable welcome card whose five fields are set once in the constructor. It takes title,
 * userPhone and weChat already split and does no parsing of the & separated content itself.
 */
package com.melretia.onlinelibrary.Entities;

/** Welcome card; the server row's content holds title&userPhone&weChat. */
public class DefaultChatEntity {
    private final int id;
    private final String title;
    private final String userPhone;
    private final String weChat;
    private final String time;

    /**
     * All three text parts are Strings, so swapping two of them still compiles and only mislabels
     * the card.
     */
    public DefaultChatEntity(int id, String title, String userPhone, String weChat, String time) {
        this.id = id;
        this.title = title;
        this.userPhone = userPhone;
        this.weChat = weChat;
        this.time = time;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getUserPhone() { return userPhone; }
    public String getWeChat() { return weChat; }
    public String getTime() { return time; }
}
