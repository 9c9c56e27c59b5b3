/*
 * Serializable post record for the square feed. Every field is read-only except searchTxt, which
 * the client sets to carry a local search term alongside the server data. Counters and status
 * flags stay raw ints. Media are held as a picture url list and a video url with its cover image.
 */
package com.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广场帖子
 */
public class SquareBean implements Serializable {

    private int postId;
    private String postUserName;
    private String postUserAvatar;
    /** yyyy-MM-dd HH:mm:ss */
    private String releaseTime;
    private String postContent;
    private List<String> picUrlList;
    private String videoUrl;
    private String videoImg;
    private int totleVisit;
    private int totleShare;
    private int totleLike;
    private int totleDiscuss;
    /** 1 已点赞 */
    private int likeStatus;
    /** 0 未审核，1 通过，2 拒绝 */
    private int examineStatus;
    /** 本地搜索词，不来自服务端 */
    private String searchTxt;

    /**
     * postId is the key that SquareIndexFragment passes to the praise, delete and detail calls.
     */
    public int getPostId() {
        return postId;
    }

    public String getPostUserName() {
        return postUserName;
    }

    public String getPostUserAvatar() {
        return postUserAvatar;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getPostContent() {
        return postContent;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public int getTotleVisit() {
        return totleVisit;
    }

    public int getTotleShare() {
        return totleShare;
    }

    public int getTotleLike() {
        return totleLike;
    }

    public int getTotleDiscuss() {
        return totleDiscuss;
    }

    /**
     * SquareIndexFragment treats 1 as already liked and cancels the like; any other value makes a
     * tap add a like.
     */
    public int getLikeStatus() {
        return likeStatus;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    /**
     * This is the only setter in the class, so searchTxt is the only value that changes after the
     * object is filled.
     */
    public void setSearchTxt(String searchTxt) {
        this.searchTxt = searchTxt;
    }
}
