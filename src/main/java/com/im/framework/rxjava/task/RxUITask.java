/*
 * Base for main-thread tasks that carry their own input value; RxJavaUtils.doInUIThread reads it
 * through getInData.
 */
package com.im.framework.rxjava.task;

/**
 * UI task that holds its own input.
 */
public abstract class RxUITask<T> implements IRxUITask<T> {
    private T InData;

    public RxUITask(T InData) {
        this.InData = InData;
    }

    public T getInData() {
        return InData;
    }

    /**
     * Returns the raw type, so a chained call loses the type parameter.
     */
    public RxUITask setInData(T InData) {
        this.InData = InData;
        return this;
    }
}
