package com.im.framework.weight.photoView;

import android.view.View;

/**
 * A callback to be invoked when the ImageView is tapped with a single
 * tap.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive a callback when the user tapped the view
     *
     * @param view The view that was tapped
     * @param x    X coordinate touched in the Views co-ordinate system
     * @param y    Y coordinate touched in the Views co-ordinate system
     */
    void onViewTap(View view, float x, float y);
}
