/*
 * Lists folders, each row showing the folder name, its file count and a thumbnail taken from the
 * folder's first file. Data arrives through setDatas, which copies into the adapter's own list, or
 * through updateDatas, which appends. Both return the adapter so calls can be chained.
 * RecyclerView asks getItemViewType, onCreateViewHolder and onBindViewHolder for each row, and a
 * row tap hands its position and view to the listener from setOnItemClickListener.
 */
package com.im.adater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.im.bean.FileBean;
import com.im.bean.FloderBean;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class FloderListAdapter extends RecyclerView.Adapter<FloderListAdapter.FloderListViewHolder> {

    protected LayoutInflater mInflater;
    protected List<FloderBean> mDatas;

    protected Context mContext;

    public FloderListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);


    }

    public List<FloderBean> getDatas() {
        return mDatas;
    }

    public FloderListAdapter setDatas(List<FloderBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public FloderListAdapter updateDatas(List<FloderBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }


    @Override
    public FloderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FloderListViewHolder(mInflater.inflate(R.layout.item_floder, parent, false));
    }


    @Override
    public void onBindViewHolder(final FloderListViewHolder holder, final int position) {
        FloderBean floderBean = mDatas.get(position);

        holder.tvName.setText(floderBean.getFloderName());
        // The count comes from getFileSize on the folder bean, not from the size of its file list.
        holder.tvCount.setText(String.format("%d",  floderBean.getFileSize()));
        // The thumbnail loads only when the folder has at least one file and the first file's path
        // is non-empty. Otherwise the image view is cleared.
        if(floderBean.getFiles() != null && floderBean.getFiles().size() > 0 && !TextUtils.isEmpty(floderBean.getFiles().get(0).getFilePath())) {
            FileBean fileBean =  floderBean.getFiles().get(0);
            ImgLoadUtil.loadOriginAdd(mContext, fileBean.getFilePath(), holder.ivImg);
        } else {
            // Clearing through Glide cancels any load still pending for this recycled view.
            // Without it, a thumbnail from a folder bound earlier could land after the placeholder
            // has been set.
            Glide.with(mContext).clear(holder.ivImg);
            holder.ivImg.setImageResource(R.drawable.res_placeholder_icon);
        }

        // The position at bind time is stored in the tag and read back on tap.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position1 = (int) v.getTag();

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(position1, v);
                }
            }
        });


    }

  

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor creates the list and both setters
        // only add to it.
        return mDatas != null ? mDatas.size() : 0;
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemLongClickListener) {
        mOnItemClickListener = itemLongClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, View view);
    }

    /**
     * The first row gets view type 0 and every other row gets type 1. onCreateViewHolder inflates
     * the same layout for both, so the split only keeps the first row's holder in its own recycle
     * pool.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }


    public static class FloderListViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivImg;

        TextView tvCount;

        View vLine;

        public FloderListViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(io.rong.callkit.R.id.tv_name);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvCount = itemView.findViewById(io.rong.imkit1.R.id.tv_count);

            vLine = itemView.findViewById(io.rong.imkit1.R.id.v_line);


        }
    }


}
