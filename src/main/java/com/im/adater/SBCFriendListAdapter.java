/*
 * Renders a selectable friend list grouped by suspension tag, drawing each group as one card of
 * rows and colouring the searched keyword inside each name. Each row's background and divider
 * depend on comparing its tag with its neighbours in getItems(). The check mark mirrors membership
 * in the selectedMember list shared with the caller, which the adapter only reads. Selection
 * changes show after the caller edits that list and the rows are rebound.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.bean.SBCDataBean;
import com.dordabex.im.databinding.ItemSbcFriendBinding;

import io.rong.imkit1.R;

import java.util.ArrayList;

public class SBCFriendListAdapter extends BaseQuickAdapter<SBCDataBean, SBCFriendListAdapter.SBCFriendHolder> {
    /**
     * Search text set through setKeyWord; empty means names are shown unhighlighted. Setting it
     * does not rebind, so it takes effect on the next bind.
     */
    public String mKeyWord = "";
    /**
     * Shared with the caller by reference. Membership is checked with contains, so it relies on
     * SBCDataBean equality.
     */
    ArrayList<SBCDataBean> selectedMember;

    public SBCFriendListAdapter(ArrayList<SBCDataBean> selectedMember) {
        this.selectedMember = selectedMember;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
    }


    @Override
    protected SBCFriendHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemSbcFriendBinding binding = ItemSbcFriendBinding.inflate(LayoutInflater.from(context), parent, false);
        return new SBCFriendHolder(binding);

    }

    @Override
    protected void onBindViewHolder(SBCFriendHolder holder, int position, SBCDataBean item) {

        // 按分组的首尾位置设置圆角背景和分割线
        if (position == 0) {
            // Example with tags A, A, B: row 0 matches its successor and takes the top shape with
            // a divider. Row 1 matches its predecessor but not its successor, so it takes the
            // bottom shape without a divider. Row 2 starts a new group at the end and is fully
            // rounded.
            if (item.getSuspensionTag() != null && getItemCount() > position + 1 && !item.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else if (item.getSuspensionTag() != null && getItemCount() == 1) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else {
                holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_top_12);
                holder.binding.vLine.setVisibility(View.VISIBLE);
            }
        } else {
            // A row whose tag differs from both neighbours is a one-row group and gets the fully
            // rounded shape.
            if (item.getSuspensionTag() != null && !item.getSuspensionTag().equals(getItems().get(position - 1).getSuspensionTag())
                    && getItemCount() > position + 1 && !item.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else if (item.getSuspensionTag() != null && !item.getSuspensionTag().equals(getItems().get(position - 1).getSuspensionTag())) {
                if (position == getItemCount() - 1) {
                    holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                    holder.binding.vLine.setVisibility(View.GONE);
                } else {
                    holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_top_12);
                    holder.binding.vLine.setVisibility(View.VISIBLE);
                }
            } else if (item.getSuspensionTag() != null && getItemCount() > position + 1 && !item.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_bottom_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else if (position == getItemCount() - 1) {
                holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_bottom_12);
                holder.binding.vLine.setVisibility(View.GONE);
            } else {
                holder.binding.content.setBackgroundResource(com.dv.indexlib.R.color.white);
                holder.binding.vLine.setVisibility(View.VISIBLE);
            }

        }

        Glide.with(getContext()).load(item.getImg())
                //设置占位图
                .placeholder(com.dordabex.im.R.drawable.ic_user_default)
                //设置错误图
                .error(com.dordabex.im.R.drawable.ic_user_default)
                //图片的缓存策略
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                //不使用过渡动画
                .dontAnimate()
                //缩略图
                .thumbnail(1)
                .into(holder.binding.ivAvatar);

        // Selection is looked up on every bind, so the check mark stays correct when holders are
        // recycled.
        if (selectedMember.contains(item)) {
            holder.binding.rcCheckbox.setSelected(true);
        } else {
            holder.binding.rcCheckbox.setSelected(false);
        }

        if (TextUtils.isEmpty(mKeyWord)) {
            holder.binding.tvName.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        } else {
            String keyWord = mKeyWord;
            String name = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
            // Matching ignores case, but the colour spans are applied to the original name. For
            // example, name "Alice" with keyword "LI" gives keyIndex 1 and searchLastIndex 3, so
            // "li" is blue and the rest is dark.
            int keyIndex = name.toLowerCase().indexOf(keyWord.toLowerCase());
            int searchLastIndex = keyIndex + keyWord.length();
            // With no match the plain name is shown; the return only skips the span building,
            // which is the last step of the bind.
            if (keyIndex < 0) {
                holder.binding.tvName.setText(name);
                return;
            }
            SpannableString ss = new SpannableString(name);
            ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(Color.parseColor("#292A2D"));
            ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#478FFF"));

            // A match at the start needs no leading span; otherwise the text before the match gets
            // the dark colour.
            if (keyIndex == 0) {
                ss.setSpan(blueColorSpan, keyIndex, searchLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(grayColorSpan, 0, keyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(blueColorSpan, keyIndex, searchLastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")), searchLastIndex, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.binding.tvName.setText(ss);
        }


    }


    public static class SBCFriendHolder extends RecyclerView.ViewHolder {
        public ItemSbcFriendBinding binding;

        public SBCFriendHolder(ItemSbcFriendBinding itemContactsBinding) {
            super(itemContactsBinding.getRoot());
            this.binding = itemContactsBinding;
        }
    }
}
