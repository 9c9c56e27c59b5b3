/*
 * Holds the input value for a thread task whose result type is Void; setInData returns this so
 * calls can be chained.
 */
package com.im.framework.rxjava.task;

public abstract class RxThreadTask<T> implements IRxThreadTask<T, Void> {
    private T InData;

    public RxThreadTask(T InData) {
        this.InData = InData;
    }

    public T getInData() {
        return InData;
    }

    public RxThreadTask setInData(T InData) {
        this.InData = InData;
        return this;
    }
}
