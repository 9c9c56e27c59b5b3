/*
 * Runs a callback once a view has a positive width and height: immediately if it already does,
 * otherwise from the first global layout pass that gives it one.
 */
package com.im.framework.util;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * View 工具
 */
public class ViewUtils {

    /**
     * View 已有宽高时立即执行, 否则等到布局出宽高后执行一次
     */
    public static void executeEnsureSize(View view, Runnable runnable) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            runnable.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes that still report a zero size are ignored. The listener removes itself
                // before running the callback, so the callback runs once.
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    runnable.run();
                }
            }
        });
    }
}
