/*
 * Mutable bean with the default constructor and one setter per field, so a row can be filled field
 * by field. Any int field left unset reads 0, which matches none of the contentType or userType
 * codes listed above. The String fields stay null until set.
 */
package com.melretia.onlinelibrary.Entities;

/**
 * One row of api/customer/getUserChatList. contentType: 1 text, 2 photo, 3 video;
 * userType: 1 user, 2 human agent, 3 robot; type picks the robot row kind.
 */
public class ChatEntity {
    private int id;
    private String content;
    private String createTime;
    private int contentType;
    private int userType;
    private int type;
    /**
     * Kept as a String, unlike the int id, and null when the row carries none.
     */
    private String appProblemReplyId;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public int getContentType() { return contentType; }
    public void setContentType(int contentType) { this.contentType = contentType; }
    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAppProblemReplyId() { return appProblemReplyId; }
    public void setAppProblemReplyId(String appProblemReplyId) { this.appProblemReplyId = appProblemReplyId; }
}
