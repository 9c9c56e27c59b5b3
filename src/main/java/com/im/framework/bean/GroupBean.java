/*
 * Mutable model of a chat group as seen by the current user: name and counts, announcement
 * details, permission flags and the user's role. Most flags are strings holding "1" or "0" and are
 * read through boolean helpers built on TextUtils.equals, so a null flag reads as false. Some
 * setters take a boolean and store its "1"/"0" form, while overloads accept the raw string. clone
 * normally returns a shallow copy, so the announcement image list is shared with the original.
 */
package com.im.framework.bean;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class GroupBean implements  Cloneable {

    private String userId; // 用户自身的ID
    private String groupId;
    private String groupName;
    /**
     * Shown in parentheses by getGroupNameWithMemberCount; nothing in this class ties it to total.
     */
    private int groupMemberCount;
    private String introduce;
    private String introduceTime;
    private String introduceAuthor; // 发布公告用户id
    private String introduceNick; // 发布公告用户的昵称
    private String introduceAuthorImg; // 发布公告用户头像
    private int hasSeenIntroduce;// 用户时候已经读完公告
    private List<String> introduceImgs; // 公告的图片

    private String selfIn; // 用户自身是否已经在群里
    private String invite; //setInvite 是否允许邀请朋友. 1是 0否
    private String addFriend; // 是否允许群.  1是 0否
    private String editName;
    /**
     * Stored as an int but exposed only as a boolean through getHasSpeak and setHasSpeak, where 1
     * means true.
     */
    private int hasSpeak; // 是否发过言 1是0否
    private int total; // 群体成员数
    /**
     * getImg and setImg read and write this same field, and getImgs splits it on commas.
     */
    private String url;
    private String mute; //setMute 群禁言(0-发言 1-禁言)
    private String role; // 1拥有  2.管理员 3普通成员
    private String pinnedMessage;// 群置顶信息ID
    /**
     * Boxed, so it can be null when unset; callers must check before unboxing. onlineTotal below
     * behaves the same way.
     */
    private Integer individualMuteEndTime; // 本人设置的禁言到期时间
    private Integer onlineTotal; // 在线人数

    public int getHasSeenIntroduce() {
        return hasSeenIntroduce;
    }

    public void setHasSeenIntroduce(int hasSeenIntroduce) {
        this.hasSeenIntroduce = hasSeenIntroduce;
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

    public void setIntroduceTime(String introduceTime) {
        this.introduceTime = introduceTime;
    }

    public String getSelfIn() {
        return selfIn;
    }

    public void setSelfIn(String selfIn) {
        this.selfIn = selfIn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getIntroduceTime() {
        return introduceTime;
    }

    /**
     * Returns null for a null or empty url rather than an empty array; otherwise splits on commas,
     * e.g. "a.png,b.png" gives two entries. String.split drops trailing empty strings, so "a.png,"
     * gives one.
     */
    public String[] getImgs(){
        if (TextUtils.isEmpty( url)){
            return  null;
        }
        return url.split(",");
    }

    public String getAddFriend() {
        return addFriend;
    }

    /**
     * addFriend has only this boolean setter; it stores "1" for true and "0" for false.
     */
    public void setAddFriend(boolean addFriend) {
        this.addFriend = addFriend ? "1":"0";
    }

    public String getImg() {
        return url;
    }

    public void setImg(String img) {
        this.url = img;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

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

    /**
     * Plain concatenation: name "Team" with count 12 gives "Team(12)", and a null name gives
     * "null(12)".
     */
    public String getGroupNameWithMemberCount() {
        return groupName+"("+groupMemberCount+")";
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupMemberCount() {
        return groupMemberCount;
    }

    public void setGroupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInvite() {
        return invite;
    }

    /**
     * Boolean form of the invite flag; setInvite(String) below writes the same field with a raw
     * value.
     */
    public void setInvite(boolean isInvite) {
        this.invite = isInvite?"1":"0";
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(boolean isEditName) {
        this.editName = isEditName?"1":"0";
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    /**
     * 是否禁言,true:禁言,false:允许发言
     */
    public boolean isMute(){
        return TextUtils.equals(mute,"1");
    }

    public boolean isSelfIn(){
        return TextUtils.equals(selfIn,"1");
    }

    public boolean isInvite(){
        return TextUtils.equals(invite,"1");
    }

    public boolean isAddFrident(){
        return TextUtils.equals(addFriend,"0");
    }

    public boolean isEditName(){
        return TextUtils.equals(editName,"1");
    }

    /**
     * pinnedMessage, individualMuteEndTime and onlineTotal are not included in this output.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "userId='" + userId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupMemberCount=" + groupMemberCount +
                ", introduce='" + introduce + '\'' +
                ", introduceTime='" + introduceTime + '\'' +
                ", introduceAuthor='" + introduceAuthor + '\'' +
                ", introduceNick='" + introduceNick + '\'' +
                ", introduceAuthorImg='" + introduceAuthorImg + '\'' +
                ", hasSeenIntroduce=" + hasSeenIntroduce +
                ", introduceImgs=" + introduceImgs +
                ", selfIn='" + selfIn + '\'' +
                ", invite='" + invite + '\'' +
                ", addFriend='" + addFriend + '\'' +
                ", editName='" + editName + '\'' +
                ", hasSpeak=" + hasSpeak +
                ", total=" + total +
                ", url='" + url + '\'' +
                ", mute='" + mute + '\'' +
                ", role='" + role + '\'' +
                '}';
    }

    public boolean isOwner() {
        return TextUtils.equals(role, "1"); // 群主
    }

    /**
     * True for role "1" or "2", so the owner also counts as an admin; role "3" or null gives
     * false.
     */
    public boolean isAdmin() {
        return TextUtils.equals(role, "1") || TextUtils.equals(role, "2"); // 群主，管理员
    }

    /**
     * super.clone copies every field but shares the introduceImgs list with this object. The catch
     * branch builds a new bean with only group id, name, introduce, invite and editName copied, so
     * all other fields keep their defaults.
     */
    @Override
    public GroupBean clone()  {
        GroupBean clone = null;
            try {
                clone = (GroupBean) super.clone();
                return clone;
            } catch (CloneNotSupportedException e) {
                Log.e("GroupBean", "clone: ", e );
                GroupBean bean = new GroupBean();
                bean.setGroupId(groupId);
                bean.setGroupName(groupName);
                bean.setIntroduce(introduce);
                bean.setInvite(invite);
                bean.setEditName(editName);
                return bean;
            }
    }

    public List<String> getIntroduceImgs() {
        return introduceImgs;
    }

    public void setIntroduceImgs(List<String> introduceImgs) {
        this.introduceImgs = introduceImgs;
    }

    public Integer getOnlineTotal() {
        return onlineTotal;
    }

    public void setOnlineTotal(Integer onlineTotal) {
        this.onlineTotal = onlineTotal;
    }

    /**
     * True only when hasSpeak is exactly 1; the field starts at 0, so a new bean reports false.
     */
    public boolean getHasSpeak() {
        return hasSpeak ==1;
    }

    public void setHasSpeak(boolean hasSpeak) {
        this.hasSpeak = hasSpeak ? 1:0;
    }

    public String getPinnedMessage() {
        return pinnedMessage;
    }

    public void setPinnedMessage(String pinnedMessage) {
        this.pinnedMessage = pinnedMessage;
    }


    public Integer getIndividualMuteEndTime() {
        return individualMuteEndTime;
    }

    public void setIndividualMuteEndTime(Integer individualMuteEndTime) {
        this.individualMuteEndTime = individualMuteEndTime;
    }
}
