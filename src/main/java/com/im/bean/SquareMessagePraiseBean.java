/*
 * Read-only record of one like notice: who liked, when, and what. likeType chooses between a
 * comment and a post, and likeContentType says how to render likeContent.
 */
package com.im.bean;

/**
 * 广场消息：点赞
 */
public class SquareMessagePraiseBean {

    private String fromUserName;
    private String fromUserAvatar;
    /**
     * Kept as a raw server string and never parsed here.
     */
    private String beLikedTime;
    /** 2 评论被赞，其它 帖子被赞 */
    private int likeType;
    /** 1 图片，2 视频 */
    private int likeContentType;
    private String likeContent;

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getBeLikedTime() {
        return beLikedTime;
    }

    public int getLikeType() {
        return likeType;
    }

    public int getLikeContentType() {
        return likeContentType;
    }

    public String getLikeContent() {
        return likeContent;
    }
}
