/*
 * Adds a plugin tile that opens a business-card sharing screen for the current conversation. On
 * click it first blocks two cases and returns. One is a private chat the extension marks as
 * blacklisted, which triggers the extension's blacklist listener. The other is a group chat where
 * the user is individually muted, which triggers the mute dialog listener. Otherwise it builds an
 * implicit intent carrying the target id and a private/group flag, and launches it through the
 * extension, which hands any result back to this plugin.
 */
package io.rong.imkit1.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.rong.common.rlog.RLog;
import io.rong.imkit1.R;
import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 推荐名片插件类
 */
public class ShareBusinessCardPlugin implements IPluginModule {
    private static final String TAG = "ShareBusinessCardPlugin";
    private ConversationIdentifier mConversationIdentifier;
    private Context mContext;

    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return ContextCompat.getDrawable(context, R.drawable.rc_ext_plugin_sbc_selector);
    }

    /**
     * currentFragment must be non-null, since it is dereferenced once the blacklist and mute
     * checks pass.
     */
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        if (extension == null) {
            RLog.e(TAG, "extension null");
            return;
        }
        mConversationIdentifier = extension.getConversationIdentifier();
        if (mConversationIdentifier.getType() == Conversation.ConversationType.PRIVATE
                && extension.isAddToBlackList()) {
            if (extension != null && extension.getAddToBlackListListener() != null) {
                extension.getAddToBlackListListener().onToastDialog();
            }
            return;
        } else if (mConversationIdentifier.getType() == Conversation.ConversationType.GROUP
                && extension.getIndividualMuteEndTime() != null) {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            // getTimeInMillis is epoch-based, so the Shanghai zone does not change this value;
            // dividing by 1000 gives whole seconds to compare with the mute end time.
            long currentTimeSecond = (calendar.getTimeInMillis()) / 1000;
            // A mute end 600 seconds ahead gives a positive difference, so the dialog is shown. An
            // end time of exactly 0 also counts as muted, while a past end time lets the click
            // proceed.
            if (extension.getIndividualMuteEndTime().intValue() - currentTimeSecond > 0
                    || extension.getIndividualMuteEndTime().intValue() == 0) {
                // 弹框提示个人禁言
                if (extension.getOnMuteDialogListener() != null) {
                    extension.getOnMuteDialogListener()
                            .onMuteDialog(extension.getIndividualMuteEndTime());
                }
                return;
            }
        }
        FragmentActivity activity = currentFragment.getActivity();
        if (activity != null) {
            mContext = activity.getApplicationContext();
        }
        // Implicit intent: an activity must declare this action with the default category to
        // receive it.
        Intent intent = new Intent("com.im.SHARE_BUSINESS_CARD");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("PARAMS_DATA_1", mConversationIdentifier.getTargetId());
        // 0 marks a private chat; any other conversation type, group included, sends 1.
        intent.putExtra(
                "PARAMS_DATA_4",
                mConversationIdentifier.getType() == Conversation.ConversationType.PRIVATE ? 0 : 1);
        // Request code 0 and this plugin are passed so the extension can deliver the result to
        // onActivityResult below.
        extension.startActivityForPluginResult(intent, 0, this);
    }

    @Override
    public String obtainTitle(Context context) {
        return "推荐名片";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
