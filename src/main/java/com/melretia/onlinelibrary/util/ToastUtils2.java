package com.melretia.onlinelibrary.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils2 {
    public static void showLong(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // Both methods build a new toast on every call and place it at the top edge with no
        // offset.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static void showShort(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
