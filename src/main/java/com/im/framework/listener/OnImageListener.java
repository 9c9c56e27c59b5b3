/*
 * Callback pair for an image load, reporting either the bitmap or an error message.
 */
package com.im.framework.listener;

import android.graphics.Bitmap;

public interface OnImageListener {
    void onSuccess(Bitmap bitmap);

    void onFail(String errMsg);
}
