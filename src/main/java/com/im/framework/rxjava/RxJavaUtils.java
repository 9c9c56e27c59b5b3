/*
 * Runs a task's method on a chosen scheduler by wrapping it in a Completable. The task's stored
 * input is read and passed to its own method. Completion is ignored and errors are only printed.
 */
package com.im.framework.rxjava;

import com.im.framework.rxjava.task.RxThreadTask;
import com.im.framework.rxjava.task.RxUITask;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换工具
 */
public class RxJavaUtils {

    /**
     * 在 io 线程执行任务; 任务抛出的异常只打印
     */
    public static <T> Disposable doInIOThread(RxThreadTask<T> task) {
        // The call returns at once; the returned Disposable can cancel the work before it starts.
        return Completable.fromAction(() -> task.doInThread(task.getInData()))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }

    /**
     * 在主线程执行任务
     */
    public static <T> Disposable doInUIThread(RxUITask<T> task) {
        // Subscribing on the Android main thread posts the action to the main looper, so it runs
        // later even when called from the main thread.
        return Completable.fromAction(() -> task.doInUIThread(task.getInData()))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }
}
