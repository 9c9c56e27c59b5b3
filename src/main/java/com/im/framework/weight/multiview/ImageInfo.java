/*
 * One image entry for the grid view, carrying only a thumbnail URL.
 */
package com.im.framework.weight.multiview;

/**
 * 九宫格中的一张图
 */
public class ImageInfo {
    public String thumbnailUrl;
}
