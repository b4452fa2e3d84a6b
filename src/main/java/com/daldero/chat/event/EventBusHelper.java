package com.daldero.chat.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus帮助类
 */
public class EventBusHelper {


    /**
     * Each method passes its argument unchanged to EventBus.getDefault(), the single shared
     * default instance.
     */
    public static void post(Object data){
        EventBus.getDefault().post(data);
    }

    public static void postSticky(MessageEvent messageEvent){
        EventBus.getDefault().postSticky(messageEvent);
    }

    public static void removeSticky(MessageEvent messageEvent){
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    public static void register(Object subscribe){
        EventBus.getDefault().register(subscribe);
    }

    public static void unregister(Object subscribe){
        EventBus.getDefault().unregister(subscribe);
    }
}
