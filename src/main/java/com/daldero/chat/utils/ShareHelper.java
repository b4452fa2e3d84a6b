/*
 * Opens the share panel for the WEIXIN and WEIXIN_CIRCLE targets with a web link taken from string
 * resources, titled with the app name and using the launcher icon as thumbnail. The activity
 * passed to getInstance sits in a static field that both share and the listener use. A result, an
 * error or a cancel each clear that field, so getInstance must supply an activity again before the
 * next share.
 */
package com.daldero.chat.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.daldero.chat.R;

public class ShareHelper {
    private static ShareHelper instance;
    private static Activity activity;

    public static ShareHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new ShareHelper();
        }
        // The stored activity is replaced on every call, even when the instance already exists.
        ShareHelper.activity = activity;
        return instance;
    }

    public void share(String description){
        UMImage image = new UMImage(activity, R.drawable.ic_launcher);//资源文件
        UMWeb web = new UMWeb(activity.getResources().getString(R.string.share_url));
        web.setTitle(AppChecker.getInstance().getAppName(activity));//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }

    private void release() {
        activity = null;
    }

    /**
     * onStart does nothing. The other three callbacks all end by releasing the stored activity.
     */
    private UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            release();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The toast uses the activity before release clears it, so the order of these two
            // lines matters.
            DialogUtils.getInstance().showToast(activity,"分享失败"+throwable.getMessage());
            release();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            DialogUtils.getInstance().showToast(activity,share_media+"取消");
            release();
        }
    };
}
