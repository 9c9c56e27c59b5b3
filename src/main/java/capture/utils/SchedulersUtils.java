/*
 * Returns RxJava's io scheduler, so blocking network and disk work runs off the main thread.
 */
package capture.utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台线程调度器: 网络与耗时任务在 io 线程执行
 */
public class SchedulersUtils {

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
