/*
 * Serializable, immutable pair of a media type and an index within that type, so it can be put
 * into an Intent or Bundle as an extra.
 */
package com.im.bean;

import java.io.Serializable;

/**
 * 已选文件的位置：类型（0 图片，1 视频）+ 在该类型中的序号
 */
public class PostionBean implements Serializable {

    private final int type;
    private final int position;

    public PostionBean(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }
}
