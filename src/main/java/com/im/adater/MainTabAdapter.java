/*
 * Builds bottom tab views from MainTab items for TabAdapter. getView inflates a fresh view showing
 * the tab's icon, its title and, for the "消息" and "通讯录" tabs, an unread badge. setSelected
 * switches the icon and title selection on an existing view and writes the state back into the
 * MainTab, so later getView calls draw the same state. A reselect is handled as a plain select.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.bean.MainTab;
import com.im.framework.weight.TabAdapter;
import com.dordabex.im.R;

public class MainTabAdapter extends TabAdapter<MainTab> {

    protected Context mContext;

    public MainTabAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, and a new view is inflated on every call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_bottoom, parent, false);
        if (view != null) {
            ImageView image = view.findViewById(R.id.iv_item_bot_icon);
            TextView textView = view.findViewById(R.id.tv_item_bot_title);
            TextView tvRed = view.findViewById(R.id.iv_red);

            MainTab tab = getItem(position);
            if (tab != null) {
                // Any exception while binding is swallowed, which leaves the view partly filled.
                try {
                    if (tab.isSelected()) {
                        image.setBackgroundResource(tab.getSelectImageRes());
                    } else {
                        image.setBackgroundResource(tab.getNormalImageRes());
                    }

                    textView.setSelected(tab.isSelected());
                    textView.setText(tab.getName());

                    if ("消息".equals(tab.getName()) || "通讯录".equals(tab.getName())) {
                        // 显示的时候，显示角标
                        tvRed.setVisibility(View.VISIBLE);
                        int unRead = tab.getUnRead();
                        // For counts, 0 hides the badge, 42 shows "42" and 150 shows "99+". A
                        // negative count also falls through to "99+" because it fails both earlier
                        // tests.
                        if (unRead == 0) {
                            // 当为0的时候 隐藏
                            tvRed.setVisibility(View.GONE);
                        } else if (unRead > 0 && unRead < 100) {
                            // 当大于0小于100的时候 显示
                            tvRed.setVisibility(View.VISIBLE);
                            tvRed.setText("" + unRead);
                        } else {
                            // 其他数值的时候显示为99+
                            tvRed.setVisibility(View.VISIBLE);
                            tvRed.setText("99+");
                        }
                    } else {
                        // Tabs with any other name never show the badge.
                        tvRed.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return view;
    }

    @Override
    public void setSelected(View view, boolean selected, int position) {
        if (view != null) {
            ImageView image = view.findViewById(R.id.iv_item_bot_icon);
            TextView textView = view.findViewById(R.id.tv_item_bot_title);

            textView.setSelected(selected);

            MainTab tab = getItem(position);
            if (tab != null) {
                if (selected) {
                    image.setBackgroundResource(tab.getSelectImageRes());
                } else {
                    image.setBackgroundResource(tab.getNormalImageRes());
                }

                // Keeps the model in step with the view so a later getView picks the matching
                // icon.
                tab.setSelected(selected);
            }
        }
    }

    @Override
    public void setReselected(View view, boolean selected, int position) {
        setSelected(view, selected, position);
    }
}
