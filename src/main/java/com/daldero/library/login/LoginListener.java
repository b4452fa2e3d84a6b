package com.daldero.library.login;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * Result of a third-party (QQ/WeChat) authorisation started through LoginManagerHolder.
 */
public interface LoginListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, HashMap<String, Object> data);

    void onError(SHARE_MEDIA platform, int code, Throwable error);

    void onCancel(SHARE_MEDIA platform, int code);
}
