/*
 * Binds group rows for a multi-select list: each row gets a background shape and divider chosen
 * from where it sits inside its run of equal suspension tags, an avatar combined from
 * comma-separated image URLs, a selection mark, and a name with the search keyword highlighted.
 * The caller owns the selectedMember list and the keyword set through setKeyWord. The adapter only
 * reads them while binding, so the caller must refresh the list after changing either. The
 * grouping logic compares each row's tag with its neighbours in the base adapter's items.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.bean.SBCDataBean;
import com.dordabex.im.databinding.ItemSbcFriendBinding;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.R;
import io.rong.imkit1.utils.RongUtils;

import java.util.ArrayList;

public class SBCGroupsListAdapter extends BaseQuickAdapter<SBCDataBean, SBCGroupsListAdapter.SBCFriendHolder> {
    /**
     * Shared with the caller and only queried with contains(), so whether a row shows as selected
     * depends on SBCDataBean equality.
     */
    ArrayList<SBCDataBean> selectedMember;
    /**
     * An empty keyword turns highlighting off; it is read only in onBindViewHolder.
     */
    public String mKeyWord = "";//搜索的关键字

    public SBCGroupsListAdapter(ArrayList<SBCDataBean> selectedMember) {

        this.selectedMember = selectedMember;
    }


    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @NonNull
    @Override
    protected SBCFriendHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ItemSbcFriendBinding binding = ItemSbcFriendBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SBCFriendHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull SBCFriendHolder holder, int i, SBCDataBean bean) {
        // For the first row, a different tag on the next row or a one-item list makes it a group
        // of one, with all corners rounded and no divider. Otherwise it opens a group, with top
        // corners and a divider, and a null tag also ends up there.
        if (i == 0) {//第一项
            if (bean.getSuspensionTag() != null && getItemCount() > (i + 1) && !bean.getSuspensionTag().equals(getItems().get(i + 1).getSuspensionTag())) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else if (bean.getSuspensionTag() != null && getItemCount() == 1) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else {
                holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_top_12);
                holder.binding.vLine.setVisibility(View.VISIBLE);
            }

        } else {

            //如果item的tag标记和前一项不一样,则说明是一个新的分组.则判断下一项是否和底下一项相等，
            if (bean.getSuspensionTag() != null && !bean.getSuspensionTag().equals(getItems().get(i - 1).getSuspensionTag())) {

                // Example with tags A, B, C at positions 0 to 2: row 1 differs from both
                // neighbours, so it is a one-row group with all corners rounded.
                if (getItemCount() > (i + 1) && !bean.getSuspensionTag().equals(getItems().get(i + 1).getSuspensionTag())) {

                    holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                    holder.binding.vLine.setVisibility(View.GONE);

                } else {

                    // A new group on the very last row can have no following rows, so it is also
                    // fully rounded.
                    if (i == getItemCount() - 1) {//最后一项,设置圆角
                        holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                        holder.binding.vLine.setVisibility(View.GONE);

                    } else {//否则设置顶部圆角,因为此时可以认为是分组的第一项
                        holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_top_12);
                        holder.binding.vLine.setVisibility(View.VISIBLE);
                    }
                }
            } else if (bean.getSuspensionTag() != null && getItemCount() > (i + 1) && !bean.getSuspensionTag().equals(getItems().get(i + 1).getSuspensionTag())) {//这一项是分组的最后一项

                // The same tag as the previous row but a different one on the next row marks the
                // closing row of a group, so only the bottom corners are rounded.
                holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_bottom_12);
                holder.binding.vLine.setVisibility(View.GONE);

            } else {

                // The last row of the whole list closes whatever group it belongs to.
                if (i == getItemCount() - 1) {//最后一项,设置底圆角

                    holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_bottom_12);
                    holder.binding.vLine.setVisibility(View.GONE);

                } else {

                    // Rows in the middle of a group are plain white and keep the divider.
                    holder.binding.content.setBackgroundResource(com.dv.indexlib.R.color.white);
                    holder.binding.vLine.setVisibility(View.VISIBLE);
                }

            }


        }
        // Any failure while building the avatar is swallowed, so the checkbox and name below are
        // still bound.
        try {
            String img = bean.getImg();
            // Each comma-separated entry becomes one tile of the combined avatar.
            String[] split = img.split(",");
            //合成群头像
            CombineBitmap.init(IMCenter.getInstance().getContext())
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(RongUtils.dip2px(120))
                    .setGap(RongUtils.dip2px(1))
                    .setGapColor(Color.parseColor("#F0F2F5"))
                    .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_group)
                    .setUrls(split)
                    .setImageView(holder.binding.ivAvatar)
                    .build();
        } catch (Exception e) {
        }


        // The checkbox state is shown through setSelected rather than a checked flag.
        holder.binding.rcCheckbox.setSelected(selectedMember.contains(bean));
        if (TextUtils.isEmpty(mKeyWord)) {
            holder.binding.tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        } else {
            String highlightText = mKeyWord;
            String fullText = TextUtils.isEmpty(bean.getName()) ? "" : bean.getName();
            // The match ignores case, and only the first occurrence is highlighted. Example:
            // keyword "an" in "Hannah" gives startIndex 1 and endIndex 3, so "H" is dark, "an" is
            // blue and "nah" is dark.
            int startIndex = fullText.toLowerCase().indexOf(highlightText.toLowerCase());
            // 结束位置
            int endIndex = startIndex + highlightText.length();
            if (startIndex < 0) {
                holder.binding.tvName.setText(fullText);
                return;
            }
            SpannableString spannableString = new SpannableString(fullText);
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#292A2D"));
            ForegroundColorSpan highlightColor = new ForegroundColorSpan(Color.parseColor("#478FFF"));
            // A match at index 0 has no prefix to colour.
            if (startIndex == 0) {
                spannableString.setSpan(highlightColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(textColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(highlightColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Colours the rest of the name after the match; this range is empty when the match
            // reaches the end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")), endIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.tvName.setText(spannableString);
        }

    }

    /**
     * Keeps the view binding so onBindViewHolder can reach the row's views directly.
     */
    public static class SBCFriendHolder extends RecyclerView.ViewHolder {
        public ItemSbcFriendBinding binding;

        public SBCFriendHolder(ItemSbcFriendBinding itemContactsBinding) {
            super(itemContactsBinding.getRoot());
            binding = itemContactsBinding;
        }
    }
}
