/*
 * Callback trio for an image save, reporting start, success with paths, or failure.
 */
package com.im.framework.listener;

public interface OnImageSaveListener {
    void onSaveStart();

    void onSaveSuccess(String picPath, String androidPicPathOrUrl);

    void onSaveFail(String errMsg);
}
