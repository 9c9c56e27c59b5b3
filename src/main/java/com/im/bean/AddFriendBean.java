/*
 * Holds one friend-search hit: id, avatar url, nickname, remark and friend flag. Only getters
 * exist, so nothing in the class sets these fields.
 */
package com.im.bean;

/**
 * 按 id 搜索好友的结果（/userFriend/searchFriend）
 */
public class AddFriendBean {

    private String friendId;
    /** 头像 */
    private String url;
    private String nick;
    /** 备注 */
    private String friendName;
    /** 1 是好友 */
    private int hasFriend;

    public String getFriendId() {
        return friendId;
    }

    public String getUrl() {
        return url;
    }

    public String getNick() {
        return nick;
    }

    public String getFriendName() {
        return friendName;
    }

    public int getHasFriend() {
        return hasFriend;
    }
}
