/*
 * Routes links from app content to the right action. Links containing .apk open a given uri when
 * some app can handle it and otherwise go through the download flow. The app's own scheme opens
 * the VIP screen or an in-app activity named in the URL. Links using the weixin scheme go to the
 * mini program launcher, and everything else opens through Navigator with its news id. The context
 * passed to getInstance is kept statically and used for every later call.
 */
package com.daldero.chat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daldero.chat.ui.dialog.MainDialog;

import java.util.List;

public class UrlRouter {

    private static Context appContext;
    private static UrlRouter instance;

    private UrlRouter() {
    }

    /**
     * Each call overwrites the stored context, even when the instance already exists, so handlers
     * always use the context passed most recently.
     */
    public static UrlRouter getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new UrlRouter();
        }
        return instance;
    }

    public void handleUrl(String uri, String url, int newsId) {
        DebugLog.logWarn("url----->" + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Any url containing .apk is handled here first, whatever its scheme. The separate uri is
        // tried as a view Intent only when it is non-empty.
        if (url.contains(".apk")) {
            if (TextUtils.isEmpty(uri)) {
                showDownloadDialog(url);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PackageManager packageManager = appContext.getPackageManager();
                // The view Intent is started only if some activity can resolve it; otherwise it
                // falls back to downloading from url.
                if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    appContext.startActivity(intent);
                } else {
                    showDownloadDialog(url);
                }
            }
        } else if(url.startsWith("zychat://buy_vip")){
            NavigationHelper.getInstance().openVip(appContext, "first_banner");
        } else if(url.startsWith("zychat:activity//")){
            // Removing the prefix leaves a class name. The class is started only if it exists in
            // this app's package, so links naming screens from a newer version show an upgrade
            // toast instead.
            String activityName = url.replace("zychat:activity//","");
            // 检测当前版本是否支持, 不支持，提示升级
            if(ActivityUtils.isActivityExists(com.blankj.utilcode.util.AppUtils.getAppPackageName(),activityName)){
                ActivityUtils.startActivity(com.blankj.utilcode.util.AppUtils.getAppPackageName(),activityName);
            }else {
                ToastUtils.showShort("当前版本不支持,请升级后重试！");
            }
        } else if(url.startsWith("weixin://")){
            // The URL's parameters are parsed into a list that the launcher uses to open the
            // target mini program.
            List<String> list = MiniProgramLauncher.getInstance().parseUrlParams(url);
            MiniProgramLauncher.getInstance().launchMiniProgram(appContext,list);
        } else {
            // This is the fallback for any other URL; the news id travels with it to Navigator.
            Navigator.getInstance(appContext).openUrl(url, newsId);
        }
    }

    private void showDownloadDialog(String url) {
        // The download confirmation is shown only when the stored preference asks for it.
        // Otherwise the download starts immediately.
        if (ChatPreferences.getInstance().getIsShowAdDownloadConfirm(appContext)) {
            MainDialog dialog = new MainDialog(appContext);
            dialog.setMessage("是否下载应用");
            dialog.setYesButton("同意", new MainDialog.OnYesClickListener() {
                @Override
                public void onYesClick() {
                    Navigator.getInstance(appContext).startDownload(url);
                    dialog.dismiss();
                }
            });
            dialog.setNoButton("拒绝", new MainDialog.OnNoClickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
            // The dialog is shown only when the Activity behind the stored context is not
            // finishing.
            Activity accountActivity = NavigationHelper.getInstance().getActivity(appContext);
            if (!accountActivity.isFinishing()) {
                dialog.show();
            }
        } else {
            Navigator.getInstance(appContext).startDownload(url);
        }
    }
}
