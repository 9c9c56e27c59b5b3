/*
 * PopupWindow base that dims the host Activity while shown. showPopupWindow lowers the Activity
 * window's alpha before dropping down from the anchor. The dismiss listener set in the constructor
 * sets it back to 1.
 */
package com.im.framework.lib_common.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类：显示时把所在 Activity 的背景调暗，关闭时恢复
 */
public class CommonPopupWindow extends PopupWindow {

    protected final Activity mActivity;

    public CommonPopupWindow(Activity activity, View contentView) {
        // Focusable popup sized to its content; with the transparent background and the
        // outside-touchable flag, a touch outside dismisses it.
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // A subclass that calls setOnDismissListener replaces this listener, and the Activity then
        // stays dimmed after dismissal.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    /**
     * @param alpha 显示期间 Activity 窗口的透明度，1 为不变暗
     */
    public void showPopupWindow(View anchor, float alpha, int xOff, int yOff) {
        setBackgroundAlpha(alpha);
        showAsDropDown(anchor, xOff, yOff);
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the alpha of the whole Activity window, not just the popup.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
