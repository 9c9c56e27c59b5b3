/*
 * A RecyclerView adapter that hands both layout choice and binding to one listener. The listener
 * maps a view type to a layout resource for inflation and fills a CommonViewHolder with the item
 * at each position.
 */
package com.im.framework.weight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：布局和绑定都交给 OnBindDataListener
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    public interface OnBindDataListener<T> {
        void onBindViewHolder(T model, CommonViewHolder viewHolder, int type, int position);

        int getLayoutId(int type);
    }

    private List<T> mData;
    private final OnBindDataListener<T> mListener;

    public CommonAdapter(List<T> data, OnBindDataListener<T> listener) {
        // The list is held, not copied, so edits to it appear after a notify call.
        mData = data;
        mListener = listener;
    }

    /** 换成 data（直接持有该列表）并刷新 */
    public void setNewData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** 当前显示的列表 */
    public List<T> getData() {
        return mData;
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, as RecyclerView
        // requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(mListener.getLayoutId(viewType), parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        // The base getItemViewType returns 0, so the listener sees type 0 unless a subclass
        // overrides it.
        mListener.onBindViewHolder(mData.get(position), holder, getItemViewType(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mData == null ? 0 : mData.size();
    }
}
