/*
 * Holds the tab items and creates and styles the tab views for TabSelector. Once
 * TabSelector.setAdapter has attached it, data changes rebuild every tab view through populate.
 * The selector calls setSelected and setReselected as tabs are chosen.
 */
package com.im.framework.weight;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * TabSelector 的数据与视图提供者
 */
public abstract class TabAdapter<T> {

    private final List<T> mData = new ArrayList<>();
    private TabSelector mSelector;

    public abstract View getView(int position, View convertView, ViewGroup parent);

    /** 选中状态改变时调用 */
    public abstract void setSelected(View view, boolean selected, int position);

    /** 再次点击已选中的 Tab 时调用 */
    public abstract void setReselected(View view, boolean selected, int position);

    /**
     * Copies the elements into its own list, so later edits to the caller's list do not reach the
     * tabs until setData is called again.
     */
    public void setData(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** 重新生成全部 Tab 视图（如角标数变化后） */
    public void notifyDataSetChanged() {
        // Before attachment, only the data changes.
        if (mSelector != null) {
            mSelector.populate();
        }
    }

    /**
     * Package-private, so only TabSelector in this package links itself.
     */
    void attach(TabSelector selector) {
        mSelector = selector;
    }
}
