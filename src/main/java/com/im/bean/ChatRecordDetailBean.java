/*
 * One matched message from a chat-record search, holding target, type, name, image, message UId,
 * raw send time and text; only the time is transformed when it is read.
 */
package com.im.bean;

import com.im.framework.util.TimeUtil;

/**
 * 聊天记录搜索：一条命中的消息
 */
public class ChatRecordDetailBean {

    private String targetId;
    /** 1 群聊，2 单聊 */
    private int type;
    private String name;
    private String img;
    /** 消息 UId */
    private String uid;
    /** 发送时间（毫秒） */
    private long time;
    private String message;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /** 按 TimeUtil.dateFormat 格式化的发送时间 */
    public String getTime() {
        // Formats the stored milliseconds on every call; for example, an unset time of 0 formats
        // as the epoch instant.
        return TimeUtil.getStringByFormat(time, TimeUtil.dateFormat);
    }

    /**
     * Takes milliseconds; getTime only hands back the formatted text, never this number.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
