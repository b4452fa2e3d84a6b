package com.melretia.onlinelibrary.util;

/**
 * enabled is one public static switch shared by every caller. When it is false, each method
 * returns at once.
 */
public class LogUtils2 {
    public static boolean enabled = true;

    public static void logVerbose(String msg) {
        if (!enabled)
            return;
    }

    public static void logDebug(String msg) {
        if (!enabled)
            return;
    }

    public static void logInfo(String msg) {
        if (!enabled)
            return;
    }

    public static void logWarning(String msg) {
        if (!enabled)
            return;
    }

    public static void logError(String msg) {
        if (!enabled)
            return;
    }
}
