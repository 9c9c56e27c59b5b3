// Stand-in for RongCloud IMLib io.rong.imlib.model.ConversationIdentifier (type + target id + channel id).
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** 会话标识。 */
public class ConversationIdentifier implements Parcelable {
    private Conversation.ConversationType type;
    private String targetId;
    private String channelId = "";

    public ConversationIdentifier() {}

    public ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public static ConversationIdentifier obtain(Conversation.ConversationType type, String targetId, String channelId) {
        ConversationIdentifier c = new ConversationIdentifier(type, targetId);
        c.channelId = channelId == null ? "" : channelId;
        return c;
    }

    public static ConversationIdentifier obtain(Conversation conversation) {
        return obtain(conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId());
    }

    public static ConversationIdentifier obtain(Message message) {
        return obtain(message.getConversationType(), message.getTargetId(), message.getChannelId());
    }

    public Conversation.ConversationType getType() { return type; }
    public void setType(Conversation.ConversationType type) { this.type = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConversationIdentifier)) return false;
        ConversationIdentifier that = (ConversationIdentifier) o;
        return type == that.type && Objects.equals(targetId, that.targetId) && Objects.equals(channelId, that.channelId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, targetId, channelId);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? -1 : type.getValue());
        dest.writeString(targetId);
        dest.writeString(channelId);
    }

    protected ConversationIdentifier(Parcel in) {
        int t = in.readInt();
        type = t < 0 ? null : Conversation.ConversationType.setValue(t);
        targetId = in.readString();
        channelId = in.readString();
    }

    public static final Creator<ConversationIdentifier> CREATOR = new Creator<ConversationIdentifier>() {
        @Override
        public ConversationIdentifier createFromParcel(Parcel source) { return new ConversationIdentifier(source); }

        @Override
        public ConversationIdentifier[] newArray(int size) { return new ConversationIdentifier[size]; }
    };
}
