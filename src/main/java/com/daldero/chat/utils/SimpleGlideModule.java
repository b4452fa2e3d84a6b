/*
 * Configures Glide through the GlideModule interface. It sets a 100 MB disk cache and registers no
 * custom components. The options only take effect once Glide loads this module.
 */
package com.daldero.chat.utils;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class SimpleGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        String diskCachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/glideCache";
        // 1024 × 1024 × 100 gives 104,857,600 bytes, i.e. 100 MB.
        long size = 1024 * 1024 *100;//磁盘缓存大小
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, size));//设置磁盘缓存
        // GlideBuilder keeps one disk cache factory, so this call replaces the one above.
        // InternalCacheDiskCacheFactory uses the given string as a folder name inside the app's
        // internal cache directory.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, diskCachePath, size));//以外部存储路径为缓存名设置磁盘缓存
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
