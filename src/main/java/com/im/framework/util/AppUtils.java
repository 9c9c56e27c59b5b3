/*
 * Static helpers that return fixed IDs and read app and device details through
 * AppGlobals.INSTANCE.get(). Failures and null values are turned into empty strings rather than
 * thrown or returned as null.
 */
package com.im.framework.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

import org.devio.hi.library.util.AppGlobals;

/**
 * 应用信息工具类, 都从 application 上下文读取
 */
public class AppUtils {

    //小助手的用户id
    private static final String ASENT_ID = "10000";

    //渠道
    private static final String IM_CHANNEL = "official";

    /**
     * A fixed constant, not looked up anywhere.
     */
    public static String getAsentID() {
        return ASENT_ID;
    }

    public static String getIMChannel() {
        return IM_CHANNEL;
    }

    public static ApplicationInfo getAppInfo() {
        return AppGlobals.INSTANCE.get().getApplicationInfo();
    }

    /**
     * 取不到时返回 ""
     */
    public static String getVersionName() {
        try {
            PackageInfo info = AppGlobals.INSTANCE.get().getPackageManager()
                    .getPackageInfo(AppGlobals.INSTANCE.get().getPackageName(), 0);
            // A package with no version name yields "" instead of null.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            // Any failure, such as the package not being found, also yields "".
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 32位设备id: ANDROID_ID 的 md5
     */
    public static String getDeviceId32() {
        // ANDROID_ID may be null; null is hashed as the empty string, so every such device gets
        // the same ID.
        String androidId = Settings.Secure.getString(AppGlobals.INSTANCE.get().getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty salt is passed, so only the ANDROID_ID text feeds the hash.
        return Md5Utils.md5WithSalt(androidId == null ? "" : androidId, "");
    }

    public static String getString(@StringRes int resId) {
        return AppGlobals.INSTANCE.get().getString(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        return AppGlobals.INSTANCE.get().getResources().getDimension(resId);
    }
}
