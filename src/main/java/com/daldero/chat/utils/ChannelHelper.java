/*
 * Supplies a channel name through a lazily created singleton: the first call fills the cached
 * field with a fixed value, later calls return it unchanged, and the context argument is never
 * read.
 */
package com.daldero.chat.utils;

import android.content.Context;

/**
 * desc : 获取渠道信息的帮助类
 */
public class ChannelHelper {

    private String channelName = "";

    private static ChannelHelper instance;

    private ChannelHelper(){}

    public static ChannelHelper getInstance(){
        if (instance==null){
            instance = new ChannelHelper();
        }
        return instance;
    }

    public String getChannelName(Context context){
        if (channelName.isEmpty()){
            try {
                // 渠道为华为
                channelName = "Huawei";
            }catch (Exception e){
                // 华为
                channelName = "Huawei";
            }
        }
        return channelName;
    }

}
