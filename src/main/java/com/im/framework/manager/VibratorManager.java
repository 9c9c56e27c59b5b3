/*
 * Single shared instance that gives a short vibration. It uses the vibrator service from the
 * application context held by AppGlobals.
 */
package com.im.framework.manager;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.devio.hi.library.util.AppGlobals;

/**
 * 全局振动反馈
 */
public class VibratorManager {

    public static final VibratorManager INSTANCE = new VibratorManager();

    private static final long DURATION = 20;

    private VibratorManager() {
    }

    /**
     * 开关类操作的短振动
     */
    public void optGlobeVibrator() {
        Vibrator vibrator = (Vibrator) AppGlobals.INSTANCE.get().getSystemService(Context.VIBRATOR_SERVICE);
        // Devices without a vibrator are skipped silently.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // From API 26 a one-shot VibrationEffect at default amplitude is used; older versions use
        // the plain duration overload. Both vibrate for DURATION, 20 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(DURATION);
        }
    }
}
