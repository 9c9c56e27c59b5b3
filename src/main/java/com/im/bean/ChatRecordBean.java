/*
 * Mutable row model: every field has a getter and a setter and nothing is derived, so the list
 * code fills it field by field.
 */
package com.im.bean;

import io.rong.imlib.model.Conversation;

/**
 * 消息页的一行会话
 */
public class ChatRecordBean {

    /**
     * The RongCloud SDK's conversation type for this row.
     */
    private Conversation.ConversationType type;
    private String userId;
    /**
     * Kept as text, so any formatting happens before setTime.
     */
    private String time;
    /**
     * Plain int; no lower bound is enforced here.
     */
    private int unReadSize;
    private String endMsg;
    private String nickName;
    private String url;

    public Conversation.ConversationType getType() {
        return type;
    }

    public void setType(Conversation.ConversationType type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getUnReadSize() {
        return unReadSize;
    }

    public void setUnReadSize(int unReadSize) {
        this.unReadSize = unReadSize;
    }

    public String getEndMsg() {
        return endMsg;
    }

    public void setEndMsg(String endMsg) {
        this.endMsg = endMsg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
