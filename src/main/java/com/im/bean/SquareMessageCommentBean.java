/*
 * Read-only record of one comment notice. postType decides whether postContent is shown as a
 * preview image.
 */
package com.im.bean;

/**
 * 广场消息：评论
 */
public class SquareMessageCommentBean {

    private String fromUserName;
    private String fromUserAvatar;
    /**
     * The time is kept as the string the server sends; no parsing happens here.
     */
    private String discussTime;
    /** 1 图片，2 视频 */
    private int postType;
    /** 图片/视频帖时为预览图 */
    private String postContent;
    private String discussContent;
    private int examine;

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getDiscussTime() {
        return discussTime;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public int getExamine() {
        return examine;
    }
}
