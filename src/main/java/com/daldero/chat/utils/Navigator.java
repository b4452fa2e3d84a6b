/*
 * Starts downloads, in-app web pages and external browser views from one shared instance.
 * getInstance overwrites the static context on every call, so each method uses the context passed
 * most recently. The activity intents add NEW_TASK so that context need not be an Activity.
 * openUrl chooses between the two web paths.
 */
package com.daldero.chat.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daldero.chat.service.DownloadService;
import com.daldero.chat.ui.WebViewActivity;

/**
 * desc : 页面导航帮助类
 */
public class Navigator {

    private static Navigator instance;
    private static Context context;

    public static Navigator getInstance(Context ctx) {
        context = ctx;
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    private void init() {
    }

    public void startDownload(String url) {
        Intent downIntent = new Intent(context, DownloadService.class);
        // The URL travels as the intent data of the service start.
        downIntent.setData(Uri.parse(url));
        downIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(downIntent);
        DialogUtils.getInstance().showToast(context, "开始下载");
    }

    public void openWebView(String url) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, WebViewActivity.class);
        // The address is passed only in the "visitUrl" extra, so the receiving screen must read
        // that key.
        intent.putExtra("visitUrl", url);
        context.startActivity(intent);
    }

    public void openInBrowser(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DialogUtils.getInstance().showToast(context, "网页未找到");
            e.printStackTrace();
        }
    }

    /**
     * 打开地址：
     * 0代表使用外置浏览器
     * 1代表使用内置浏览器
     */
    public void openUrl(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only type 1 opens the in-app page; 0 and every other value go to the external browser.
        if (1 == type) {
            openWebView(url);
        } else {
            openInBrowser(url);
        }
    }
}
