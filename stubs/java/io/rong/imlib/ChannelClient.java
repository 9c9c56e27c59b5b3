// Stand-in for RongCloud IMLib io.rong.imlib.ChannelClient: per-conversation notification level (免打扰) kept by
// the in-process IM service (ImStore) for the current user.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;

/** 频道客户端。 */
public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    public void getConversationNotificationLevel(Conversation.ConversationType type, String targetId,
            IRongCoreCallback.ResultCallback<IRongCoreEnum.PushNotificationLevel> callback) {
        ImStore.get().notificationLevel(type, targetId, callback);
    }

    public void setConversationNotificationLevel(Conversation.ConversationType type, String targetId,
            IRongCoreEnum.PushNotificationLevel level, IRongCoreCallback.OperationCallback callback) {
        ImStore.get().setNotificationLevel(type, targetId, level, callback);
    }
}
