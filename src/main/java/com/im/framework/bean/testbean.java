/*
 * Plain mutable data holder for a chat group, with getters and setters and no logic of its own.
 * Unlike GroupBean, it stores role, mute, membership and permission flags as ints rather than
 * strings. It also keeps both a single introduceImg string and an introduceImgs list. It
 * implements Cloneable but does not override clone.
 */
package com.im.framework.bean;

import java.util.List;

public class testbean  implements  Cloneable {

    private String userId; // 用户自身的ID
    private String groupId;
    private String groupName;
    private String introduce;
    private int hasSeenIntroduce;
    /**
     * Single image string kept alongside the introduceImgs list; nothing here keeps the two in
     * step.
     */
    private  String introduceImg;

    private String introduceAuthor; // 发布公告用户id
    private String introduceNick; // 发布公告用户的昵称
    private String introduceAuthorImg; // 发布公告用户头像

    private String url;
    /**
     * Int form of the mute flag, where GroupBean keeps it as a string; a new object starts at 0.
     */
    private int mute;
    /**
     * A new object starts at 0, which matches none of the listed roles until setRole is called.
     */
    private int role; // 1拥有  2.管理员 3普通成员
    private int selfIn; // 用户自身是否已经在群里

    private int total; // 群体成员数
    /**
     * Primitive int, so an unset count reads as 0 instead of the null that GroupBean's Integer
     * field allows.
     */
    private int onlineTotal;// 在线人数
    private String introduceTime;
    private int invite; //setInvite 是否允许邀请朋友. 1是 0否
    /**
     * Raw int flag with no boolean helper here, unlike GroupBean.isEditName; callers compare the
     * value themselves.
     */
    private int editName;
    private int addFriend; // 是否允许群.  1是 0否
    /**
     * setIntroduceImgs stores the given list reference, so later changes the caller makes to that
     * list show through getIntroduceImgs.
     */
    private List<String> introduceImgs; // 公告的图片


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getHasSeenIntroduce() {
        return hasSeenIntroduce;
    }

    public void setHasSeenIntroduce(int hasSeenIntroduce) {
        this.hasSeenIntroduce = hasSeenIntroduce;
    }

    public String getIntroduceImg() {
        return introduceImg;
    }

    public void setIntroduceImg(String introduceImg) {
        this.introduceImg = introduceImg;
    }

    public String getIntroduceAuthor() {
        return introduceAuthor;
    }

    public void setIntroduceAuthor(String introduceAuthor) {
        this.introduceAuthor = introduceAuthor;
    }

    public String getIntroduceNick() {
        return introduceNick;
    }

    public void setIntroduceNick(String introduceNick) {
        this.introduceNick = introduceNick;
    }

    public String getIntroduceAuthorImg() {
        return introduceAuthorImg;
    }

    public void setIntroduceAuthorImg(String introduceAuthorImg) {
        this.introduceAuthorImg = introduceAuthorImg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSelfIn() {
        return selfIn;
    }

    public void setSelfIn(int selfIn) {
        this.selfIn = selfIn;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOnlineTotal() {
        return onlineTotal;
    }

    public void setOnlineTotal(int onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    public String getIntroduceTime() {
        return introduceTime;
    }

    public void setIntroduceTime(String introduceTime) {
        this.introduceTime = introduceTime;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public int getEditName() {
        return editName;
    }

    public void setEditName(int editName) {
        this.editName = editName;
    }

    public int getAddFriend() {
        return addFriend;
    }

    public void setAddFriend(int addFriend) {
        this.addFriend = addFriend;
    }

    public List<String> getIntroduceImgs() {
        return introduceImgs;
    }

    public void setIntroduceImgs(List<String> introduceImgs) {
        this.introduceImgs = introduceImgs;
    }
}
