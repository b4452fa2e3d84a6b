/*
 * A lazily created shared helper with two jobs: copying one file's bytes into another file, and
 * computing half of the default display's width in pixels.
 */
package com.daldero.chat.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    private static FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 拷贝文件
     * @param sourceFile
     * @param targetFile
     */
    public void copyFile(File sourceFile,File targetFile){
        FileInputStream input = null;
        FileOutputStream output = null;
        try {
            // 新建文件输入流
            input = new FileInputStream(sourceFile);
            // 新建文件输出流
            output = new FileOutputStream(targetFile);
            // 缓冲数组
            byte[] b = new byte[1024];
            int len;
            // The copy runs in 1 KB chunks. FileOutputStream has already created or truncated the
            // target file.
            while ((len = input.read(b)) > 0) {
                output.write(b, 0, len);
            }
        } catch (Exception e) {
            // Failures are only printed. The caller gets no signal, and a partly written target
            // file may remain.
            e.printStackTrace();
        }finally {
            try {
                if (input != null)
                    input.close();
                if (output != null)
                    output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 获取屏幕的一半的宽度
     * @param activity
     * @return
     */
    public int getHalfScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // The width comes from the default display's metrics. Integer division rounds down: 1080
        // gives 540, and 1081 also gives 540.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        return widthPixels / 2;
    }

    private void release() {

    }
}
