/*
 * Static helpers that load images into ImageViews through Glide. They differ in crop shape,
 * border, cache policy, placeholder and whether the image is decoded as a Bitmap. Most of them
 * return early when the context is null. extractVideoFrame is separate: it reads one frame
 * synchronously with MediaMetadataRetriever.
 */
package com.melretia.onlinelibrary.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melretia.onlinelibrary.R;

import java.io.IOException;
import java.util.HashMap;

public class GlideImageLoader {

    public static void loadCachedResource(Context context, int resId, ImageView imageView) {
        if (context == null) return;
        // This skips both the disk cache and the memory cache, so the resource is decoded again on
        // every call and then circle-cropped.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void loadUserIcon(Context context, String imgPath, ImageView imageView) {
        if (context == null) return;
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        // The default user icon appears while the image loads and again if it fails, including on
        // a null or bad path.
        options = options.placeholder(R.mipmap.user_icon_default);
        options = options.error(R.mipmap.user_icon_default);
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .into(imageView);
    }

    public static void loadCircleResource(Context context, int resId, ImageView imageView) {
        if (context == null) return;
        // The circle has a 2 dp ring in semi-transparent white drawn by CircleBorderTransform.
        Glide.with(context)
                .load(resId)
                .apply(new RequestOptions()
                        .transform(new CircleBorderTransform(context, 2, Color.parseColor("#ccffffff"))))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        if (context == null) return;
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CircleBorderTransform(context, 2, Color.parseColor("#ccffffff"))))
                .into(imageView);
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        if (context == null) return;
        Glide.with(context)
                .load(path)
                .into(imageView);
    }

    /**
     * 获得视频文件缩略图
     */
    public static Bitmap extractVideoFrame(String filePath) throws IOException {
        //创建MediaMetadataRetrieve对象
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            //设置media的资源为视频文件路径
            media.setDataSource(filePath, new HashMap());
            //获取第10秒处的视频缩略图
            bitmap = media.getFrameAtTime(1000 * 10 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } finally {
            //释放资源
            media.release();
        }
        return bitmap;
    }

    public static void loadBitmap(Context context, String path, ImageView imageView) {
        if (context == null) return;
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
        // asBitmap forces a static Bitmap decode, so an animated source shows a single frame.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(options)
                .into(imageView);
    }

    public static void loadResource(Context context, int resourceId, ImageView imageView) {
        if (context == null) return;
        Glide.with(context)
                .load(resourceId)
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String imgPath, int holderResId, ImageView imageView) {


    }

    public static void loadPlaceholderImage(Context context, String picPath, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // The image is decoded at 260x260 px, center-cropped, and shows ps_image_placeholder until
        // it loads. loadThumbnailImage below builds the same options.
        options.override(260, 260);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.ps_image_placeholder);
        Glide.with(context)
                .asBitmap()
                .load(picPath)
                .apply(options)
                .into(imageView);
    }

    public static void loadThumbnailImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.override(260, 260);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.centerCrop();
        options.placeholder(R.drawable.ps_image_placeholder);
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
