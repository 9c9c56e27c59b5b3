/*
 * Read-only name and avatar of one user who liked a post; no user id is kept.
 */
package com.im.bean;

/**
 * 帖子的点赞人
 */
public class SquarePostPraiseBean {

    private String userName;
    private String userAvatar;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
