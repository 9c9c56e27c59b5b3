/*
 * Adapter for a blocked-users list drawn as grouped cards: consecutive rows with equal suspension
 * tags form one section, and each row's background and divider depend on where it sits in that
 * section. A row alone in its section gets the fully rounded background and no divider. The first
 * of several rows gets top-rounded corners with a divider, the last gets bottom-rounded corners
 * with none, and middle rows are plain white with a divider. Avatar and nickname are then bound
 * for every row.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.bean.BlackManBean;
import com.dordabex.im.databinding.ItemBlackManBinding;

import io.rong.imkit1.R;

public class BlackListAdapter extends BaseQuickAdapter<BlackManBean, BlackListAdapter.SBCFriendHolder> {
    @Override
    protected SBCFriendHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        ItemBlackManBinding binding = ItemBlackManBinding.inflate(LayoutInflater.from(context),parent,false);
        SBCFriendHolder holder = new SBCFriendHolder(binding);
        return holder;
    }

    @Override
    protected void onBindViewHolder(SBCFriendHolder holder, int position, BlackManBean blackManBean) {
        // Example with tags A, A, B: row 0 matches its next neighbour, so it falls to the
        // top-rounded case. Row 1 equals its previous row but differs from the next, so it gets
        // the bottom-rounded case. Row 2 differs from its previous row and is last, so it is fully
        // rounded.
        if (position==0){
            if (blackManBean.getSuspensionTag()!= null && getItemCount() > position + 1 && !blackManBean.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            }else if (blackManBean.getSuspensionTag()!= null && getItemCount() ==1){
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            }else{
                holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_top_12);
                holder.binding.vLine.setVisibility(View.VISIBLE);
            }
        }else {
            // A row that differs from both neighbours is a section of one and is fully rounded.
            if (blackManBean.getSuspensionTag()!= null && !blackManBean.getSuspensionTag().equals(getItems().get(position - 1).getSuspensionTag()) && getItemCount() > position + 1 && !blackManBean.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())) {
                holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                holder.binding.vLine.setVisibility(View.GONE);
            }else if (blackManBean.getSuspensionTag()!= null && !blackManBean.getSuspensionTag().equals(getItems().get(position - 1).getSuspensionTag())) {
                if (position == getItemCount() - 1) {
                    holder.binding.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                    holder.binding.vLine.setVisibility(View.GONE);
                }
                else {
                    holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_top_12);
                    holder.binding.vLine.setVisibility(View.VISIBLE);
                }
            }else{
                // Reached when the tag equals the previous row's tag or is null; a null tag skips
                // the next-row comparison and is judged only by whether it is the last row.
                if (blackManBean.getSuspensionTag()!= null && getItemCount() > position + 1 &&!blackManBean.getSuspensionTag().equals(getItems().get(position + 1).getSuspensionTag())){
                    holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_bottom_12);
                    holder.binding.vLine.setVisibility(View.GONE);
                }else {
                    if (position == getItemCount() - 1){
                        holder.binding.content.setBackgroundResource(com.dordabex.im.R.drawable.shape_ffffff_bottom_12);
                        holder.binding.vLine.setVisibility(View.GONE);
                    }
                    else {
                        holder.binding.content.setBackgroundResource(com.dv.indexlib.R.color.white);
                        holder.binding.vLine.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Avatars show the default user icon both while loading and on failure, and Glide caches
        // them on disk in both original and transformed form.
        RequestBuilder<Drawable> apply = Glide.with(getContext()).load(blackManBean.getAvatarUrl())
                .placeholder(com.dordabex.im.R.drawable.ic_user_default)
                .error(com.dordabex.im.R.drawable.ic_user_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()  //不显示动画效果
                .thumbnail(1.0f);
        apply.into(holder.binding.ivAvatar);
        // A null or empty nickname is shown as an empty string.
        holder.binding.tvName.setText(TextUtils.isEmpty(blackManBean.getNickname()) ? "" : blackManBean.getNickname());
    }
    public static class SBCFriendHolder extends RecyclerView.ViewHolder {
        public ItemBlackManBinding binding;
        public SBCFriendHolder(ItemBlackManBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
