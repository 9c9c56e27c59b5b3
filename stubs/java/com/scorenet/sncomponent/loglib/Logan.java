// Stand-in for the scorenet Logan log library (library not served): logs through
// android.util.Log while enabled by init.
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public class Logan {

    private static final String TAG = "Logan";

    private static boolean sShowLog = true;

    /**
     * @param showLog 是否输出日志
     * @param level   日志级别(未使用)
     * @param tags    业务标签(未使用)
     */
    public static void init(boolean showLog, int level, String[] tags) {
        sShowLog = showLog;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sShowLog) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sShowLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sShowLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
