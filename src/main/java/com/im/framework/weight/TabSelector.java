/*
 * A horizontal bar of equal-width tabs whose views come from a TabAdapter. setAdapter links the
 * adapter back to the bar and builds the tabs. Each tab's click goes to setCurrentTab, which
 * styles the tabs through the adapter and then notifies the listener. The bar itself keeps only
 * the selected index.
 */
package com.im.framework.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部 Tab 栏：由 TabAdapter 提供每个 Tab 的视图，各 Tab 等宽
 */
public class TabSelector extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        default void onTabReselected(int position) {
        }
    }

    private TabAdapter<?> mAdapter;
    private OnTabSelectedListener mListener;
    /**
     * -1 until the first setCurrentTab, so before that call no tab is styled as selected.
     */
    private int mSelected = -1;

    public TabSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(TabAdapter<?> adapter) {
        mAdapter = adapter;
        // Attaching before populate lets later notifyDataSetChanged calls reach this bar.
        adapter.attach(this);
        populate();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mSelected;
    }

    /**
     * 选中 position，其余 Tab 一律取消选中；已选中时按“再次点击”处理
     */
    public void setCurrentTab(int position) {
        // Choosing the current tab again goes to the reselect path instead of restyling.
        if (position == mSelected) {
            mAdapter.setReselected(getChildAt(position), true, position);
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // Every other child is deselected, not just the previous one; setCurrentTab(2) with 4 tabs
        // deselects 0, 1 and 3.
        for (int i = 0; i < getChildCount(); i++) {
            if (i != position) {
                mAdapter.setSelected(getChildAt(i), false, i);
            }
        }
        mSelected = position;
        // position must be a valid child index.
        mAdapter.setSelected(getChildAt(position), true, position);
        if (mListener != null) {
            mListener.onTabSelected(position);
        }
    }

    void populate() {
        // Rebuilds from scratch, with no view reuse (convertView is null).
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tab = mAdapter.getView(i, null, this);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            // Zero width with weight 1 gives each tab an equal share of the bar.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
