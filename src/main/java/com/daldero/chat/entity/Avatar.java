/*
 * Wraps a single data object whose only field is an avatar string.
 */
package com.daldero.chat.entity;

public class Avatar {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String avatar;

        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
    }
}
