// Stand-in for RongCloud IMKit io.rong.imkit1.manager.UnReadMessageManager: tells observers the unread count the IM
// SDK stand-in computes, when they register and whenever the kit sees it change.
package io.rong.imkit1.manager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnReadMessageManager {
    private static final UnReadMessageManager sInstance = new UnReadMessageManager();
    /** 观察者及其关心的会话类型，类型为 null 时统计全部会话。 */
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> mObservers =
            new ConcurrentHashMap<>();

    public static UnReadMessageManager getInstance() {
        return sInstance;
    }

    /**
     * 注册后立即回调一次当前未读数。conversationTypes 为 null 表示全部会话类型。
     */
    public void addObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        mObservers.put(observer, conversationTypes == null ? new Conversation.ConversationType[0] : conversationTypes);
        refresh(observer, conversationTypes);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * 重新计算未读数并通知所有观察者。收到消息、清除未读、删除会话后由 kit 调用。
     */
    public void onMessageReceivedStatusChanged() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : mObservers.entrySet()) {
            Conversation.ConversationType[] types = entry.getValue();
            refresh(entry.getKey(), types.length == 0 ? null : types);
        }
    }

    private void refresh(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
        RongIMClient.ResultCallback<Integer> callback = new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (mObservers.containsKey(observer)) {
                    observer.onCountChanged(count == null ? 0 : count);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {}
        };
        if (types == null) {
            RongIMClient.getInstance().getTotalUnreadCount(callback);
        } else {
            RongIMClient.getInstance().getUnreadCount(types, callback);
        }
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
