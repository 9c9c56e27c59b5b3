/*
 * Read-only record of one comment under a post, carrying its own like total and the viewer's like
 * flag.
 */
package com.im.bean;

/**
 * 帖子的评论
 */
public class SquarePostCommentBean {

    /**
     * Identifies the comment itself, separate from the id of the post it belongs to.
     */
    private int discussId;
    private String userName;
    private String userAvatar;
    private String discussContent;
    private int discussLikeTotel;
    /**
     * Raw flag, not converted to boolean here; SquareBean uses the value 1 for a liked item.
     */
    private int likeStatus;
    private String releaseTime;

    public int getDiscussId() {
        return discussId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public int getDiscussLikeTotel() {
        return discussLikeTotel;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public String getReleaseTime() {
        return releaseTime;
    }
}
