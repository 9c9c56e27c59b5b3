/*
 * Lets a plugin module receive permission request results, along with the fragment and extension
 * it was clicked in.
 */
package io.rong.imkit1.conversation.extension.component.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit1.conversation.extension.RongExtension;

/**
 * 支持权限申请的PluginModule，实现此接口来获取onRequestPermissionResult回调
 */
public interface IPluginRequestPermissionResultCallback {
    /**
     * Single request code shared by permission requests made for plugins.
     */
    int REQUEST_CODE_PERMISSION_PLUGIN = 0xFF;

    boolean onRequestPermissionResult(
            Fragment fragment,
            RongExtension extension,
            int requestCode,
            String[] permissions,
            int[] grantResults);
}
