/*
 * Binds friend rows sorted into letter sections by pinyin and answers section lookups by letter. A
 * row's section is the upper-cased first character of its pinyin. getPositionForSection scans for
 * a section's first row, getLastPositionForSection adds the section's size from getMap, and
 * bindData uses both to show the letter header and round the card edges. These results hold only
 * if rows of one section are contiguous in mData.
 */
package com.im.adater;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.im.bean.FridentListBean;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ListUtil;
import com.dordabex.im.R;

import io.rong.imkit1.base.adapter.CommonAdapter;
import io.rong.imkit1.base.adapter.ViewHolder;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import rxhttp.wrapper.utils.LogUtil;

public class SortAdapter extends CommonAdapter<FridentListBean.RecordsBean> {
    private final Context mContext;

    public SortAdapter(Context context, int layoutRes) {
        super(layoutRes);
        mContext = context;
    }

    /**
     * Example: pinyin "zhang" maps to section 'Z'.
     */
    public char getSectionForPosition(int position) {
        return mData.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * Linear scan that returns the first matching index, or -1 when no row has that letter.
     */
    public int getPositionForSection(char sectionIndex) {
        for (int i = 0; i < mData.size(); i++) {
            String pinyin = mData.get(i).getPinyin();
            char firstChar = pinyin.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example: section 'Z' starting at 4 with 3 rows in its map group gives 4 + (3 - 1) = 6. With
     * no map entry the offset stays 0, and an exception, such as from a null map, gives -1.
     */
    public int getLastPositionForSection(char sectionIndex) {
        try {
            for (int i = 0; i < mData.size(); i++) {
                String pinyin = mData.get(i).getPinyin();
                char firstChar = pinyin.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    int dxSize = 0;
                    if (!ListUtil.isEmpty(getMap().get(sectionIndex))) {
                        dxSize = getMap().get(sectionIndex).size() - 1;
                    }
                    return i + dxSize;
                }
            }
        } catch (Exception e) {
            return -1;
        }


        return -1;

    }

    /**
     * Groups every row by getPinyinFisrtChar on each call, and returns null for an empty list or
     * on failure. Each bind calls it at least once, so every bind regroups the whole list. The
     * lookups only line up when this key equals the upper-cased first pinyin character.
     */
    public Map<Character, List<FridentListBean.RecordsBean>> getMap() {
        try {
            if (ListUtil.isEmpty(mData)) {
                return null;
            }
            return mData.stream()
                    .collect(Collectors.groupingBy(FridentListBean.RecordsBean::getPinyinFisrtChar));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends to the current rows without clearing them.
     */
    public void updateDatas(List<FridentListBean.RecordsBean> datas) {
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void bindData(ViewHolder holder, FridentListBean.RecordsBean friendBean, int finalI) {
        try {
            // Uses the holder's layout position rather than the finalI argument.
            char sortKey = getSectionForPosition(holder.getLayoutPosition());
            List<FridentListBean.RecordsBean> sectionList = getMap().get(sortKey);

            // The first row always shows its letter header; a one-member section is fully rounded.
            if (holder.getLayoutPosition() == 0) {

                holder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
                if (sectionList != null && sectionList.size() == 1) {
                    holder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    holder.getView(R.id.ll_bg).setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                } else {
                    holder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_top_12);
                    holder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                }
            } else {

                // The first row of a later section also shows its header and takes its corner
                // shape from the section size.
                if (holder.getLayoutPosition() == getPositionForSection(sortKey)) {//分组首项显示首字母
                    if (sectionList != null && sectionList.size() == 1) {
                        holder.getView(R.id.ll_bg).setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                        holder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_top_12);
                        holder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.tv_key).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_key).setVisibility(View.GONE);


                    // Inner rows are white with a divider; the section's last row gets the bottom
                    // corners.
                    if (holder.getLayoutPosition() != getLastPositionForSection(sortKey)) {
                        //不是当前组最后一个的背景设置
                        holder.getView(R.id.ll_bg).setBackgroundResource(com.im.llm.R.drawable.shape_white);
                        holder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.ll_bg).setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                        holder.getView(io.rong.imkit1.R.id.v_line).setVisibility(View.GONE);
                    }

                }
            }


        // These steps share the try above, so an earlier failure skips them too and only logs the
        // message.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.item_checkBox);
        checkBox.setChecked(friendBean.isCheck());

        // tv_key text is set on every row; whether it is visible was decided above.
        holder.setText(R.id.tv_key, friendBean.getWord());
        holder.setText(io.rong.callkit.R.id.tv_name, friendBean.getNick());
        String img = friendBean.getImg();
        ImageHelper.loadUrl(mContext, img, (ImageView) holder.getView(R.id.iv_photo));
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }


    }




}
