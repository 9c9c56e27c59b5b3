/*
 * Profile card that is mostly read-only after parsing. Only url, friendId, friend and like have
 * setters, so the UI can update those while the other fields keep their parsed values.
 * Serializable lets the whole card go into an Intent extra.
 */
package com.im.bean;

import java.io.Serializable;

/**
 * 首页资料卡（assets huawei/home.json），经 Intent 传给详情页
 */
public class HomeBean implements Serializable {

    private String id;
    private String nickname;
    private String url;
    private String friendId;
    /**
     * Friend state, changed only through setFriend.
     */
    private boolean friend;
    /**
     * Like state, changed only through setLike.
     */
    private boolean like;
    /**
     * Age as given in the data; nothing here computes it.
     */
    private int age;
    /** 1 男，2 女 */
    private int sex;
    private String region;
    /**
     * Whole numbers only; no unit conversion is done here.
     */
    private int heightCm;
    private int weightKg;
    /**
     * These remaining profile fields are free text, taken as they are from the data.
     */
    private String figure;
    private String education;
    private String relationshipStatus;
    private String appearance;
    private String profession;
    private String seeking;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getRegion() {
        return region;
    }

    public int getHeightCm() {
        return heightCm;
    }

    public int getWeightKg() {
        return weightKg;
    }

    public String getFigure() {
        return figure;
    }

    public String getEducation() {
        return education;
    }

    public String getRelationshipStatus() {
        return relationshipStatus;
    }

    public String getAppearance() {
        return appearance;
    }

    public String getProfession() {
        return profession;
    }

    public String getSeeking() {
        return seeking;
    }
}
