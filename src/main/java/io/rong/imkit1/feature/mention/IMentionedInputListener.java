/*
 * Callback given the conversation type and the new mention span content; it returns a boolean.
 */
package io.rong.imkit1.feature.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    public boolean onMentionedInput(
            Conversation.ConversationType conversationType, String newMentionSpanContent);
}
