/*
 * Binds group members for a mention picker in the same card layout as the member list: rows are
 * sectioned by upper-cased pinyin initial, and each section's first, inner and last rows get
 * different backgrounds and dividers. The isMore flag shifts the mapping between layout positions
 * and mData. When it is false, bindData skips layout position 0 and every other row reads its
 * section from the index one below. When it is true, positions line up and each row's check box is
 * shown. setMore changes the flag and rebinds every row, so the offset and the check boxes switch
 * together.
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

public class SortGropMentionAdapter extends CommonAdapter<GroupData.Member> {
    private final Context mContext;
    /**
     * Also selects the row offset in bindData, not only check box visibility.
     */
    private boolean isMore;

    public SortGropMentionAdapter(Context context, int itemLayoutId, boolean isMore) {
        super(itemLayoutId);
        this.mContext = context;
        this.isMore = isMore;
    }


    /**
     * An empty pinyin makes charAt(0) throw; in bindData this call sits outside the try block, so
     * that exception is not swallowed there.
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
     * First index of the section plus group size minus one; for rows B, B, C, section C gives 2 +
     * 0 = 2. Returns -1 when the section is absent or a lookup throws.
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
     * Rebuilt from mData on every call; null for an empty list or a failed grouping.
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

    public void updateDatas(List<GroupData.Member> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void bindData(ViewHolder viewHolder, GroupData.Member sortBean, int position) {
        char pinyin;
        // Without isMore, layout position 0 binds nothing here, and layout position p reads its
        // section from mData index p - 1; for p = 3 that is index 2.
        if (!isMore) {
            if (viewHolder.getLayoutPosition() == 0) {
                return;
            } else {
                pinyin = getSectionForPosition(viewHolder.getLayoutPosition() - 1);
            }
        } else {
            pinyin = getSectionForPosition(viewHolder.getLayoutPosition());
        }
        try {
            List<GroupData.Member> list = getMap().get(pinyin);
            // The first data row, layout position 0 or 1 depending on isMore, always opens a card.
            if (viewHolder.getLayoutPosition() == (isMore ? 0 : 1)) {
                viewHolder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
                if (list != null && list.size() == 1) {
                    viewHolder.getView(R.id.ll_bg).setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                    viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                } else {
                    viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_top_12);
                    viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                }
            } else {
                // Compares the data index, not the layout position, with the section's first and
                // last indices, so the offset does not break the card shapes.
                if ((isMore ? viewHolder.getLayoutPosition() : viewHolder.getLayoutPosition() - 1) == getPositionForSection(pinyin)) {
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
                    if ((isMore ? viewHolder.getLayoutPosition() : viewHolder.getLayoutPosition() - 1) != getLastPositionForSection(pinyin)) {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(com.im.llm.R.drawable.shape_white);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                        viewHolder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    }
                }
            }
            // Only multi-select mode shows the check box; its checked state is still set from the
            // member either way.
            if (isMore) {
                viewHolder.setVisible(R.id.item_checkBox, true);
            } else {
                viewHolder.setVisible(R.id.item_checkBox, false);
            }
            viewHolder.setText(R.id.tv_key, sortBean.getWord());
            viewHolder.setText(io.rong.callkit.R.id.tv_name, sortBean.getNick());
            CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.item_checkBox);
            checkBox.setChecked(sortBean.isCheck());
            ImageHelper.loadUrl(mContext, sortBean.getUrl(), (ImageView) viewHolder.getView(R.id.iv_photo));
        } catch (Exception ignored) {

        }
    }

    public void setMore(boolean more) {
        isMore = more;
        notifyDataSetChanged();
    }
}
