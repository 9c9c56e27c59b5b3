/*
 * Shows a list of image URL strings, one image view per item, and hands each URL to
 * ImageHelper.loadUrl. setDatas replaces the whole list and updateDatas appends to it, and both
 * refresh every row.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.framework.util.ImageHelper;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageListHolder> {
    protected Context mContext;
    protected List<String> mDatas;
    protected LayoutInflater mInflater;

    public ImageListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ImageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageListHolder(mInflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageListHolder holder, int position) {
        ImageHelper.loadUrl(mContext, mDatas.get(position), holder.ivImg);
    }

    public void setDatas(List<String> datas) {
        // Copying first keeps the contents when the caller passes this adapter's own list, which
        // clear would otherwise empty before addAll reads it.
        List<String> copy = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public void updateDatas(List<String> datas) {
        // The list is appended as given, without a copy. The full-refresh notify rebinds every
        // row, not just the new ones.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ImageListHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg;

        public ImageListHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
