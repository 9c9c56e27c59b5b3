// Stand-in for RongCloud IMKit io.rong.imkit1.config.ConversationConfig: the message templates and click listener
// the conversation screen uses.
package io.rong.imkit1.config;

import io.rong.imkit1.conversation.messgelist.provider.IMessageProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息模板按注册顺序匹配，第一个 isItemViewType 为 true 的模板显示该消息。
 */
public class ConversationConfig {
    private final List<IMessageProvider> mMessageListProvider = new CopyOnWriteArrayList<>();
    private ConversationClickListener mConversationClickListener;

    public void addMessageProvider(IMessageProvider provider) {
        mMessageListProvider.add(provider);
    }

    public List<IMessageProvider> getMessageListProvider() {
        return mMessageListProvider;
    }

    public ConversationClickListener getConversationClickListener() {
        return mConversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        mConversationClickListener = listener;
    }
}
