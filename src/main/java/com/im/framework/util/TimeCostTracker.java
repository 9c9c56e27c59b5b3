/*
 * Logs elapsed times with Log.d only while the static flag is on. track wraps a Runnable. start
 * and end share one static Timer, so a new start replaces any running span.
 * countActivityLaunchCost ends that span on the view's first pre-draw. end requires an earlier
 * start, since timer stays null until then.
 */
package com.im.framework.util;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 用于简单统计代码块的执行耗时。
 *
 */
public final class TimeCostTracker {

    private static final String TAG = "TimeCostTracker";

    private static boolean isEnabled = false;
    private static Timer timer;

    private TimeCostTracker() { }

    /**
     * 设置是否启用耗时统计工具
     * @param enabled true表示启用，false表示禁用
     */
    public static void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * 执行代码块并统计其耗时
     * @param label 该代码块的文本描述
     * @param runnable 要包装的代码块
     */
    public static void track(String label, Runnable runnable) {

        // 不启动耗时统计
        if (!isEnabled) {
            runnable.run();
            return;
        }

        long startTime = System.nanoTime();
        try {
            runnable.run();
        } finally {
            long endTime = System.nanoTime();
            // Nanoseconds divided by 1E06 give milliseconds: 2,500,000 ns logs 2.5 ms. The finally
            // block logs even when the Runnable throws, and the exception still propagates.
            double timeCost = (endTime - startTime) / 1E06;
            Log.d(TAG, label + " cost: " + timeCost + " ms");
        }
    }

    /**
     * 开始跟踪耗时
     * @param label 代码块描述标签
     */
    public static void start(String label) {
        timer = new Timer(label);
    }

    /**
     * 结束跟踪耗时
     */
    public static void end() {
        timer.stop();
    }

    /**
     * 统计Activity启动到View树可见的耗时
     * @param view
     */
    public static void countActivityLaunchCost(final View view) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself so end runs once. Returning true lets the frame
                // draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                end();
                return true;
            }
        });
    }

    public static final class Timer {

        private final String label;
        private final long startTime;
        private boolean stopped = false;

        private Timer(String label) {
            this.label = label;
            this.startTime = isEnabled ? System.nanoTime() : 0;
        }

        public long stop() {
            // Returns 0 when disabled or already stopped, so a repeated end logs nothing.
            if (!isEnabled || stopped) {
                return 0;
            }
            long endTime = System.nanoTime();
            long timeCost = endTime - startTime;
            stopped = true;
            Log.d(TAG, label + " elapsed: " + (timeCost) / 1E06 + " ms");
            return timeCost;
        }
    }
}
