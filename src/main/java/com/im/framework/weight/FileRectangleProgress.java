/*
 * A View subclass with only the XML constructor; it draws nothing beyond what the base View draws.
 */
package com.im.framework.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 文件消息上传进度的占位视图
 */
public class FileRectangleProgress extends View {

    public FileRectangleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
