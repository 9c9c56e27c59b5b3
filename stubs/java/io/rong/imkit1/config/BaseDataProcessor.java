// Stand-in for RongCloud IMKit io.rong.imkit1.config.BaseDataProcessor: the default conversation-list data processor.
package io.rong.imkit1.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 会话列表显示单聊、群聊和系统会话，不聚合，数据原样返回。
 */
public class BaseDataProcessor<T> implements DataProcessor<T> {

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return new Conversation.ConversationType[] {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM
        };
    }

    @Override
    public boolean isGathered(Conversation.ConversationType conversationType) {
        return false;
    }

    @Override
    public List<T> filtered(List<T> data) {
        return data;
    }
}
