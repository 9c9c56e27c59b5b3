// Stand-in for RongCloud io.rong.common.rlog.RLog: SDK log, written to android.util.Log.
package io.rong.common.rlog;

import android.util.Log;

/** SDK 日志。 */
public class RLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
