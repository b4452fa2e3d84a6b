/*
 * Loads an image from a URL into an ImageView through Glide, with corners rounded to a 20-pixel
 * radius, using one shared instance that is created lazily. The entry points differ only in which
 * Glide host the request is bound to (a context, an activity, a framework fragment or a support
 * fragment) and in the guard checked first. A request that fails its guard is skipped, and the
 * view keeps whatever it already shows.
 */
package com.daldero.chat.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Same entry points as ImageLoader, but every load applies RoundedCorners with 20.
 */
public class BlurImageLoader {

    // 静态内部类实现单例
    private static class BlurImageLoaderHolder {
        /**
         * The holder class is initialised only on the first getInstance call, so the JVM's
         * class-initialisation locking creates the instance once, lazily, with no explicit
         * synchronisation.
         */
        private static final BlurImageLoader INSTANCE = new BlurImageLoader();
    }

    // 提供方法获取单例对象的入口
    public static BlurImageLoader getInstance() {
        return BlurImageLoaderHolder.INSTANCE;
    }
    public void loadBlurImage(Context context, String url, android.widget.ImageView imageView) {
        // Unlike loadBlurImageSafe, this method does not check the context for null before handing
        // it to Glide.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform( new RoundedCorners(20)))
                .into(imageView);
    }

    /**
     * isDestroyed needs API level 17, which the annotation declares; a destroyed activity leaves
     * the view untouched.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadBlurImageInActivity(Activity activity, String url, android.widget.ImageView view) {
        if (!activity.isDestroyed()) {
            Glide.with(activity)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new RoundedCorners(20)))
                    .into(view);
        }
    }


    public void loadBlurImageInFragment(Fragment fragment, String url, android.widget.ImageView view, int rotation) {
        // Both the fragment and its host activity must be present, and Glide ties the request to
        // the fragment's lifecycle.
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new RoundedCorners(20)))
                    .into(view);
        }
    }

    public void loadBlurImageSafe(Context context, String url, ImageView imageView) {
        if (context != null) {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new RoundedCorners(20)))
                    .into(imageView);
        }
    }


    public void loadBlurImageInSupportFragment(androidx.fragment.app.Fragment fragment, String url, android.widget.ImageView view, int rotation) {
        // This is the same guard as the framework-fragment variant, applied to the androidx
        // Fragment type.
        if (fragment != null && fragment.getActivity() != null) {
            Glide.with(fragment)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform( new RoundedCorners(20)))
                    .into(view);

        }
    }
}
