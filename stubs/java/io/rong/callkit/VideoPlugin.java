// Stand-in for RongCloud CallKit io.rong.callkit.VideoPlugin: the extension-bar "video call" plugin (see RongCallKit).
package io.rong.callkit;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.calllib.RongCallCommon;
import io.rong.imkit1.conversation.extension.RongExtension;

/** 视频通话插件。 */
public class VideoPlugin extends AudioPlugin {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_camera);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Unlike CallKit, no call screen opens here; the call ends at once as unanswered.
        RongCallKit.startSingleCall(extension.getTargetId(), RongCallCommon.CallMediaType.VIDEO);
    }
}
