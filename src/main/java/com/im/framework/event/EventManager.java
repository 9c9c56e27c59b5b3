/*
 * Thin static wrapper over the default EventBus instance. register and unregister first check
 * isRegistered, so repeated or unmatched calls do nothing. post delivers to whichever subscribers
 * are registered at that moment.
 */
package com.im.framework.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的封装
 */
public class EventManager {

    /**
     * 已注册的对象不再注册; 没有 @Subscribe 方法的对象 EventBus 会抛异常, 这里忽略
     */
    public static void register(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (Exception e) {
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
