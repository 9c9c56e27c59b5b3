/*
 * Contract for a task that maps an input T to a result R.
 */
package com.im.framework.rxjava.task;

public interface IRxThreadTask<T, R> {
    R doInThread(T data);
}
