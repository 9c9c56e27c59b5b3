package com.im.framework.weight.photoView;

import android.widget.ImageView;

/**
 * A callback to be invoked when the ImageView is tapped with a single
 * tap inside the Photo's bounds. The position is the relative position of
 * the touch as a percentage of the underlying Photo.
 */

public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area of the photo.
     *
     * @param imageView The ImageView the user tapped.
     * @param x         Where the user tapped from the left of the Drawable's bounds,
     *                           as a percentage of the Drawable width
     * @param y         Where the user tapped from the top of the Drawable's bounds,
     *                           as a percentage of the Drawable height
     */
    void onPhotoTap(ImageView imageView, float x, float y);
}
