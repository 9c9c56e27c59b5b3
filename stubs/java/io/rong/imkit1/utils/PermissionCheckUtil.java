// Stand-in for RongCloud IMKit io.rong.imkit1.utils.PermissionCheckUtil (the app's permission-explanation hook).
package io.rong.imkit1.utils;

import android.content.Context;

import java.util.List;

public class PermissionCheckUtil {
    private static IRequestPermissionListListener sRequestPermissionListListener;

    /**
     * 申请权限前，由宿主向用户说明未授权的权限；传 null 取消。
     */
    public static void setRequestPermissionListListener(IRequestPermissionListListener listener) {
        // Only stored here; IMKit calls it before requesting, this stub never does.
        sRequestPermissionListListener = listener;
    }

    public interface IRequestPermissionListListener {
        void onRequestPermissionList(
                Context context, List<String> permissionsNotGranted, IPermissionEventCallback callback);
    }

    public interface IPermissionEventCallback {
        void confirmed();

        void cancelled();
    }
}
