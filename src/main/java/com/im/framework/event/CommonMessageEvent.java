/*
 * Event value holding an int code and a payload of any type. Both are set once in the constructor
 * and only read afterwards, since there are no setters.
 */
package com.im.framework.event;

/**
 * 通用事件: mType 为事件码, mData 为携带的数据
 */
public class CommonMessageEvent<T> {
    private int mType;
    private T mData;

    public CommonMessageEvent(int type, T data) {
        this.mType = type;
        this.mData = data;
    }

    public int getmType() {
        return mType;
    }

    public T getmData() {
        return mData;
    }
}
