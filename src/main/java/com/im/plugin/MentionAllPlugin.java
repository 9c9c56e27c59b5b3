/*
 * Extension-panel plugin with the img_all icon. A tap hands a pseudo user to the mention manager
 * so the input gains an everyone-mention. It starts no activity, so onActivityResult has nothing
 * to handle.
 */
package com.im.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dordabex.im.R;

import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

/**
 * 超级群的 @所有人 插件：在输入框插入 @所有人（用户 id 为 "-1"）
 */
public class MentionAllPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.img_all);
    }

    @Override
    public String obtainTitle(Context context) {
        return "@所有人";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The same fixed pseudo user is mentioned whichever fragment or panel index triggered the
        // click.
        RongMentionManager.getInstance().mentionMember(new UserInfo("-1", "所有人", null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
