/*
 * Gates the audio call button behind two checks before handing the click to the parent plugin. In
 * a private chat, a blacklisted peer triggers the extension's blacklist listener and the click
 * stops there. Otherwise the target user's profile is fetched, and a one-button dialog blocks the
 * call when the target has do-not-disturb on; if not, the parent's click handling runs.
 */
package com.im.plugin;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.im.api.ImApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.bean.UserBean;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.lib_common.dialog.OnDialogClickListener;
import com.dordabex.im.R;

import io.rong.callkit.AudioPlugin;
import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

public class MyAudioPlugin extends AudioPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension, int index) {
        // The blacklist check applies only to private conversations; other types go straight to
        // the do-not-disturb lookup.
        if (extension.getConversationIdentifier().getType() == Conversation.ConversationType.PRIVATE) {
            if (extension.isAddToBlackList()) {
                if (extension != null && extension.getAddToBlackListListener() != null) {
                    extension.getAddToBlackListListener().onToastDialog();
                }
                return;
            }
        }

        /**
         * 勿扰模式
         */
        new ImApi().getUserfInfoById_noower(extension.getTargetId(), new BaseObserver<UserBean>() {

            @Override
            public void onFailed(int code, String msg) {
                // A failed lookup goes only to the base handler, so no dialog appears and the
                // parent click is never run.
                super.onFailed(code, msg);
            }

            @Override
            public void onSuccess(UserBean userBean) {
                // A value of 1 blocks the call; any other value lets the click through to the
                // parent.
                if (userBean.getHasDisturb() == 1) {
                    // The dialog is built inside runOnUiThread, so it is created on the main
                    // thread whichever thread delivers the response.
                    currentFragment.getActivity().runOnUiThread(() -> {
                        new CommonDialog.Builder(currentFragment.getActivity())
                                .setContentView(R.layout.dialog_content_one_buttton)
                                .setWidthAndHeight((int) extension.getContext().getResources().getDimension(com.im.llm.R.dimen.dp_271), ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setText(R.id.tvTitle, "对方开启了勿扰模式，您无法发起通话")
                                .setOnClickListener(R.id.btnConfirm, new OnDialogClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    });
                } else {
                    callParentClick(currentFragment, extension, index);
                }
            }
        });
    }

    /**
     * Gives the anonymous observer a way to reach the parent onClick once the do-not-disturb check
     * passes.
     */
    private void callParentClick(Fragment currentFragment, RongExtension extension, int index) {
        super.onClick(currentFragment, extension, index);
    }


}
