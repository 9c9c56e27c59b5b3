/*
 * Read-only upload result holding the urls the server returned for an image or a video and its
 * cover. Fields the response lacks stay null.
 */
package com.im.bean;

/**
 * 上传图片/视频的结果
 */
public class UpDownFileResponseBean {

    private String imgUrl;
    private String videoUrl;
    private String videoImageUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }
}
