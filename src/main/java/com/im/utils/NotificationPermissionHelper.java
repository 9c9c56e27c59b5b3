/*
 * Decides whether the app may post notifications and, on Android 13 and later, asks for
 * POST_NOTIFICATIONS through an explanation dialog followed by the XXPermissions system prompt.
 * The caller's callback runs at once when the API level is below 33 or the permission is already
 * held. After the prompt, it runs only when every requested permission is granted. A refusal,
 * whether from the dialog's cancel button or the system prompt, stores true in MMKV under a key
 * equal to the current user id. Later calls that find that flag set return without prompting and
 * without calling back.
 */
package com.im.utils;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.im.framework.dialog.RequestPermissionsDialog;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.MmkvUtils;

import io.rong.callkit.R;

import java.util.List;

public class NotificationPermissionHelper {

    private static final String SP_KEY_NOTIFICATION_REQUESTED = "notification_permission_requested";

    /**
     * Has only a granted path, so a caller gets no signal when the user refuses or was already
     * marked as refused.
     */
    public interface OnGrantedCallback{
        void onGranted();
    }

    public static void request(Activity activity, OnGrantedCallback callback) {
        if (Build.VERSION.SDK_INT < 33) {
            // Android 13 以下版本默认可发通知
            callback.onGranted();
            return;
        }

        // ========= 判断权限是否已授权 =========
        boolean granted = XXPermissions.isGranted(activity, "android.permission.POST_NOTIFICATIONS");
        if (granted) {
            Log.d("通知权限", "用户已授权");
            callback.onGranted();
        } else {
            // 检查用户是否已拒绝过
            boolean hasRequestedToday = MmkvUtils.getBoolean(LoginManager.getUserId(), false);
            // The flag only stops prompting. If the permission is later granted outside the app,
            // the isGranted check above succeeds before this flag is read.
            if (hasRequestedToday) {
                Log.d("通知权限", "用户已拒绝过，不再请求");
                return;
            }

            RequestPermissionsDialog requestPermissionsDialog = new RequestPermissionsDialog(activity, R.style.TransparentDialog);
            requestPermissionsDialog.setOnButtonListener(new RequestPermissionsDialog.OnButtonListener() {
                @Override
                public void onCancle() {
                // Cancelling the explanation dialog is recorded the same way as a system denial,
                // so the system prompt is never shown for this user afterwards.
                MmkvUtils.put(LoginManager.getUserId(),true);
                    requestPermissionsDialog.dismiss();
                }

                @Override
                public void onOk() {
                // The explanation dialog is closed before the system prompt is requested, so the
                // two are never on screen together.
                requestPermissionsDialog.dismiss();
                    XXPermissions.with(activity)
                            .permission("android.permission.POST_NOTIFICATIONS")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // When all is false the callback is skipped; the refusal flag
                                    // is not written here either.
                                    if (all) {
                                        // ========= 第一次弹窗授权成功 =========
                                        callback.onGranted();
                                    }
                                }

                                // The never argument is ignored, so any denial sets the flag, not
                                // only a permanent one.
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // ========= 用户拒绝通知权限 =========
                                    // 保存请求状态，下次不再请求
                                    MmkvUtils.put(LoginManager.getUserId(),true);
                                }
                            });
                }

            });
            requestPermissionsDialog.show();
            requestPermissionsDialog.setContent(activity.getString(com.im.llm.R.string.permission_notification));
        }
    }

}
