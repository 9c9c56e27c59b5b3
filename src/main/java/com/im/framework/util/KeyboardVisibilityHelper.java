/*
 * Detects soft keyboard show and hide on a view the caller supplies. On each global layout it
 * compares the area below the window's visible frame with 15 percent of the root view's height,
 * and it calls the listener only when the state flips.
 */
package com.im.framework.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * KeyBoard上下变换监听
 */
public class KeyboardVisibilityHelper {

    public static void registerKeyboardVisibilityListener(
            final View rootView,
            final KeyboardVisibilityListener listener
    ) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Starts false, so the first call is always a show, and a keyboard that is
                    // hidden from the start is never reported.
                    private boolean isKeyboardShowing = false;

                    @Override
                    public void onGlobalLayout() {
                       // The window frame and root height are read fresh on each layout, so any
                       // view in the same window gives the same result.
                       Rect r = new Rect();
                         rootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rootView.getRootView().getHeight();
                    int keypadHeight = screenHeight - r.bottom;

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
