package com.im.framework.weight.photoView;

/**
 * A callback to be invoked when the ImageView is being dragged around.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the view is dragging to update pan
     *
     * @param dx Change in x co-ordinate
     * @param dy Change in y co-ordinate
     */
    void onDrag(float dx, float dy);
}
