package com.daldero.chat.utils;

import android.content.Context;

/** Whether the server has the VIP offer switched on (VIP users then see no ads). */
public class AdSwitchChecker {
    private static final AdSwitchChecker instance = new AdSwitchChecker();

    public static AdSwitchChecker getInstance() {
        return instance;
    }

    public boolean isEnabled(Context context) {
        return ChatPreferences.getInstance().getIsShowVip(context) == 1;
    }
}
