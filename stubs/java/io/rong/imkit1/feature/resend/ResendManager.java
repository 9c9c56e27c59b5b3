// Stand-in for RongCloud IMKit io.rong.imkit1.feature.resend.ResendManager: remembers messages whose send failed.
package io.rong.imkit1.feature.resend;

import io.rong.imlib.model.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 发送失败的消息按 messageId 记下，删除消息后由调用方移除。
 */
public class ResendManager {
    private static final ResendManager sInstance = new ResendManager();
    private final Map<Integer, Message> mMessages = new ConcurrentHashMap<>();

    public static ResendManager getInstance() {
        return sInstance;
    }

    public void addResendMessage(Message message) {
        mMessages.put(message.getMessageId(), message);
    }

    public void removeResendMessage(int messageId) {
        mMessages.remove(messageId);
    }
}
