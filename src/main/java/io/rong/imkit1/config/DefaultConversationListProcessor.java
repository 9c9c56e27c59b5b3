/*
 * Removes, in place, conversations with an empty target id or a null type, and returns the same
 * list.
 */
package io.rong.imkit1.config;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

import java.util.LinkedList;
import java.util.List;

public class DefaultConversationListProcessor extends BaseDataProcessor<Conversation> {

    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        List<Conversation> tempList = new LinkedList<>();
        for (Conversation conversation : data) {
            if (TextUtils.isEmpty(conversation.getTargetId())
                    || conversation.getConversationType() == null) {
                tempList.add(conversation);
            }
        }
        // Matches are collected first and then removed, because removing inside the for-each would
        // throw ConcurrentModificationException; data must be modifiable.
        data.removeAll(tempList);
        return data;
    }
}
