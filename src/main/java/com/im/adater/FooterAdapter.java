/*
 * Each setter stores its value and calls notifyDataSetChanged, so the single row is rebound or
 * removed at once.
 */
package com.im.adater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.databinding.LayoutTotalFridentBinding;
import com.im.framework.util.StringUtil;

/**
 * 通讯录列表底部的一行：好友总数；隐藏时没有行
 */
public class FooterAdapter extends RecyclerView.Adapter<FooterAdapter.FooterHolder> {

    /**
     * Boxed so it can be unset; a null count is shown as 0.
     */
    private Integer mCount;
    private boolean mHidden;

    public void setCount(Integer count) {
        mCount = count;
        notifyDataSetChanged();
    }

    public void setHidden(boolean hidden) {
        mHidden = hidden;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FooterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FooterHolder(LayoutTotalFridentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FooterHolder holder, int position) {
        // For example, setCount(12) shows "12位联系人" and setCount(null) shows "0位联系人".
        holder.binding.tvTotal.setText(StringUtil.format("%d位联系人", mCount == null ? 0 : mCount));
    }

    @Override
    public int getItemCount() {
        // While hidden there are zero items, so nothing is bound; the count is kept and shows
        // again when the row is unhidden.
        return mHidden ? 0 : 1;
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach tvTotal without view lookups.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        final LayoutTotalFridentBinding binding;

        FooterHolder(LayoutTotalFridentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
