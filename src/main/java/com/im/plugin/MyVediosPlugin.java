/*
 * Album entry in the chat input's plugin panel. It only broadcasts a string on the default
 * EventBus, leaves the checks and the picking to whoever subscribes, and expects no activity
 * result.
 */
package com.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;

/**
 * 图片/视频插件：通知聊天页（ChatNewActivity 订阅 "slected_photo"）检查拉黑、禁言后打开相册
 */
public class MyVediosPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, com.im.framework.R.drawable.ic_add_picture);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相册";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The subscriber must compare against this exact literal, spelling included; with no
        // subscriber, the tap has no visible effect.
        EventBus.getDefault().post("slected_photo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
