/*
 * Answers app questions through PackageManager launch-intent lookups, so a package counts as
 * installed only if it has a launchable activity. checkInstalled, isAnyInstalled and launchApp
 * show the same short toast when a lookup fails, and canShareTo maps share-target names onto
 * isAnyInstalled. getInstance lazily creates one shared instance without locking. Only getAppName
 * is synchronized.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * desc : 应用相关判断工具类
 */
public class AppChecker {

    private static AppChecker instance;

    private AppChecker() {
    }

    public static AppChecker getInstance() {
        if (instance == null) {
            instance = new AppChecker();
        }
        return instance;
    }

    /**
     * Reads the label resource id from this app's own PackageInfo and resolves it through the
     * context's resources. Any failure is printed and null is returned, for example a label given
     * as a plain string so that labelRes is 0.
     */
    public synchronized String getAppName(Context context) {
        String appName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo info = pi.applicationInfo;
            Resources res = context.getResources();
            appName = res.getString(info.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * Returns true only when the package has a launch intent. A false result has already shown a
     * toast, so callers need not show their own.
     */
    public boolean checkInstalled(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(context, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }




    /**
     * 判断指定的包名是否有安装
     */
    public boolean isAnyInstalled(Context context, String packageName1, String packageName2, String packageName3, String packageName4) {

        Intent intent1 = context.getPackageManager().getLaunchIntentForPackage(packageName1);
        Intent intent2 = context.getPackageManager().getLaunchIntentForPackage(packageName2);
        Intent intent3 = context.getPackageManager().getLaunchIntentForPackage(packageName3);
        Intent intent4 = context.getPackageManager().getLaunchIntentForPackage(packageName4);
        // One non-null intent is enough; callers such as canShareTo fill unused slots with empty
        // names.
        if (intent1 != null || intent2 != null || intent3 != null || intent4 != null) {
            return true;
        } else {
            Toast.makeText(context, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    /**
     * 是否可以分享
     */
    public boolean canShareTo(Context context, String type) {
        boolean canShare = false;
        // Null or empty type returns false before the switch, which would throw on a null string.
        if (TextUtils.isEmpty(type)) {
            return canShare;
        }
        // Both chat targets check one package, and both QQ-style targets accept any of four
        // packages, e.g. "QZONE" passes with only com.tencent.tim installed; other types stay
        // false.
        switch (type) {
            case "WEIXIN":
            case "WEIXIN_CIRCLE":
                // 微信包名 com.tencent.mm
                String wx = "分享的应用名称" + type;
                if (isAnyInstalled(context, "com.tencent.mm", "", "", "")) {
                    canShare = true;
                }
                break;
            case "QQ":
            case "QZONE":
                // QQ包名 com.tencent.mobileqq ，QQ-Lite 版本 com.tencent.qqlite
                String sina = "分享的应用名称" + type;
                if (isAnyInstalled(context, "com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite", "com.tencent.mobileqqi")) {
                    canShare = true;
                }
                break;

            default:
                //APP 不做分享
                break;
        }

        return canShare;
    }

    /**
     * 启动应用
     */
    public boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // 无错误，可以唤起APP
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            // 无法唤起APP
            Toast.makeText(context, "该应用未安装！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }




}
