/*
 * Package-private callback for drag deltas, fling start points and velocities, and pinch scaling.
 */
package com.im.framework.weight.photoView;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
