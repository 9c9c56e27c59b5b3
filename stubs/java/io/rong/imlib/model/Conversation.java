// Stand-in for RongCloud IMLib io.rong.imlib.model.Conversation, filled from the in-process store (io.rong.imlib.ImStore).
package io.rong.imlib.model;

import java.util.Locale;
import java.util.Objects;

/** 会话。 */
public class Conversation {

    /** 会话类型。 */
    public enum ConversationType {
        NONE(0),
        PRIVATE(1),
        DISCUSSION(2),
        GROUP(3),
        CHATROOM(4),
        CUSTOMER_SERVICE(5),
        SYSTEM(6),
        APP_PUBLIC_SERVICE(7),
        PUBLIC_SERVICE(8),
        PUSH_SERVICE(9),
        ULTRA_GROUP(10),
        ENCRYPTED(11);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** 小写名称，可经 valueOf(name.toUpperCase()) 还原。 */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) {
                if (t.value == code) return t;
            }
            return PRIVATE;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private String channelId = "";
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private boolean isTop;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private String senderUserId;
    private int latestMessageId;
    private MessageContent latestMessage;
    private Message.MessageDirection latestMessageDirection;
    private Message.ReceivedStatus receivedStatus;
    private Message.SentStatus sentStatus;
    private String latestMessageUId;

    public Conversation() {}

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        c.conversationTitle = title;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }
    public void setConversationType(ConversationType conversationType) { this.conversationType = conversationType; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public String getConversationTitle() { return conversationTitle; }
    public void setConversationTitle(String conversationTitle) { this.conversationTitle = conversationTitle; }
    public String getPortraitUrl() { return portraitUrl; }
    public void setPortraitUrl(String portraitUrl) { this.portraitUrl = portraitUrl; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public boolean isTop() { return isTop; }
    public void setTop(boolean top) { isTop = top; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public int getLatestMessageId() { return latestMessageId; }
    public void setLatestMessageId(int latestMessageId) { this.latestMessageId = latestMessageId; }
    public MessageContent getLatestMessage() { return latestMessage; }
    public void setLatestMessage(MessageContent latestMessage) { this.latestMessage = latestMessage; }
    public Message.MessageDirection getLatestMessageDirection() { return latestMessageDirection; }
    public void setLatestMessageDirection(Message.MessageDirection d) { this.latestMessageDirection = d; }
    public Message.ReceivedStatus getReceivedStatus() { return receivedStatus; }
    public void setReceivedStatus(Message.ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }
    public Message.SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(Message.SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public String getLatestMessageUId() { return latestMessageUId; }
    public void setLatestMessageUId(String latestMessageUId) { this.latestMessageUId = latestMessageUId; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        return conversationType == that.conversationType
                && Objects.equals(targetId, that.targetId)
                && Objects.equals(channelId, that.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversationType, targetId, channelId);
    }
}
