/*
 * Contract for a task that consumes a value T and returns nothing.
 */
package com.im.framework.rxjava.task;

public interface IRxUITask<T> {
    void doInUIThread(T data);
}
