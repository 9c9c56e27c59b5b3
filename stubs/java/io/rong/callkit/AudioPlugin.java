// Stand-in for RongCloud CallKit io.rong.callkit.AudioPlugin: the extension-bar "voice call" plugin (see RongCallKit).
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;

/** 语音通话插件。 */
public class AudioPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.sym_action_call);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // This stub always starts a one-to-one call to the target id without asking for
        // permissions; CallKit's plugin requests permissions and picks members in groups.
        RongCallKit.startSingleCall(extension.getTargetId(), RongCallCommon.CallMediaType.AUDIO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                             String[] permissions, int[] grantResults) {
        return false;
    }
}
