package com.im.framework.weight.photoView;

import android.widget.ImageView;

/**
 * A callback to be invoked when the ImageView is tapped with a single
 * tap outside the Photo's bounds
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area outside the photo.
     *
     * @param imageView The ImageView the user tapped.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
