package com.im.framework.weight.photoView;

import android.view.MotionEvent;

/**
 * A callback to be invoked when the Photo is experiencing a fling movement
 */

public interface OnSingleFlingListener {

    /**
     * Called with the fling's two motion events and its x and y velocity.
     */
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
