package com.melretia.onlinelibrary.net;

/**
 * Holds the endpoint path constants used for the customer-chat server. HELP_DOC_URL is an absolute
 * web address. Every other constant is a relative path with no scheme or host.
 */
public class ApiUrls {

    //帮助文档
    public static final String HELP_DOC_URL = "http://doc.example/customer.html";
    //获取在线状态
    public static final String IS_ARTIFICIAL_URL = "api/customer/getIsArtificial";
    //获取未读回复
    public static final String NO_READ_COUNT_URL = "api/customer/getNoReadCount";
    //获取应用配置主页
    public static final String APP_CONFIG_URL = "api/app/getConfig";
    //...................聊天相关接口...........................
    //设置人工客服在线状态
    public static final String UP_USER_SERVICE_STATUS_URL = "api/customer/upUserServiceStatus";
    //获取用户聊天列表
    public static final String USER_CHAT_LIST_URL = "api/customer/getUserChatList";
    //客户客服互相发消息
    public static final String USER_SEND_MSG_URL = "api/customer/userSendMsg";

    //...................图片...................
    //上传图片
    public static final String IMAGE_FILE_URL = "api/customer/getImageFileUrl";
    //上传视频url
    public static final String VIDEO_FILE_URL = "api/customer/getVideoFileUrl";

}
