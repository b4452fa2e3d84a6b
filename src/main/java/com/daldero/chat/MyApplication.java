package com.daldero.chat;

import android.app.Application;

import com.daldero.chat.utils.ChannelHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.daldero.library.ad.api.AdManagerHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melretia.onlinelibrary.net.HttpManager;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkHttpUtils.initClient(new OkHttpClient.Builder().build());
        HttpManager.getInstance().init(this, "http://service.example/", null);
        // Placeholder ids: an empty id leaves its channel uninitialised, and its ad slots then get no callback.
        new AdManagerHolder.Builder()
                .setApplication(this)
                .setGDTAppid("YOUR_GDT_APP_ID")
                .setTtAppid("YOUR_TT_APP_ID")
                .setKsAppid("YOUR_KS_APP_ID")
                .build()
                .initSDK();
        UMConfigure.preInit(this, UMENG_APPKEY, ChannelHelper.getInstance().getChannelName(this));
        Fresco.initialize(this);
    }

    /** True while no activity of the app is started (utilcode's lifecycle tracker, set up by Utils.init). */
    public boolean isAppBackground() {
        return !AppUtils.isAppForeground();
    }
}
