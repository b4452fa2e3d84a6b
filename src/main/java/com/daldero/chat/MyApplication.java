package com.daldero.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.daldero.chat.utils.ChannelHelper;
import com.blankj.utilcode.util.Utils;
import com.daldero.library.ad.api.AdManagerHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.melretia.onlinelibrary.net.HttpManager;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    public static MyApplication instance;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        registerActivityLifecycleCallbacks(this);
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

    /** True while no activity of the app is started. */
    public boolean isAppBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
