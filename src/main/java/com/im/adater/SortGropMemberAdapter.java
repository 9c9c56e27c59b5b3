/*
 * Binds group members into rows sectioned by the upper-cased first letter of each member's pinyin,
 * drawing each section as one rounded card. bindData finds a row's section from its layout
 * position, then uses getPositionForSection, getLastPositionForSection and the grouping from
 * getMap to tell whether the row opens, closes or sits inside its card, and picks the background
 * and divider to match. These lookups assume mData is sorted so that each section's rows are
 * contiguous. setDatas replaces the rows, updateDatas appends them, and both rebind every row.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.bean.GroupData;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ListUtil;
import com.dordabex.im.R;

import io.rong.imkit1.base.adapter.CommonAdapter;
import io.rong.imkit1.base.adapter.ViewHolder;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SortGropMemberAdapter extends CommonAdapter<GroupData.Member> {

    private final Context mContext;

    public SortGropMemberAdapter(Context context, int itemLayoutId) {
        super(itemLayoutId);
        this.mContext = context;
    }

    /**
     * Upper-casing puts a lowercase and an uppercase initial in the same section; an empty pinyin
     * makes charAt(0) throw.
     */
    public char getSectionForPosition(int position) {
        return mData.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * Linear scan for the section's first row, or -1 when no row matches.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getPinyin().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the section's group size minus one to its first index, which gives the last index only
     * while the section's rows are contiguous; for rows A, B, B, B, section B starts at 1 with a
     * group of 3, giving 1 + 2 = 3. Returns -1 when the section is absent or a lookup throws.
     */
    public int getLastPositionForSection(char section) {
        try {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getPinyin().toUpperCase().charAt(0) == section) {
                    return i + (ListUtil.isEmpty(getMap().get(section)) ? 0 : (getMap().get(section).size() - 1));
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }


    /**
     * Groups every row by its first pinyin character and rebuilds the map on each call; returns
     * null for an empty list or if grouping throws.
     */
    public Map<Character, List<GroupData.Member>> getMap() {
        try {
            if (ListUtil.isEmpty(mData)) {
                return null;
            }
            return mData.stream().collect(Collectors.groupingBy(GroupData.Member::getPinyinFisrtChar));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces the rows with datas, which must be in section order.
     */
    public void setDatas(List<GroupData.Member> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so the new rows must continue the section order of the rows
     * already held.
     */
    public void updateDatas(List<GroupData.Member> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void bindData(ViewHolder viewHolder, GroupData.Member sortBean, int position) {
        try {
            // Sections come from the holder's layout position, not the position argument; any
            // exception in this block, including a null map, leaves the row with whatever views it
            // already had.
            char pinyin = getSectionForPosition(viewHolder.getLayoutPosition());
            List<GroupData.Member> list = getMap().get(pinyin);
            // The top row always opens a card: a one-member section gets the fully rounded shape
            // and no divider, a larger one gets a top-rounded shape with a divider.
            if (viewHolder.getLayoutPosition() == 0) {
                viewHolder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
                if (list != null && list.size() == 1) {
                    viewHolder.getView(R.id.ll_bg).setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                    viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_top_12);
                    viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                }
            } else {
                if (viewHolder.getLayoutPosition() == getPositionForSection(pinyin)) {
                    if (list != null && list.size() == 1) {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    } else {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_top_12);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    viewHolder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.tv_key).setVisibility(View.GONE);
                    // Inner rows get a plain white background with a divider, and the section's
                    // last row gets the bottom-rounded shape without one, closing the card.
                    if (viewHolder.getLayoutPosition() != getLastPositionForSection(pinyin)) {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(com.im.llm.R.drawable.shape_white);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    }
                }
            }
            TextView name = (TextView) viewHolder.getView(io.rong.callkit.R.id.tv_name);
            name.setText(sortBean.getNick());
            viewHolder.setText(R.id.tv_key, sortBean.getWord());
            CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_checkBox);
            checkBox.setChecked(sortBean.isCheck());
            // Members flagged by isUnAvalable get dark text and a fully opaque photo; all others
            // are greyed out with the photo at half alpha.
            if (sortBean.isUnAvalable()) {
                name.setTextColor(Color.parseColor("#292A2D"));
                viewHolder.getView(R.id.iv_photo).setAlpha(1.0f);
            } else {
                name.setTextColor(Color.GRAY);
                viewHolder.getView(R.id.iv_photo).setAlpha(0.5f);
            }
            ImageHelper.loadUrl(mContext, sortBean.getUrl(), (ImageView) viewHolder.getView(R.id.iv_photo));
        } catch (Exception ignored) {

        }
    }
}
