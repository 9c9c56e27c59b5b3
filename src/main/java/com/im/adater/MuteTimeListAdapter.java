/*
 * Shows a list of mute-duration choices as rows with a title, a check icon on each selected entry
 * and a divider under every row but the last. The caller supplies the beans through setDatas or
 * updateDatas and handles taps through OnItemClickListener. The adapter never changes which bean
 * is selected itself, so a new choice shows only after the caller updates the beans and the list
 * is rebound.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.MuteSelectBean;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class MuteTimeListAdapter extends RecyclerView.Adapter<MuteTimeListAdapter.MuteTimeViewHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<MuteSelectBean> mDatas;
    private MuteTimeListAdapter.OnItemClickListener mOnItemClickListener;

    public MuteTimeListAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList();
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Empties the list held until now and then keeps the caller's list itself. Later updateDatas
     * calls therefore append into that caller-owned list, and a list passed to an earlier setDatas
     * call ends up empty.
     */
    public MuteTimeListAdapter setDatas(List<MuteSelectBean> data) {
        mDatas.clear();
        mDatas = data;
        notifyDataSetChanged();
        return this;
    }

    public List<MuteSelectBean> getDatas() {
        return mDatas;
    }

    public MuteTimeListAdapter updateDatas(List<MuteSelectBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public MuteTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MuteTimeViewHolder(mInflater.inflate(R.layout.item_mute_time, parent, false));
    }

    @Override
    public void onBindViewHolder(MuteTimeViewHolder holder, int pos) {
        MuteSelectBean bean = mDatas.get(pos);
        holder.tvContent.setText(bean.getTitle());
        // The row position is stored as a tag and read back at click time, so each rebind
        // refreshes the index the listener receives.
        holder.itemView.setTag(pos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.itemClick(pos, view);
                }
            }
        });
        // With three titles, only position 2 hides its divider.
        if (pos == mDatas.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        if (bean.isSelected()) {
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelected.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the title text, divider and check icon, looked up once per inflated row.
     */
    public static class MuteTimeViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public View vLine;
        public ImageView ivSelected;

        public MuteTimeViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(io.rong.sight.R.id.tv_content);
            vLine = itemView.findViewById(io.rong.imkit1.R.id.v_line);
            ivSelected = itemView.findViewById(R.id.iv_seleted);
        }
    }

    public void setOnItemClickListener(MuteTimeListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos, View view);
    }
}
