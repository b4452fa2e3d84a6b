/*
 * Static debug logger in which every entry point checks isEnabled first; since isEnabled returns
 * false, each call returns at once. When enabled, a method creates a Throwable to find its own
 * caller on the stack and stores file, method and line in shared static fields. It then formats
 * those fields with the message.
 */
package com.daldero.chat.utils;

/**
 *
 * 用于调试输出的工具类
 */
public class DebugLog {
    private static int callerLineNumber;
    private static String callerFileName;
    private static String callerMethodName;

    /**
     *
     * 日志是否已经启用
     */
    public static boolean isEnabled() {
        return false;
    }

    /**
     * Index 1 is the frame that called the public log method, because index 0 is that method,
     * where the Throwable was created. The trace must therefore be made directly inside the public
     * method.
     */
    private static void captureCaller(StackTraceElement[] caller) {
        DebugLog.callerFileName = caller[1].getFileName();
        DebugLog.callerMethodName = caller[1].getMethodName();
        DebugLog.callerLineNumber = caller[1].getLineNumber();
    }

    private static String formatMessage(String message) {
        return new StringBuffer().append(callerMethodName).append("(").append(callerFileName).append(":")
                .append(callerLineNumber).append(")---> ").append(message).toString();
    }

    public static void d(String message) {
        if (!isEnabled()) {
            return;
        }
        Throwable th = new Throwable();
        captureCaller(th.getStackTrace());
        formatMessage(message);
    }

    public static void logError(String message) {
        if (!isEnabled()) {
            return;
        }
        Throwable th = new Throwable();
        captureCaller(th.getStackTrace());
        formatMessage(message);
    }


    public static void logInfo(String message) {
        if (!isEnabled()) {
            return;
        }
        Throwable th = new Throwable();
        captureCaller(th.getStackTrace());
        formatMessage(message);
    }

    public static void logVerbose(String message) {
        if (!isEnabled()) {
            return;
        }
        Throwable th = new Throwable();
        captureCaller(th.getStackTrace());
        formatMessage(message);
    }

    public static void logWarn(String message) {
        if (!isEnabled()) {
            return;
        }
        Throwable th = new Throwable();
        captureCaller(th.getStackTrace());
        formatMessage(message);
    }
}
