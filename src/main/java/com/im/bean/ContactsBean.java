/*
 * Contact entry for a pinyin-indexed list that overrides the BaseIndexPinyinBean hooks. getTarget
 * gives the name, and entries marked top skip pinyin conversion and the suspension header. The
 * other fields are plain data, with the JSON key "url" read into img.
 */
package com.im.bean;

import android.text.TextUtils;

import com.dv.indexlib.bean.BaseIndexPinyinBean;
import com.google.gson.annotations.SerializedName;

public class ContactsBean extends BaseIndexPinyinBean {

    private String friendId;
    private String nick;
    private String friendName;

    @SerializedName(value = "url")
    private String img;

    private int mute;


    private String groupId;
    private int onlineStatus;
    private String onlineTime;

    @Override
    public String getTarget() {
        // Writes back into friendName: a null or empty name becomes "用户不存在", so later
        // getFriendName calls return that text too.
        friendName = TextUtils.isEmpty(friendName) ? "用户不存在" : friendName;
        return friendName;
    }

    @Override
    public boolean isNeedToPinyin() {
        // Entries set with setTop(true) return false from both this method and isShowSuspension;
        // all others return true.
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    private boolean isTop;

    /**
     * Returns this so calls can be chained, e.g. new
     * ContactsBean().setTop(true).setFriendName(name).
     */
    public ContactsBean setTop(boolean isTop) {
        this.isTop = isTop;
        return this;
    }


    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFriendName() {
        return friendName;
    }

    public ContactsBean setFriendName(String friendName) {
        this.friendName = friendName;
        return this;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }
}
