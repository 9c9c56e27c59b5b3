/*
 * Keeps the Activity and listener given at construction. startVerify ignores the phone and area
 * code and reports success on the UI thread; this class never calls onFailed.
 */
package com.im.framework.gee;

import android.app.Activity;

/**
 * 极验(GeeTest v4)行为验证. 本构建不带验证 SDK: startVerify 直接回调验证成功, 让后续流程(发送验证码等)继续
 */
public class Gee4Utils {

    public interface GeeListener {
        void onSuccess();

        void onFailed(int errorCode, String errorDesc);
    }

    private final Activity activity;
    private final GeeListener listener;

    public Gee4Utils(Activity activity, GeeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startVerify(String phone, String areaCode) {
        // When the listener is null or the Activity is finishing, nothing is delivered and the
        // caller gets no callback at all.
        if (listener != null && !activity.isFinishing()) {
            activity.runOnUiThread(listener::onSuccess);
        }
    }
}
