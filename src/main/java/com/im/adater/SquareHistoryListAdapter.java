/*
 * Shows a list of history strings, one title per row, and forwards row taps to a single listener.
 * setDatas replaces the rows, updateDatas appends them and clear empties them, and each rebinds
 * every row; the first two return the adapter so calls can be chained. Each bound row stores its
 * position as a view tag, which the click handler reads back and passes to the listener.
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

public class SquareHistoryListAdapter extends RecyclerView.Adapter<SquareHistoryListAdapter.SquareHistoryViewHolder> {


    protected List<String> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public SquareHistoryListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<String> getDatas() {
        return mDatas;
    }

    public SquareHistoryListAdapter setDatas(List<String> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquareHistoryListAdapter updateDatas(List<String> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public SquareHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SquareHistoryViewHolder(mInflater.inflate(R.layout.item_square_history, parent, false));
    }

    @Override
    public void onBindViewHolder(SquareHistoryViewHolder holder, final int position) {

        String data = mDatas.get(position);

        holder.tvTitle.setText(data);
        // The tag holds the position at bind time; the click handler below reads it instead of the
        // captured parameter.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = (int) v.getTag();
                // Taps are dropped when no listener is set.
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(SquareHistoryListAdapter.this, v, position);
                }
            }
        });
    }

    /**
     * Always zero; this adapter has no header rows.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public interface OnItemChildClickListener {

        void onItemChildClick(SquareHistoryListAdapter adapter, View view, int position);

    }

    public static class SquareHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public SquareHistoryViewHolder(View view) {
            super(view);
            // The title view id comes from a separate resource package, so item_square_history
            // must contain a view with that id.
            tvTitle = view.findViewById(io.rong.sight.R.id.tv_title);
        }
    }
}
