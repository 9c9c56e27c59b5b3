package com.im.framework.lib_common.pop;

import android.content.Context;

/**
 * 尺寸换算
 */
public class UIUtils {

    /**
     * Converts dp to pixels using the display density, adding 0.5 so the int cast rounds; 10 dp at
     * density 2.75 gives 27.5 + 0.5, which is 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
