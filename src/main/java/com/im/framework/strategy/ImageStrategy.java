/*
 * Declares the operations an image-loading backend provides: loading a bitmap through a listener
 * or by blocking, loading into a view with options, saving and downloading to files, clearing
 * caches, reporting cache size, and pausing or resuming requests. ImageEngine holds a
 * GlideImageStrategy behind this interface. For view loads it calls getDefaultBuilder().build()
 * and passes the result to loadImage.
 */
package com.im.framework.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.im.framework.listener.OnImageListener;
import com.im.framework.listener.OnImageSaveListener;

import java.io.File;

/**
 * 图片加载策略：加载、保存、下载与缓存管理
 */
public interface ImageStrategy {

    ImageOptions.Builder getDefaultBuilder();

    void loadBitmap(Context context, Object any, OnImageListener listener);

    /**
     * Blocking overload that returns the bitmap itself instead of reporting it to a listener.
     */
    Bitmap loadBitmap(Context context, Object any);

    void saveImage(Context context, Object any, String savePath, OnImageSaveListener listener);

    void clearImageDiskCache(Context context);

    void clearImageMemoryCache(Context context);

    String getCacheSize(Context context);

    void resumeRequests(Context context);

    void pauseRequests(Context context);

    File downloadImage(Context context, Object any);

    /**
     * The only load that takes a target view and explicit options; ImageEngine calls it with a
     * null listener.
     */
    void loadImage(Object any, View view, OnImageListener listener, ImageOptions options);

    ImageStrategy getStrategy();
}
