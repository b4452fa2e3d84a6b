package com.daldero.chat.utils;

import android.content.Context;

import com.daldero.chat.utils.device.CryptoUtils;
import com.daldero.chat.utils.device.StorageUtils;

import java.util.UUID;

public class DeviceIdUtils {

    public static String getDeviceId(Context mContext) throws Exception {
        String rand_sa = "sa" + mContext.getPackageName() + System.currentTimeMillis() + UUID.randomUUID();
        String rand_sd = "sd" + mContext.getPackageName() + System.currentTimeMillis()+ UUID.randomUUID();
        // 对随机串做摘要
        rand_sa = CryptoUtils.digest(rand_sa);
        rand_sd = CryptoUtils.digest(rand_sd);

        // 1 已保存过 id，直接返回
        if (ObjectUtils.isNotEmpty(StorageUtils.readGlobalId())) {
            return StorageUtils.readGlobalId();
        }
        if (ObjectUtils.isNotEmpty(StorageUtils.readContextId(mContext))) {
            return StorageUtils.readContextId(mContext);
        }

        // 2 尝试保存新 id 后再读取
        if (StorageUtils.isStorageAvailable()) {
            if (StorageUtils.saveGlobalId(rand_sd)) {
                if (ObjectUtils.isNotEmpty(StorageUtils.readGlobalId())) {
                    if (StorageUtils.prepareContextStorage(mContext) && StorageUtils.saveContextId(mContext, rand_sa)) {
                        return StorageUtils.readGlobalId();
                    } else {
                        return StorageUtils.readGlobalId();
                    }
                } else {
                    if (StorageUtils.prepareContextStorage(mContext) && StorageUtils.saveContextId(mContext, rand_sa) && ObjectUtils.isNotEmpty(StorageUtils.readContextId(mContext))) {
                        return StorageUtils.readContextId(mContext);
                    }
                }
            }
            if (StorageUtils.prepareContextStorage(mContext) && StorageUtils.saveContextId(mContext, rand_sa) && ObjectUtils.isNotEmpty(StorageUtils.readContextId(mContext))) {
                return StorageUtils.readContextId(mContext);
            }
        }

        // 3 最后一次尝试
        if (StorageUtils.prepareContextStorage(mContext) && StorageUtils.saveContextId(mContext, rand_sa) && ObjectUtils.isNotEmpty(StorageUtils.readContextId(mContext))) {
            return StorageUtils.readContextId(mContext);
        }
        return "";
    }

}
