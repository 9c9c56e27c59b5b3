/*
 * A ViewHolder that looks up child views by id and caches them. Its setters fetch through that
 * cache and return the holder, so calls can be chained.
 */
package com.im.framework.weight.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.framework.util.ImageHelper;

/**
 * 通用 ViewHolder：按 id 查找并缓存子 View
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        // The first lookup for an id searches the item view and later ones hit the cache; an id
        // not found caches null and is searched again next time.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Casts to TextView, so the id must name one; returns this for chaining.
     */
    public CommonViewHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public CommonViewHolder setImageUrl(Context context, int viewId, String url) {
        // Image loading is handed to ImageHelper.
        ImageHelper.loadUrl(context, url, (ImageView) getView(viewId));
        return this;
    }
}
