/*
 * Callbacks an input extension receives for one conversation, identified by type and target id.
 * They report text changes (start, before and the new text), delete presses with a delete count,
 * and teardown. A further callback is given the message when send is toggled.
 */
package io.rong.imkit1.feature.mention;

import android.content.Context;
import android.widget.EditText;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface IExtensionEventWatcher {

    public void onTextChanged(
            Context context,
            Conversation.ConversationType conversationType,
            String targetId,
            int start,
            int before,
            String text);

    public void onDeleteClick(
            Conversation.ConversationType conversationType,
            String targetId,
            EditText inputEditText,
            int deleteCount);

    public void onDestroy(Conversation.ConversationType conversationType, String targetId);

    void onSendToggleClick(Message message);
}
