/*
 * Read-only record of one incoming friend request. It has no setters or constructor arguments, so
 * its private fields can only be filled from outside by reflection.
 */
package com.im.bean;

/**
 * 新朋友申请
 */
public class NewFriendBean {

    private String friendId;
    private String nick;
    private String img;
    private String requestInfo;
    /** 0 待处理，2 已忽略，其它 已添加 */
    private int status;

    public String getFriendId() {
        return friendId;
    }

    public String getNick() {
        return nick;
    }

    public String getImg() {
        return img;
    }

    public String getRequestInfo() {
        return requestInfo;
    }

    public int getStatus() {
        return status;
    }
}
