package com.daldero.chat.utils.device;

import com.blankj.utilcode.util.EncryptUtils;

public class CryptoUtils {

    /** MD5 of the text as upper-case hex. */
    public static String digest(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
