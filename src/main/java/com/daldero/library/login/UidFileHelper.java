/*
 * Keeps a single uid string in a file named zjzuid.txt, in either external storage or the app
 * cache directory. Each location has its own reset, read and write method. Reads return the first
 * line of the file, or an empty string when reading fails, and writes replace the file's content
 * with the given string. Every method catches all exceptions, prints them and reports failure
 * through its return value instead of throwing.
 */
package com.daldero.library.login;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class UidFileHelper {


    public static boolean resetExternalUidFile(){
        try {
            File file = new File(Environment.getExternalStorageDirectory(),"zjzuid.txt");
            // Only an existing file is emptied, by deleting and recreating it. When no file
            // exists, nothing is created and true is still returned.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean resetCacheUidFile(Context context){
        try {
            File file = new File(context.getCacheDir(),"zjzuid.txt");
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String readExternalUid(){
        try {
            //打开文件
            FileReader fr = new FileReader("/mnt/sdcard/zjzuid.txt");
            // Only the first line is returned, so a stored uid containing a line break comes back
            // cut short. An empty file yields null from readLine rather than an empty string.
            BufferedReader br = new BufferedReader(fr);
            //读取内容
            String newuid = br.readLine();
            br.close();
            return newuid;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String readCacheUid(Context context){
        try {
            File file = new File(context.getCacheDir(),"zjzuid.txt");
            //打开文件
            FileReader fr = new FileReader(file.getPath());
            BufferedReader br = new BufferedReader(fr);
            //读取内容
            String newuid = br.readLine();
            br.close();
            return newuid;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean writeExternalUid(String newUid) {
        try {
            File file = new File(Environment.getExternalStorageDirectory(),"zjzuid.txt");
            // FileWriter truncates an existing file, so the new uid replaces the old one. close
            // runs in finally even if write throws.
            FileWriter fw = new FileWriter(file);
            try {
                fw.write(newUid);
            } finally {
                fw.close();
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static boolean writeCacheUid(Context context,String newUid) {
        try {
            File file = new File(context.getCacheDir(),"zjzuid.txt");
            FileWriter fw = new FileWriter(file);
            try {
                fw.write(newUid);
            } finally {
                fw.close();
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
