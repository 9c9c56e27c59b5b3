/*
 * Per-conversation summary of a chat-record search. It implements Serializable so it can go into
 * an Intent extra; every field is a String or an int, so serialization needs nothing else.
 */
package com.im.bean;

import java.io.Serializable;

/**
 * 聊天记录搜索：一个会话的命中汇总，经 Intent 传给详情页
 */
public class ChatRecordTotalSearchBean implements Serializable {

    private String targetId;
    private String name;
    /** 头像，群为逗号分隔的多个 url */
    private String img;
    /** 1 群聊，2 单聊 */
    private int type;
    private String channelId;
    /**
     * Count of hits for this conversation, as set by the caller.
     */
    private int totalCount;
    /**
     * The searched text, carried with the summary so the receiving page knows what was searched
     * for.
     */
    private String searchTxt;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }
}
