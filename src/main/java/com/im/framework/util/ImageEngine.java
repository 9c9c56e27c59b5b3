/*
 * A static entry point that sends image loads and saves to a single GlideImageStrategy held behind
 * the ImageStrategy interface.
 */
package com.im.framework.util;

import android.content.Context;
import android.view.View;

import com.im.framework.listener.OnImageSaveListener;
import com.im.framework.strategy.GlideImageStrategy;
import com.im.framework.strategy.ImageStrategy;

/**
 * 图片加载入口，具体实现交给 ImageStrategy（默认 Glide）
 */
public class ImageEngine {

    /**
     * One strategy instance is shared by all calls.
     */
    private static final ImageStrategy sStrategy = new GlideImageStrategy();

    /**
     * 使用默认参数加载到 view
     */
    public static void loadImage(Object any, View view) {
        // Options come from the strategy's default builder, and no listener is attached.
        sStrategy.loadImage(any, view, null, sStrategy.getDefaultBuilder().build());
    }

    public static void saveImage(Context context, Object any, String savePath, OnImageSaveListener listener) {
        sStrategy.saveImage(context, any, savePath, listener);
    }
}
