/*
 * Event carrying only an int type code, fixed at construction and read through getType.
 */
package com.im.framework.event;

/**
 * 带类型码的事件, 如 1012 刷新用户信息
 */
public class MessageEvent {
    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
