/*
 * Process-wide holder for the screen size in pixels. initWindow copies widthPixels and
 * heightPixels from the Application's display metrics, and the getters return those stored values.
 */
package com.im.framework.manager;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 应用窗口信息: 启动时记录屏幕宽高
 */
public class WindowHelper {

    private static final WindowHelper instance = new WindowHelper();

    private int screenWidth;
    private int screenHeight;

    public static WindowHelper getInstance() {
        return instance;
    }

    public void initWindow(Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Returns 0 until initWindow has run, and does not track later rotation or size changes.
     */
    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }
}
