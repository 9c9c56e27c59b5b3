/*
 * Keeps two static lists of weak references. The first holds filter views whose on-screen area
 * should not dismiss the keyboard. The second holds listeners run on a touch outside them.
 * isHideSoftInput tests a touch against each live filter view's window rectangle.
 * invokeOnTouchOutsideListener hides the keyboard through the activity's decor view, then calls
 * each listener. Cleared references are skipped, not pruned, so views and listeners can be
 * collected without explicit removal.
 */
package com.im.framework.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘工具类
 *
 *
 */
public class SoftInputUtils {

    // 过滤控件不弹出键盘和关闭键盘(设定起点)
    private static final List<WeakReference<View>> mFilterViews = new ArrayList<>();
    // 点击外部发起的回调
    private static final List<WeakReference<View.OnClickListener>> mClickUnit = new ArrayList<>();

    /**
     * 是否应该隐藏键盘
     *
     * @param event 触摸事件
     * @return 是/否
     */
    public static boolean isHideSoftInput(MotionEvent event) {
        // Returns false as soon as the touch lies inside any live filter view. It returns true
        // when none matches, including when the list is empty.
        for (WeakReference<View> reference : mFilterViews) {
            if (reference == null)
                continue;
            final View v = reference.get();
            if (v == null)
                continue;
            // Bounds come from the view's window position plus its size, and the comparisons are
            // strict. A view at (100,200) sized 50x40 covers 100<x<150 and 200<y<240, and its
            // edges count as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // 触点在目标范围内
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)
                return false;
        }
        return true;
    }

    /**
     * 设软键盘显示/隐藏
     *
     * @param view 视图
     * @param isShow 是/否
     */
    public static void setSoftInput(View view, boolean isShow) {
        if (view == null)
            return;
        if (isShow) {
            showSoftInput(view);
        } else {
            // Hiding goes through the view's context, so it only has an effect when that context
            // is an Activity.
            hideSoftInput(view.getContext());
        }
    }

    /**
     * 显示软键盘
     *
     * @param view 激活
     */
    public static void showSoftInput(final View view) {
        if (view == null || view.getContext() == null)
            return;
        try {
            final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first. The show call is posted 200 ms later on the view, so it
            // runs on the UI thread. An exception thrown inside the Runnable is outside this try
            // block.
            view.requestFocus();
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
            }, 200);

        } catch (Exception e) {
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                Log.e("SoftInputUtils", e.getMessage());
            }
        }
    }

    /**
     * 隐藏软键盘
     * @param context 作用域
     */
    public static void hideSoftInput(Context context) {
        // Only an Activity works here, because the window token comes from its decor view. Any
        // other context, such as an application context, silently does nothing.
        if (context == null || !(context instanceof Activity))
            return;
        try {
            View v = ((Activity) context).getWindow().getDecorView();
            final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                Log.e("SoftInputUtils", e.getMessage());
            }
        }
    }

    /**
     * 添加过滤控件
     * @param views 控件 多个
     */
    public static void addFilterView(View... views) {
        if (views == null)
            return;
        for (View view : views) {
            if (view == null)
                continue;
            // Duplicates are skipped by identity, so each view is held at most once.
            if (!containsFilterView(view))
                mFilterViews.add(new WeakReference<>(view));
        }
    }

    /**
     * 是否包含过滤控件
     * @param view 控件
     * @return 是/否
     */
    public static boolean containsFilterView(View view) {
        if (view == null)
            return false;
        for (WeakReference<View> setting : mFilterViews) {
            if (setting == null)
                continue;
            if (setting.get() == view)
                return true;
        }
        return false;
    }

    /**
     * 移除过滤控件
     * @param view 控件
     */
    public static void removeFilterView(View view) {
        if (view == null)
            return;
        // Keeps the last matching reference. addFilterView prevents duplicates, so removing one is
        // enough.
        WeakReference<View> setting = null;
        for (WeakReference<View> views : mFilterViews) {
            if (views == null)
                continue;
            if (views.get() == view) {
                setting = views;
            }
        }
        if (setting != null) {
            mFilterViews.remove(setting);
        }
    }

    public static List<WeakReference<View>> getFilterView() {
        // Returns the live list itself, so a caller's changes alter the filtering directly.
        return mFilterViews;
    }

    /**
     * 清空过滤控件
     */
    public static void clearFilterView() {
        mFilterViews.clear();
    }

    /**
     * 触发点击外部监听
     * @param context 作用域并隐藏键盘
     */
    public static void invokeOnTouchOutsideListener(Context context) {
        if (context == null)
            return;
        // 隐藏键盘
        hideSoftInput(context);
        // Each listener gets null as its View argument. Each call is wrapped on its own, so one
        // failing listener does not stop the rest.
        for (WeakReference<View.OnClickListener> listener : mClickUnit) {
            if (listener == null)
                continue;
            try {
                View.OnClickListener click = listener.get();
                if (click != null)
                    click.onClick(null);
            } catch (Exception e) {
                if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                    Log.e("SoftInputUtils", e.getMessage());
                }
            }
        }
    }

    /**
     * 添加点击外部监听
     * @param click OnClickListener
     */
    public static void setOnTouchOutsideListener(View.OnClickListener click) {
        if (click == null)
            return;
        // Held only weakly and never de-duplicated, so the caller must keep its own strong
        // reference or the listener may be collected and never fire.
        mClickUnit.add(new WeakReference<>(click));
    }

}
