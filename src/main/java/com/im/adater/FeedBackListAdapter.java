/*
 * Lists plain strings, one text row each, and reports row taps through an optional listener as
 * position then view. setDatas replaces the held list with the caller's list, updateDatas appends
 * to whichever list is held, and both redraw all rows.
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

public class FeedBackListAdapter extends RecyclerView.Adapter<FeedBackListAdapter.FeedBookViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Starts as the adapter's own empty list. setDatas swaps it for the caller's list, after which
     * updateDatas appends into that caller's list.
     */
    protected List<String> mDatas;
    public FeedBackListAdapter(Context context) {
        this.mContext=context;
        mDatas=new ArrayList<>();
        mInflater=LayoutInflater.from(context);
    }
    public List<String> getDatas() {
        return mDatas;
    }
    public FeedBackListAdapter setDatas(List<String> datas) {
        // The held list is emptied before it is replaced, so a list given by an earlier setDatas
        // call is cleared for its owner too.
        mDatas.clear();
        mDatas = datas;
        notifyDataSetChanged();
        return this;
    }
    public FeedBackListAdapter updateDatas(List<String> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }
    @Override
    public FeedBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedBookViewHolder(mInflater.inflate(R.layout.item_feedback,parent,false));
    }

    @Override
    public void onBindViewHolder(FeedBookViewHolder holder, int position) {
        String fbBean = mDatas.get(position);
        holder.tvContent.setText(fbBean);
        // The bound position is kept on the row view and read back on click, so the click reports
        // the row's latest bound position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos= (int) view.getTag();
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.itemClick(pos,view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener=listener;
    }
    public static class FeedBookViewHolder extends RecyclerView.ViewHolder{
        public TextView tvContent;
        public FeedBookViewHolder(View view){
            super(view);
            // The text view id comes from the sight library's R class, not from this module's.
            tvContent=view.findViewById(io.rong.sight.R.id.tv_content);

        }
    }

    public interface OnItemClickListener {
        void itemClick(int position, View view);
    }

}
