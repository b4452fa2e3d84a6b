package com.melretia.onlinelibrary.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    /**
     * One shared toast is reused, so a new message replaces the current text instead of queuing.
     * It keeps the application Context from the first call.
     */
    private static Toast currentToast;

    public static void showShort(String message, Context context) {
        if (currentToast == null) {
            currentToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            currentToast.setText(message);
        }
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showLong(String message, Context context) {
        if (currentToast == null) {
            currentToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else {
            currentToast.setText(message);
        }
        currentToast.setDuration(Toast.LENGTH_LONG);
        currentToast.show();
    }
}
