/*
 * Holds one data object of app settings. It carries the show/hide switches, the ad setup, contact
 * details, VIP and login state, and filing text. The fields mix types: the switches are strings,
 * vipIsValid and isLogin are ints, and isGuest is a boolean. Each value must be compared in its
 * own type.
 */
package com.daldero.chat.entity;

public class ConfigInfo {
    private DataBean data;

    /**
     * An unset data object is null, so callers must check it before reading any setting.
     */
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /** The isShow* switches are the strings "1"/"0"; adConfig is a JSON object held as a string. */
    public static class DataBean {
        private String isShowAd;
        /**
         * Only the raw string is stored here. Any parsing of the inner JSON happens in the caller.
         */
        private String adConfig;
        private String isShowVip;
        private String isShowCourse;
        private String isShowGirlCourse;
        private String isShowVideo;
        private String isShowNewYear;
        private String isShowFloating;
        /**
         * serviceWechat, publicWechat, tutorwechat and serviceWX are four separate contact
         * strings. Note that tutorwechat uses a lower-case w, and its accessors keep that
         * spelling.
         */
        private String serviceWechat;
        private String publicWechat;
        private String tutorwechat;
        private String serviceQQ;
        private String serviceMobile;
        private String receive;
        /**
         * vipIsValid is an int, unlike the string switches, so it is compared as a number such as
         * == 1, not as "1".
         */
        private int vipIsValid;
        private String vipTime;
        /**
         * The accessors are named getIsGuest/setIsGuest, so by bean naming the property is
         * isGuest, matching this field.
         */
        private boolean isGuest;
        /**
         * isLogin is an int flag, not a boolean like isGuest next to it.
         */
        private int isLogin;
        private String filingName;
        private String filingNumber;
        /**
         * adForUnlockVip is kept as a string like the isShow* switches.
         */
        private String adForUnlockVip;
        private String serviceWX;

        /**
         * These getters return the raw strings, and an unset switch is null.
         * "1".equals(getIsShowAd()) therefore treats null as off, while calling equals on the
         * returned value would throw.
         */
        public String getIsShowAd() { return isShowAd; }
        public void setIsShowAd(String isShowAd) { this.isShowAd = isShowAd; }
        public String getAdConfig() { return adConfig; }
        public void setAdConfig(String adConfig) { this.adConfig = adConfig; }
        public String getIsShowVip() { return isShowVip; }
        public void setIsShowVip(String isShowVip) { this.isShowVip = isShowVip; }
        public String getIsShowCourse() { return isShowCourse; }
        public void setIsShowCourse(String isShowCourse) { this.isShowCourse = isShowCourse; }
        public String getIsShowGirlCourse() { return isShowGirlCourse; }
        public void setIsShowGirlCourse(String isShowGirlCourse) { this.isShowGirlCourse = isShowGirlCourse; }
        public String getIsShowVideo() { return isShowVideo; }
        public void setIsShowVideo(String isShowVideo) { this.isShowVideo = isShowVideo; }
        public String getIsShowNewYear() { return isShowNewYear; }
        public void setIsShowNewYear(String isShowNewYear) { this.isShowNewYear = isShowNewYear; }
        public String getIsShowFloating() { return isShowFloating; }
        public void setIsShowFloating(String isShowFloating) { this.isShowFloating = isShowFloating; }
        public String getServiceWechat() { return serviceWechat; }
        public void setServiceWechat(String serviceWechat) { this.serviceWechat = serviceWechat; }
        public String getPublicWechat() { return publicWechat; }
        public void setPublicWechat(String publicWechat) { this.publicWechat = publicWechat; }
        public String getTutorwechat() { return tutorwechat; }
        public void setTutorwechat(String tutorwechat) { this.tutorwechat = tutorwechat; }
        public String getServiceQQ() { return serviceQQ; }
        public void setServiceQQ(String serviceQQ) { this.serviceQQ = serviceQQ; }
        public String getServiceMobile() { return serviceMobile; }
        public void setServiceMobile(String serviceMobile) { this.serviceMobile = serviceMobile; }
        public String getReceive() { return receive; }
        public void setReceive(String receive) { this.receive = receive; }
        public int getVipIsValid() { return vipIsValid; }
        public void setVipIsValid(int vipIsValid) { this.vipIsValid = vipIsValid; }
        public String getVipTime() { return vipTime; }
        public void setVipTime(String vipTime) { this.vipTime = vipTime; }
        public boolean getIsGuest() { return isGuest; }
        public void setIsGuest(boolean isGuest) { this.isGuest = isGuest; }
        public int getIsLogin() { return isLogin; }
        public void setIsLogin(int isLogin) { this.isLogin = isLogin; }
        public String getFilingName() { return filingName; }
        public void setFilingName(String filingName) { this.filingName = filingName; }
        public String getFilingNumber() { return filingNumber; }
        public void setFilingNumber(String filingNumber) { this.filingNumber = filingNumber; }
        public String getAdForUnlockVip() { return adForUnlockVip; }
        public void setAdForUnlockVip(String adForUnlockVip) { this.adForUnlockVip = adForUnlockVip; }

        public String getServiceWX() { return serviceWX; }
        public void setServiceWX(String serviceWX) { this.serviceWX = serviceWX; }
    }
}
