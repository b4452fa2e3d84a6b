/*
 * Wraps a data object with the session id, VIP and share flags, and the user's profile. The flags
 * are ints and the profile is nested as UserBean. None of the values are checked or changed here;
 * they are stored and returned as set.
 */
package com.daldero.chat.entity;

public class UserEntity {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * sessionid is all lower case, and its accessors getSessionid/setSessionid keep that
         * spelling.
         */
        private String sessionid;
        /**
         * vipIsValid and isShareVip are int flags, so compare them as numbers. An unset flag stays
         * 0.
         */
        private int vipIsValid;
        private int isShareVip;
        /**
         * user is null until set, so check it before reading the profile.
         */
        private UserBean user;

        public String getSessionid() { return sessionid; }
        public void setSessionid(String sessionid) { this.sessionid = sessionid; }
        public int getVipIsValid() { return vipIsValid; }
        public void setVipIsValid(int vipIsValid) { this.vipIsValid = vipIsValid; }
        public int getIsShareVip() { return isShareVip; }
        public void setIsShareVip(int isShareVip) { this.isShareVip = isShareVip; }
        public UserBean getUser() { return user; }
        public void setUser(UserBean user) { this.user = user; }

        public static class UserBean {
            private int id;
            private String avatar;
            /**
             * The accessors are getIsGuest/setIsGuest, so by bean naming the property is isGuest.
             */
            private boolean isGuest;
            private String nickName;
            private String intro;
            private String mobile;
            /**
             * vipTime is a string, and no date parsing happens here.
             */
            private String vipTime;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public boolean getIsGuest() { return isGuest; }
            public void setIsGuest(boolean isGuest) { this.isGuest = isGuest; }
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
}
