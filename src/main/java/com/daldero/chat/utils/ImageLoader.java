/*
 * Loads images into ImageViews. Loads by URL go through Glide with a CircleCrop transform and are
 * bound to a context, an activity, a framework fragment or a support fragment, each behind its own
 * guard. loadBitmapFromUri instead decodes a content URI itself and sets the full bitmap with no
 * crop. One instance is created lazily through a holder class.
 */
package com.daldero.chat.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;

/**
 * Every load applies the same CircleCrop transform.
 */
public class ImageLoader {

    // 静态内部类实现单例
    private static class ImageLoaderHolder {
        /**
         * The holder is initialised on the first getInstance call, and class-initialisation
         * locking makes the creation happen once.
         */
        private static final ImageLoader INSTANCE = new ImageLoader();
    }

    // 提供方法获取单例对象的入口
    public static ImageLoader getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }
    /**
     * 加载网络图片
     * @param context 上下文
     * @param url 图片地址
     * @param imageView 目标ImageView
     */
    public void loadImage(Context context, String url, android.widget.ImageView imageView) {
        // A null context returns silently, leaving the view's current image in place.
        if (context == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                .into(imageView);
    }

    /**
     * isDestroyed requires API level 17. A destroyed activity skips the load.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadImageInActivity(Activity activity, String url, android.widget.ImageView view) {
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                    .into(view);
        }
    }


    public void loadImageInFragment(Fragment fragment, String url, android.widget.ImageView view, int rotation) {
        // The request needs both the fragment and its host activity, and is bound to the
        // fragment's lifecycle.
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                    .into(view);

        }
    }

    public void loadImageSafe(Context context, String photoUrl, ImageView headImageView) {
        if (context != null) {
            // Besides the null check, any exception thrown while building or starting the request
            // is swallowed, so such a failure leaves the view unchanged without notice.
            try {
                Glide.with(context)
                        .load(photoUrl)
                        .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                        .into(headImageView);

            } catch (Exception ignored) {

            }
        }
    }


    public void loadImageInSupportFragment(androidx.fragment.app.Fragment fragment, String url, android.widget.ImageView view, int rotation) {
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new CircleCrop()))
                    .into(view);

        }
    }

    /**
     * Decoding happens on the calling thread at full resolution with no sampling, so the memory
     * used grows with the image's pixel count.
     */
    public void loadBitmapFromUri(Context context, Uri headImageUri, ImageView headPhoto) {
        if (headImageUri == null) {
            return;
        }
        // try-with-resources closes the stream. An IOException, such as FileNotFoundException for
        // a missing URI, is dropped and the view is left as it was.
        try (InputStream inputStream = context.getContentResolver().
                    openInputStream(headImageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            headPhoto.setImageBitmap(bitmap);
        } catch (IOException e) {
        }
    }
}
