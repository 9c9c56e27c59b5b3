/*
 * Holds one user's profile and relation state, but the local table keeps only the userId, nick,
 * img, friendName and sAccount columns, so a UserBean read back from the database carries default
 * values in every other field.
 */
package com.im.framework.bean;

/**
 * 用户信息; 也是本地数据库 user 表的一行(userId 为主键, 存 nick/img/friendName/sAccount)
 */
public class UserBean {
    private String userId;
    private String id;
    private String nick;
    private String img; // 头像
    private String mobile;
    private String role;
    private String friendName; // 备注
    private String sAccount;
    /**
     * An int flag rather than a boolean, so compare with 1 instead of treating any non-zero value
     * as a friend.
     */
    private int hasFriend; // 1是好友 0不是
    private boolean hasBlacked; // 我拉黑了对方
    private boolean hasBlackedByTarget; // 对方拉黑了我
    private int commonGroupCount; // 共同群数
    private int onlineStatus; // 0在线
    private String onlineTime; // 最后在线时间
    /**
     * Boxed Integer: unboxing it while it is null throws NullPointerException, so check for null
     * before comparing it with a time.
     */
    private Integer individualMuteEndTime; // 群内禁言到期时间(秒), null 未禁言
    private int hasDisturb; // 1免打扰
    private int teenagerStatus; // 1青少年模式
    private int sex; // 0未设置 1男 2女
    private boolean admin;
    private boolean superAdmin;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Only a getter is offered for id, and nothing in this class assigns it.
     */
    public String getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRole() {
        return role;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    /**
     * The database code reads and writes the sAccount column through exactly this getter and
     * setter pair.
     */
    public String getSAccount() {
        return sAccount;
    }

    public void setSAccount(String sAccount) {
        this.sAccount = sAccount;
    }

    public int getHasFriend() {
        return hasFriend;
    }

    /**
     * Uses the get prefix although the field is boolean, unlike isHasBlackedByTarget below.
     */
    public boolean getHasBlacked() {
        return hasBlacked;
    }

    public boolean isHasBlackedByTarget() {
        return hasBlackedByTarget;
    }

    public int getCommonGroupCount() {
        return commonGroupCount;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    /**
     * May return null; callers must not unbox it blindly.
     */
    public Integer getIndividualMuteEndTime() {
        return individualMuteEndTime;
    }

    public int getHasDisturb() {
        return hasDisturb;
    }

    public int getTeenagerStatus() {
        return teenagerStatus;
    }

    public int getSex() {
        return sex;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isSuperAdmin() {
        return superAdmin;
    }
}
