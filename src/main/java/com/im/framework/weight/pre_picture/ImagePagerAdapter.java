/*
 * Supplies preview pages, one per URL. Each holder inflates the preview item layout, and binding
 * loads that position's URL into the item's photoView through ImageHelper. The list reference is
 * kept as given, so later edits show only after a notify call.
 */
package com.im.framework.weight.pre_picture;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.framework.databinding.ItemImagePreviewBinding;
import com.im.framework.util.ImageHelper;

import java.util.ArrayList;

/**
 * 大图预览的 ViewPager2 适配器，每页一个可缩放的 PhotoView
 */
public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageHolder> {

    private final ArrayList<String> mUrls;

    public ImagePagerAdapter(ArrayList<String> urls) {
        mUrls = urls;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        return new ImageHolder(ItemImagePreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageHelper.loadUrl(holder.itemView.getContext(), mUrls.get(position), holder.binding.photoView);
    }

    @Override
    public int getItemCount() {
        return mUrls.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemImagePreviewBinding binding;

        ImageHolder(ItemImagePreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
