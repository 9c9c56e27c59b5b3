/*
 * Plain mutable holder for one image's addresses and upload state, with all fields public and set
 * directly.
 */
package io.rong.imkit1.feature.forward;

/**
 * 图文消息里的一张图片（ImageGridAdapter 的数据项）
 */
public class MediaItem {
    public String remoteUrl;
    public String thumbUrl;
    public boolean isUploaded;
    /** 上传进度 0-100 */
    public int uploadProgress;

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
