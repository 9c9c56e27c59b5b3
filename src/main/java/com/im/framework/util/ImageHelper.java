/*
 * Loads a URL or local path into an ImageView by passing it to ImageEngine.loadImage with default
 * options.
 */
package com.im.framework.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 列表、详情中加载网络或本地图片
 */
public class ImageHelper {

    /**
     * url 可以是网络地址或本地路径；加载用 imageView 自身的 context
     */
    public static void loadUrl(Context context, String url, ImageView imageView) {
        ImageEngine.loadImage(url, imageView);
    }
}
