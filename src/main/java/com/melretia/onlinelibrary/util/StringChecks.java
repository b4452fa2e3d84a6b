/*
 * Null-safe emptiness checks over TextUtils.isEmpty: both null and zero-length strings count as
 * empty, and isNotEmpty is the exact negation.
 */
package com.melretia.onlinelibrary.util;

import android.text.TextUtils;

public class StringChecks {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
