/*
 * Mutable holder for one pinned message: text, image url, message UId and send time, each set
 * through its own setter.
 */
package com.im.bean;

/**
 * 群置顶消息，以 json 存在群信息的 pinnedMessage 中
 */
public class GroupPinBean {

    private String text;
    private String imageUrl;
    private String messageUid;
    private long sentTime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
