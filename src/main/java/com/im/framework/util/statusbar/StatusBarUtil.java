/*
 * Reads system bar heights in pixels from the framework's "android" dimen resources by name,
 * returning 0 when the resource is not defined.
 */
package com.im.framework.util.statusbar;

import android.app.Activity;
import android.content.res.Resources;

/**
 * 状态栏/导航栏高度
 */
public class StatusBarUtil {

    public static int getStatusHeight2() {
        // Resources.getSystem() needs no Context; the value follows the system configuration, not
        // the app's.
        return getSystemDimen(Resources.getSystem(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getSystemDimen(activity.getResources(), "navigation_bar_height");
    }

    private static int getSystemDimen(Resources res, String name) {
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, hence the fallback.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
