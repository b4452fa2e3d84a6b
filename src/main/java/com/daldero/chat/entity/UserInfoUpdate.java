/*
 * Carries the edited profile fields: avatar, nickname, intro, mobile and VIP time. Both classes
 * implement Serializable so the object can travel as an Intent extra.
 */
package com.daldero.chat.entity;

import java.io.Serializable;

/** Serializable: passed back to UserInfoActivity as the "user_info" Intent extra. */
public class UserInfoUpdate implements Serializable {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * DataBean must be Serializable as well. Otherwise serializing an outer object with data set
     * would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String nickName;
        private String intro;
        private String mobile;
        private String vipTime;

        public String getAvatar() { return avatar; }
        public void setAvatar(String avatar) { this.avatar = avatar; }
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getIntro() { return intro; }
        public void setIntro(String intro) { this.intro = intro; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getVipTime() { return vipTime; }
        public void setVipTime(String vipTime) { this.vipTime = vipTime; }
    }
}
