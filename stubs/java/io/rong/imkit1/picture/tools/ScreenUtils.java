// Stand-in for RongCloud IMKit io.rong.imkit1.picture.tools.ScreenUtils.
package io.rong.imkit1.picture.tools;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
