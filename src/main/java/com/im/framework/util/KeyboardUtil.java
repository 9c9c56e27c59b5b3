/*
 * Tracks the soft keyboard's height for one activity by listening to every global layout of the
 * decor view and reporting the strip hidden below the visible window frame whenever its height
 * changes. The constructor registers at once; setListener can be called later, and removeListener
 * unregisters the layout listener and drops the callback.
 */
package com.im.framework.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 真正的监听键盘弹出显示和隐藏工具类
 */
public class KeyboardUtil {

    /**
     * Starts at -1 so the first layout always reports, even a height of 0.
     */
    private int lastKeyboardHeight = -1;

    /**
     * Reused on every layout pass rather than allocated each time.
     */
    private final Rect mRect;
    private final View rootLayout;
    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    private OnKeyboardHeightListener listener;

    public KeyboardUtil(Activity activity) {
        rootLayout =  activity.getWindow().getDecorView();
        mRect = new Rect();
        init();
    }

    private void init() {
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootLayout.getWindowVisibleDisplayFrame(mRect);
                // Example: a 2400 px root whose visible frame ends at 1500 gives 900.
                int keyboardHeight = rootLayout.getRootView().getHeight() - mRect.bottom;
                if (keyboardHeight != lastKeyboardHeight) {
                    if (listener != null) {
                        listener.onKeyboardHeightChanged(keyboardHeight);
                    }
                    // Updated even when no listener is set, so a change seen before setListener is
                    // not reported later.
                    lastKeyboardHeight = keyboardHeight;
                }
            }
        };
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

    }

    public void setListener(OnKeyboardHeightListener listener) {
        this.listener = listener;
    }

    public void removeListener() {
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        listener = null;
    }

    public interface OnKeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }
}
