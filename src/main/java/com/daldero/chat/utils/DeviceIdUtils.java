/*
 * Returns a persistent device id kept in two places, an external uid file and an app cache uid
 * file, both accessed through UidFileHelper. An id already saved in either file is returned first,
 * with the external file preferred. Otherwise the method writes fresh digested random values and
 * reads them back, falling back from the external file to the cache file. An empty string is
 * returned when nothing can be written and read back.
 */
package com.daldero.chat.utils;

import android.content.Context;

import com.daldero.chat.utils.device.CryptoUtils;
import com.daldero.library.login.UidFileHelper;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.UUID;

public class DeviceIdUtils {

    public static String getDeviceId(Context mContext) throws Exception {
        // Both candidate values mix a prefix, the package name, the current time and a random
        // UUID, so two calls never produce the same input. They are built and digested even when a
        // saved id is then returned.
        String rand_sa = "sa" + mContext.getPackageName() + System.currentTimeMillis() + UUID.randomUUID();
        String rand_sd = "sd" + mContext.getPackageName() + System.currentTimeMillis()+ UUID.randomUUID();
        // 对随机串做摘要
        rand_sa = CryptoUtils.digest(rand_sa);
        rand_sd = CryptoUtils.digest(rand_sd);

        // 1 已保存过 id，直接返回
        if (ObjectUtils.isNotEmpty(UidFileHelper.readExternalUid())) {
            return UidFileHelper.readExternalUid();
        }
        if (ObjectUtils.isNotEmpty(UidFileHelper.readCacheUid(mContext))) {
            return UidFileHelper.readCacheUid(mContext);
        }

        // 2 尝试保存新 id 后再读取
        if (UidFileHelper.resetExternalUidFile()) {
            if (UidFileHelper.writeExternalUid(rand_sd)) {
                if (ObjectUtils.isNotEmpty(UidFileHelper.readExternalUid())) {
                    // Both branches return the external id, so a failed cache write never changes
                    // the result once the external id reads back non-empty.
                    if (UidFileHelper.resetCacheUidFile(mContext) && UidFileHelper.writeCacheUid(mContext, rand_sa)) {
                        return UidFileHelper.readExternalUid();
                    } else {
                        return UidFileHelper.readExternalUid();
                    }
                } else {
                    if (UidFileHelper.resetCacheUidFile(mContext) && UidFileHelper.writeCacheUid(mContext, rand_sa) && ObjectUtils.isNotEmpty(UidFileHelper.readCacheUid(mContext))) {
                        return UidFileHelper.readCacheUid(mContext);
                    }
                }
            }
            // This runs when the external write failed or read back empty without the cache path
            // succeeding, and tries the cache file alone.
            if (UidFileHelper.resetCacheUidFile(mContext) && UidFileHelper.writeCacheUid(mContext, rand_sa) && ObjectUtils.isNotEmpty(UidFileHelper.readCacheUid(mContext))) {
                return UidFileHelper.readCacheUid(mContext);
            }
        }

        // 3 最后一次尝试
        if (UidFileHelper.resetCacheUidFile(mContext) && UidFileHelper.writeCacheUid(mContext, rand_sa) && ObjectUtils.isNotEmpty(UidFileHelper.readCacheUid(mContext))) {
            return UidFileHelper.readCacheUid(mContext);
        }
        return "";
    }

}
