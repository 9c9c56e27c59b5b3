/*
 * Reports whether the active network is connected over Wi-Fi, using the application context.
 */
package com.im.framework.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.devio.hi.library.util.AppGlobals;

/**
 * 网络状态
 */
public class NetWorkUtils {

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppGlobals.INSTANCE.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when there is no active network, when it is not connected, or when it is any type
        // other than Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
