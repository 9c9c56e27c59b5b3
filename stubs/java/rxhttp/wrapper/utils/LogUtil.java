// Stand-in for RxHttp's LogUtil (library not served): debug log through android.util.Log,
// on while RxHttp.setDebug(true).
package rxhttp.wrapper.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "RxHttp";

    private static boolean isDebug;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void log(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
