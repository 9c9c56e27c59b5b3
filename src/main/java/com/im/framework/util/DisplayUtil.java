/*
 * Converts dp to pixels, reads the screen width, and pins an Activity's font scale at 1.
 */
package com.im.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        // Uses the system density rather than a particular Context's resources.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 字体不跟随系统字体大小
     */
    public static void setFontScale(Activity activity) {
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        // The configuration is only rewritten when the scale actually differs from 1.
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }
}
