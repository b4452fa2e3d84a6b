// Stand-in for the GDT ad SDK: init does nothing; no ad is ever filled.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
