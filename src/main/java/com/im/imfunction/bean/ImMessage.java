/*
 * Plain mutable holder that pairs a message content object with its type name and sender id; every
 * field starts null and nothing validates them.
 */
package com.im.imfunction.bean;

import io.rong.imlib.model.MessageContent;

/**
 * 应用侧的消息：内容、消息类型名（objectName）、发送者
 */
public class ImMessage {

    private MessageContent content;
    /**
     * Set on its own and never derived from content here.
     */
    private String msgType;
    private String senderUserId;

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
