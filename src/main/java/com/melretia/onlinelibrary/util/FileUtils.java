package com.melretia.onlinelibrary.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * Returns the whole file as Base64 with DEFAULT flags, so the output has line breaks. An empty
     * or null path, or any failure while reading, gives null.
     */
    public static String readFileToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return null;
        FileInputStream inputStream = null;
        byte[] data;
        String result = null;
        try {
            inputStream = new FileInputStream(filePath);
            // The buffer size comes from available(), and a single read call fills it.
            int len = inputStream.available();
            data = new byte[len];
            inputStream.read(data);
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return result;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }

    // 保存为JPEG,返回文件绝对路径,失败返回null
    public static String saveBitmap(Bitmap bitmap, String path) {
        File file;
        FileOutputStream outputStream = null;
        try {
            // Missing parent directories and the file are created before writing. An existing file
            // is overwritten.
            file = new File(path);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            // 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return null;
        }
        return file.getAbsolutePath();
    }

    // 媒体库插入文件
    public static void scanMediaFile(Context context, File file) {
        Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaIntent.setData(contentUri);
        context.sendBroadcast(mediaIntent);
    }

    // 将base64转换成bitmap,返回null说明文件损坏
    public static Bitmap decodeBase64ToBitmap(String data) {
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws and is caught, and image bytes that cannot be decoded give
            // null. Either way the caller gets null.
            byte[] bitmapArray = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
