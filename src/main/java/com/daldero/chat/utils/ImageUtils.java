package com.daldero.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.FileNotFoundException;

/** Avatar picking: picked image to a cache file, downscaled JPEG, and a file Uri for cropping. */
public class ImageUtils {
    private static final ImageUtils instance = new ImageUtils();
    private static final int MAX_SIDE = 1080;

    public static ImageUtils getInstance() {
        return instance;
    }

    /** Copies the image behind uri to the app cache and returns that path; null if unreadable. */
    public String getPathFromUri(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "picked.jpg");
        try {
            return FileIOUtils.writeFileFromIS(file, context.getContentResolver().openInputStream(uri)) ? file.getPath() : null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /** Writes a JPEG at most MAX_SIDE px on its long side next to the image; null if not decodable. */
    public String compressImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(new File(path).getParentFile(), "compressed.jpg");
        return com.blankj.utilcode.util.ImageUtils.save(bitmap, out, Bitmap.CompressFormat.JPEG, 80) ? out.getPath() : null;
    }

    /** file:// Uri, as the app builds its other file Uris. */
    public Uri getImageUriFromFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
