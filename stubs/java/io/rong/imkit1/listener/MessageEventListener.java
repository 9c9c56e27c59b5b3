// Stand-in for RongCloud IMKit's message event listener: what IMCenter tells the open conversation screens about the
// messages sent, deleted or cleared through it.
package io.rong.imkit1.listener;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public interface MessageEventListener {
    /** 发送的消息入库、发送成功或失败时各回调一次，状态见 message.getSentStatus()。 */
    void onSendMessage(Message message);

    void onDeleteMessage(int[] messageIds);

    void onClearMessages(Conversation.ConversationType type, String targetId);
}
