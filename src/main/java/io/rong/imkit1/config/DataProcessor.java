/*
 * Shapes a list source: the conversation types it supports, which types are gathered together, and
 * a filter applied to the loaded items.
 */
package io.rong.imkit1.config;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    /**
     * A null identifier or a null type counts as not gathered; otherwise the check defers to the
     * type-based overload.
     */
    default boolean isGathered(ConversationIdentifier conversationIdentifier) {
        if (conversationIdentifier != null && conversationIdentifier.getType() != null) {
            return isGathered(conversationIdentifier.getType());
        } else {
            return false;
        }
    }

    boolean isGathered(Conversation.ConversationType conversationType);

    List<T> filtered(List<T> data);
}
