/*
 * Callbacks for clicks and long clicks on a conversation list row or on its portrait. The portrait
 * callbacks get only the conversation type and target id, while the row callbacks also get the
 * view and the UI conversation, and each one returns a boolean.
 */
package io.rong.imkit1.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit1.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public interface ConversationListBehaviorListener {

    boolean onConversationPortraitClick(
            Context context, Conversation.ConversationType conversationType, String targetId);

    boolean onConversationPortraitLongClick(
            Context context, Conversation.ConversationType conversationType, String targetId);

    boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation);

    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);
}
