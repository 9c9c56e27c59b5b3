/*
 * A ViewPager that takes no part in touch handling: it never intercepts or consumes events, so
 * pages change only through code such as setCurrentItem.
 */
package com.im.framework.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页 Tab 的 ViewPager：页面只由底部 Tab 切换，不响应左右滑动
 */
public class CommonViewPager extends ViewPager {

    public CommonViewPager(Context context) {
        super(context);
    }

    public CommonViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves touches to the page content and disables
        // swiping.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
