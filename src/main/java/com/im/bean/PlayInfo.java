package com.im.bean;

/**
 * 通用视频播放实体
 * 1. 获取视频地址
 * 2. 视频标题
 * 3. 视频封面
 */
public interface PlayInfo {

    /**
     * 获取视频播放地址
     */
    String getVideoUrl(Object obj);

    /**
     * 视频标题
     */
    String getTitle(Object obj);

    /**
     * 视频封面
     */
    String getThumbUrl(Object obj);
}
