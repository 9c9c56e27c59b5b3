package com.im.framework.weight.photoView;

/**
 * Callback when the scale changes
 *
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the scale factor
     * @param x           X Axis Coordinate
     * @param y           Y Axis Coordinate
     */
    void onScaleChange(float scaleFactor, float x, float y);
}
