package com.daldero.chat.config;

import android.os.Build;

/** Device description sent with every request. */
public class DeviceInfo {
    public static final String androidVersionName = Build.VERSION.RELEASE;
    public static final String deviceBrandAndModel = Build.BRAND + " " + Build.MODEL;
}
