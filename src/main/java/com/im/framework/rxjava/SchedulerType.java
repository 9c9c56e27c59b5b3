package com.im.framework.rxjava;

/**
 * Each name pairs a work thread with a delivery thread, e.g. _IO_MAIN.
 */
public enum SchedulerType {
    _MAIN,//主线程
    _IO,//子线程
    _IO_MAIN,//简单自由切换版，在子线统一处理数据，在主线程更新UI。
    _SINGLE_MAIN,//此调度器为线程大小为单个子线程的单个线程池,常用于主线程的切换
    _IO_IO,//子线程切换子线程
}
