/*
 * Reports soft keyboard show and hide transitions for an activity. On every global layout of the
 * decor view it checks whether more than 15 percent of the root height lies below the visible
 * frame, and it calls the listener only when that answer flips.
 */
package com.im.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * KeyBoard上下变换监听
 */
public class KeyboardVisibilityDetector {

    public static void registerKeyboardVisibilityListener(
            Activity activity,
            final KeyboardVisibilityListener listener
    ) {
        // 获取根视图
        final View rootView = activity.getWindow().getDecorView();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Starts false, so nothing is reported until the keyboard first appears.
                    private boolean isKeyboardShowing = false;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = rootView.getRootView().getHeight();
                        int keypadHeight = screenHeight - r.bottom;

                        // Example: for a 2000 px root the threshold is 300 px; a visible bottom at
                        // 1750 hides 250 px and counts as hidden, one at 1200 hides 800 px and
                        // counts as shown.
                        boolean isKeyboardVisible = (keypadHeight > screenHeight * 0.15);

                        if (isKeyboardVisible != isKeyboardShowing) {
                            isKeyboardShowing = isKeyboardVisible;
                            listener.onKeyboardVisibilityChanged(isKeyboardShowing);
                        }
                    }
                }
        );
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardVisibilityChanged(boolean isVisible);
    }
}
