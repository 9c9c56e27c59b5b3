/*
 * Binds a list of FileBean items into rows that each show a thumbnail, a time label (only when the
 * type is 1) and a selection-count badge. The caller fills the list with setDatas or updateDatas,
 * and RecyclerView then calls onCreateViewHolder and onBindViewHolder for each row. A bind either
 * redraws the whole row or, when given the payload "refresh_tvNum", only the badge. Row taps go to
 * the listener set with setOnItemChildClickListener, along with the row's position.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.FileBean;
import com.im.framework.util.ImageHelper;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.ImageListHolder> {

    protected LayoutInflater mInflater;
    protected List<FileBean> mDatas;

    protected Context mContext;

    public FileListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public ImageListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageListHolder(mInflater.inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageListHolder holder, final int position1, List<Object> payloads) {
        final FileBean bean = mDatas.get(position1);
        // A full bind runs when there are no payloads or when the first payload is not
        // "refresh_tvNum". Only the first payload is checked, so a payload list that starts with
        // any other value redraws the whole row.
        if (payloads.isEmpty() || !"refresh_tvNum".equals(payloads.get(0))) {
            if (bean.getType() == 1) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(bean.getTimeTxT());
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }

            // A count above zero is shown as its number on one badge background, so 3 shows "3".
            // Zero or less clears the text and switches to the other background.
            if (bean.getSelectedNum() > 0) {
                holder.tvNum.setBackgroundResource(R.drawable.stroke_478fff_ffffff_1_12);
                holder.tvNum.setText(String.format("%d", bean.getSelectedNum()));
            } else {
                holder.tvNum.setText("");
                holder.tvNum.setBackgroundResource(R.drawable.stroke_66a4a6aa_ffffff_1_12);
            }

            ImageHelper.loadUrl(mContext, bean.getFilePath(), holder.ivImg);

            // The position at bind time is kept in the tag and read back on tap, so the listener
            // gets the index this row was last fully bound with.
            holder.itemView.setTag(position1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();

                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(FileListAdapter.this, v, position);
                    }

                }
            });
        } else {
            // On a badge-only refresh, the image, time label and click listener from the last full
            // bind are left as they are, so the thumbnail is not loaded again.
            if (bean.getSelectedNum() > 0) {
                holder.tvNum.setBackgroundResource(R.drawable.stroke_478fff_ffffff_1_12);
                holder.tvNum.setText(String.format("%d", bean.getSelectedNum()));
            } else {
                holder.tvNum.setText("");
                holder.tvNum.setBackgroundResource(R.drawable.stroke_66a4a6aa_ffffff_1_12);
            }

        }

    }


    /**
     * With no payloads this passes an empty list on, which always takes the full-bind path.
     */
    @Override
    public void onBindViewHolder(ImageListHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    /**
     * Copies the given items into the adapter's own list, so the caller's list is not held, then
     * redraws every row.
     */
    public void setDatas(List<FileBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live internal list; changing it does not notify RecyclerView, so the caller has
     * to notify afterwards.
     */
    public List<FileBean> getDatas() {
        return mDatas;
    }

    /**
     * Appends to the current items instead of replacing them, then redraws all rows.
     */
    public void updateDatas(List<FileBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    private OnItemChildClickListener mOnItemChildClickListener;

    public interface OnItemChildClickListener {
        void onItemChildClick(FileListAdapter adapter, View view, int position);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        mOnItemChildClickListener = itemChildClickListener;
    }


    public static class ImageListHolder extends RecyclerView.ViewHolder {

        public ImageView ivImg;

        public TextView tvNum;

        public TextView tvTime;


        public ImageListHolder(View itemView) {
            super(itemView);

            ivImg = itemView.findViewById(R.id.iv_img);

            tvNum = itemView.findViewById(R.id.tv_num);

            tvTime = itemView.findViewById(io.rong.sight.R.id.tv_time);


        }
    }


}
