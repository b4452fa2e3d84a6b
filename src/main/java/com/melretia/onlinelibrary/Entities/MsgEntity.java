package com.melretia.onlinelibrary.Entities;

/** msgCount is an integer sent as text (callers Integer.parseInt it). */
public class MsgEntity {
    private String msgCount;

    public String getMsgCount() { return msgCount; }
    public void setMsgCount(String msgCount) { this.msgCount = msgCount; }
}
