package com.daldero.chat.utils.sign;

import android.net.Uri;
import android.text.TextUtils;

import com.daldero.chat.utils.device.CryptoUtils;

public class SignUtils {

    /**
     * MD5 hex of the signed header string joined by "&" with the request's query string (key, may
     * be null); with ifSignEncode the joined text is URL-encoded before hashing.
     */
    public static String getSign(String signString, String key, boolean ifSignEncode) {
        String text = TextUtils.isEmpty(key) ? signString : signString + "&" + key;
        if (ifSignEncode) {
            text = Uri.encode(text);
        }
        return CryptoUtils.digest(text);
    }
}
