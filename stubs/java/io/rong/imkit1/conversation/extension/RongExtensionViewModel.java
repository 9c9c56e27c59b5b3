// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.RongExtensionViewModel.
package io.rong.imkit1.conversation.extension;

import android.app.Application;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imlib.model.ConversationIdentifier;

/**
 * 输入框所属的会话；挂上后可在其中 @ 成员，ViewModel 销毁时卸下。
 */
public class RongExtensionViewModel extends AndroidViewModel {
    private EditText mEditText;

    public RongExtensionViewModel(@NonNull Application application) {
        super(application);
    }

    public void setAttachedConversation(ConversationIdentifier conversationIdentifier, EditText editText) {
        mEditText = editText;
        RongMentionManager.getInstance().createInstance(
                conversationIdentifier.getType(), conversationIdentifier.getTargetId(), editText);
    }

    @Override
    protected void onCleared() {
        if (mEditText != null) {
            RongMentionManager.getInstance().destroyInstance(mEditText);
        }
    }
}
