/*
 * Static shortcuts over the EventBus default instance, so every caller shares one bus and one
 * sticky-event store. Subscribers are registered before they can receive posts and unregistered
 * afterwards. registerIfNeeded is for callers that may register more than once.
 */
package com.melretia.onlinelibrary.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object subscriber)
    {
        EventBus.getDefault().register(subscriber);
    }
    public static void post(Object event)
    {
        EventBus.getDefault().post(event);
    }
    public static void unregister(Object subscriber)
    {
        EventBus.getDefault().unregister(subscriber);
    }
    /**
     * 避免重复加入新的订阅者，防止抛出 subscriber already registered 异常
     */
    public static void registerIfNeeded(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }


    /**
     * 清除EventBus的所有黏性事件
     */
    public static void removeAllStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }
    /**
     * 移除指定黏性事件
     */
    public static <T> void removeStickyEvent(Class<T> eventType) {
        // getStickyEvent returns the event currently kept for that exact class, or null. Only that
        // instance is removed, and other sticky types stay.
        T stickyEvent = EventBus.getDefault().getStickyEvent(eventType);
        if (null != stickyEvent) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    public static void postKeyValue(KeyValueHolder keyValueHolder)
    {
        // A holder is posted like any other event, so subscribers are matched by their
        // KeyValueHolder parameter type. The generic T does not take part in that matching.
        EventBus.getDefault().post(keyValueHolder);
    }

    public static void unregisterKeyValue(KeyValueHolder keyValueHolder)
    {
        // This treats the holder object as a subscriber, so it only has an effect if that same
        // holder was registered.
        EventBus.getDefault().unregister(keyValueHolder);
    }

    /**
     * 发送黏性事件
     */
    public static void postSticky(Object event) {
        // The bus keeps the latest sticky event of each class and delivers it to sticky
        // subscribers that register later. It stays until removeStickyEvent or
        // removeAllStickyEvents drops it.
        EventBus.getDefault().postSticky(event);
    }

}
