package com.daldero.chat.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus帮助类
 */
public class EventBusHelper {


    /**
     * Each method works on EventBus.getDefault(), the single shared default instance. removeSticky
     * drops the stored sticky MessageEvent when its code matches.
     */
    public static void post(Object data){
        EventBus.getDefault().post(data);
    }

    public static void postSticky(MessageEvent messageEvent){
        EventBus.getDefault().postSticky(messageEvent);
    }

    public static void removeSticky(MessageEvent messageEvent){
        MessageEvent sticky = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        if (sticky != null && sticky.getCode() == messageEvent.getCode()) EventBus.getDefault().removeStickyEvent(sticky);
    }

    public static void register(Object subscribe){
        EventBus.getDefault().register(subscribe);
    }

    public static void unregister(Object subscribe){
        EventBus.getDefault().unregister(subscribe);
    }
}
