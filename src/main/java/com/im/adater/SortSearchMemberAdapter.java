/*
 * Binds member search results in the grouped card layout: rows are sectioned by upper-cased pinyin
 * initial, and each section is drawn as one rounded card whose first row shows the section key.
 * bindData relies on getPositionForSection, getLastPositionForSection and getMap, which all read
 * mData and assume each section's rows are contiguous. Rows are added through updateDatas, which
 * appends them and rebinds all rows.
 */
package com.im.adater;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.im.bean.GroupData;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ListUtil;
import com.dordabex.im.R;

import io.rong.imkit1.base.adapter.CommonAdapter;
import io.rong.imkit1.base.adapter.ViewHolder;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SortSearchMemberAdapter extends CommonAdapter<GroupData.Member> {

    private final Context mContext;

    public SortSearchMemberAdapter(Context context, int itemLayoutId) {
        super(itemLayoutId);

        this.mContext = context;
    }

    /**
     * Upper-casing makes a and A the same section; an empty pinyin throws from charAt(0).
     */
    public char getSectionForPosition(int position) {
        return mData.get(position).getPinyin().toUpperCase().charAt(0);
    }

    public int getPositionForSection(char section) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getPinyin().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Section start plus group size minus one; for rows A, A, C, C, section C gives 2 + 1 = 3.
     * Returns -1 when the section is missing or a lookup throws.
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
     * Recomputed from mData on each call; null for an empty list or when grouping throws, which
     * bindData meets as an exception.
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
     * Appended rows must keep the section order, since the first and last section indices are
     * derived from position.
     */
    public void updateDatas(List<GroupData.Member> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void bindData(ViewHolder viewHolder, GroupData.Member sortBean, int position) {
        try {
            // Any exception in this block skips the rest of the binding for this row, leaving its
            // previous text, check state and image.
            char pinyin = getSectionForPosition(viewHolder.getLayoutPosition());
            List<GroupData.Member> list = getMap().get(pinyin);
            // Row 0 always opens a card: one-member sections are fully rounded with no divider,
            // larger ones are top-rounded with a divider.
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
                    // Inner rows are plain white with a divider; the section's last row is
                    // bottom-rounded without one.
                    if (viewHolder.getLayoutPosition() != getLastPositionForSection(pinyin)) {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(com.im.llm.R.drawable.shape_white);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    }
                }
            }
            viewHolder.setText(R.id.tv_key, sortBean.getWord());
            viewHolder.setText(io.rong.callkit.R.id.tv_name, sortBean.getNick());
            CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_checkBox);
            // The check box is set from the member's check flag on every bind, because recycled
            // holders keep the previous row's checked state.
            checkBox.setChecked(sortBean.isCheck());
            ImageHelper.loadUrl(mContext, sortBean.getUrl(), (ImageView) viewHolder.getView(R.id.iv_photo));
        } catch (Exception ignored) {

        }
    }

}
