// Stand-in for RongCloud IMKit io.rong.imkit1.model.UiMessage: a Message as the conversation list shows it.
package io.rong.imkit1.model;

import android.text.SpannableStringBuilder;

import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 会话页面中的一条消息及其显示状态。state：1 下载失败，2 下载中；translateStatus：2 翻译中，5 翻译完成。
 */
public class UiMessage {
    private Message message;
    private SpannableStringBuilder contentSpannable;
    private boolean isPlaying;
    private int state;
    private int translateStatus;
    private String translatedContent;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * 换成同一条消息的新状态（如发送结果），文本缓存随之作废。
     */
    public void setMessage(Message message) {
        this.message = message;
        this.contentSpannable = null;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    /**
     * 发送者信息，取自 RongUserInfoManager。
     */
    public UserInfo getUserInfo() {
        return RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
    }

    public String getObjectName() {
        return message.getObjectName();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }

    public long getReceivedTime() {
        return message.getReceivedTime();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int getState() {
        return state;
    }

    public int getTranslateStatus() {
        return translateStatus;
    }

    public String getTranslatedContent() {
        return translatedContent;
    }
}
