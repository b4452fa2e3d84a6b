/*
 * Receives a string from page JavaScript and passes its second comma-separated field to a save
 * listener.
 */
package com.melretia.onlinelibrary;

import android.webkit.JavascriptInterface;

import com.melretia.onlinelibrary.util.LogUtils2;

public class JsBridge {

    private OnSaveListener listener;

    public JsBridge(OnSaveListener listener) {
        this.listener = listener;
    }

    //在js中调用window.android.saveZing(data)，就会触发此方法
    @JavascriptInterface
    public void saveZing(String data) {
        LogUtils2.logInfo("current save:"+data);
        // For "head,body" the listener gets "body", and for "a,b,c" it gets only "b". Input
        // without a comma is dropped silently.
        if (data.contains(",")){
            String[] split = data.split(",");
            if (split!=null&&split.length>=2){
                if (listener!=null){
                    listener.onSave(split[1]);
                }
            }
        }
    }

    public interface OnSaveListener{
        public void onSave(String  result);
    }

}
