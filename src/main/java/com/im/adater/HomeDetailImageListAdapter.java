/*
 * Binds a list of HomeDetailImageBean items to item views through BaseQuickAdapter.
 * onCreateViewHolder inflates the view binding, and onBindViewHolder loads the bean's image path
 * into the head image with Glide and shows a mask over selected items.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.im.bean.HomeDetailImageBean;
import com.dordabex.im.databinding.ItemHomeDetailImageBinding;

public class HomeDetailImageListAdapter extends BaseQuickAdapter<HomeDetailImageBean, HomeDetailImageListAdapter.HomeDetailImageViewHolder> {
    @Override
    protected void onBindViewHolder(HomeDetailImageViewHolder homeDetailImageViewHolder, int i, HomeDetailImageBean homeDetailImageBean) {
        // A null bean leaves the holder untouched, so a recycled view keeps the image and mask it
        // showed before.
        if (homeDetailImageBean != null) {
            Glide.with(homeDetailImageViewHolder.binding.ivHead.getContext())
                    .load(homeDetailImageBean.getImagePath())
                    .into(homeDetailImageViewHolder.binding.ivHead);
            // The mask's visibility follows isSelected on every bind, so changing a bean's flag
            // and rebinding its position updates it.
            if (homeDetailImageBean.isSelected()) {
                homeDetailImageViewHolder.binding.viewMask.setVisibility(View.VISIBLE);
            } else {
                homeDetailImageViewHolder.binding.viewMask.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected HomeDetailImageViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new HomeDetailImageViewHolder(ItemHomeDetailImageBinding.inflate(LayoutInflater.from(context), viewGroup, false));
    }

    /**
     * Keeps the inflated binding so each bind reaches the image and mask views without looking
     * them up again.
     */
    public static class HomeDetailImageViewHolder extends RecyclerView.ViewHolder {
        ItemHomeDetailImageBinding binding;
        public HomeDetailImageViewHolder(ItemHomeDetailImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
