/*
 * Shows a list of option labels as rows and reports taps, with the row's position, through an
 * OnItemClickListener. Each bind sets the text and, for four known labels, the text colour and
 * whether a divider line or a spacer is visible. setDatas replaces the labels and updateDatas
 * appends to them, and both return the adapter for chaining.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class ItemOptionListAdapter extends RecyclerView.Adapter<ItemOptionListAdapter.FeedBookViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<String> mDatas;

    public ItemOptionListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public ItemOptionListAdapter setDatas(List<String> datas) {
        // Copies before clearing so that passing getDatas() itself does not empty the list before
        // it is added back.
        List<String> newDatas = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(newDatas);
        notifyDataSetChanged();
        return this;
    }

    public ItemOptionListAdapter updateDatas(List<String> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public FeedBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBookViewHolder(mInflater.inflate(R.layout.item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedBookViewHolder holder, final int position) {
        String key = mDatas.get(position);
        holder.tvContent.setText(key);
        // Labels other than these four get only their text and keep the colour and visibility a
        // recycled holder last had. "删除" is the only red label, and "取消" is the only one that
        // shows the spacer and hides the line.
        switch (key) {
            case "删除":
                holder.vSpace.setVisibility(View.GONE);
                holder.vline.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getColor(R.color.color_theme_red));
                break;
            case "取消":
                holder.vSpace.setVisibility(View.VISIBLE);
                holder.vline.setVisibility(View.GONE);
                holder.tvContent.setTextColor(mContext.getColor(R.color.color_2c2a29));
                break;
            case "复制":
                holder.vSpace.setVisibility(View.GONE);
                holder.vline.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getColor(R.color.color_2c2a29));
                break;
            case "举报":
                holder.vSpace.setVisibility(View.GONE);
                holder.vline.setVisibility(View.VISIBLE);
                holder.tvContent.setTextColor(mContext.getColor(R.color.color_2c2a29));
                break;
        }
        // The position goes into the view's tag and is read back at click time. It is rewritten on
        // every bind, so a recycled view reports its current row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // A tap before a listener is set is ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.itemClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class FeedBookViewHolder extends RecyclerView.ViewHolder {

        public TextView tvContent;
        public View vline;
        public View vSpace;

        public FeedBookViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            vline = (View) itemView.findViewById(io.rong.imkit1.R.id.v_line);
            vSpace = (View) itemView.findViewById(R.id.v_space);
        }
    }

    /**
     * Can be replaced, or cleared with null, at any time, because the click handler reads the
     * field on each tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, View view);
    }
}
