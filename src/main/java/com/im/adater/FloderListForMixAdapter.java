/*
 * Lists folders using the mix item layout. Each row shows a folder's name, its file count, and the
 * first file's thumbnail or a placeholder. setDatas copies the given folders into the adapter's
 * own list and updateDatas appends. Each redraws every row and returns the adapter for chaining.
 * Taps report the row's bind-time position and view to the listener set through
 * setOnItemClickListener.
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

public class FloderListForMixAdapter extends RecyclerView.Adapter<FloderListForMixAdapter.FloderListViewHolder> {

    protected LayoutInflater mInflater;
    protected List<FloderBean> mDatas;

    protected Context mContext;

    public FloderListForMixAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);


    }

    public List<FloderBean> getDatas() {
        return mDatas;
    }

    public FloderListForMixAdapter setDatas(List<FloderBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public FloderListForMixAdapter updateDatas(List<FloderBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }


    @Override
    public FloderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FloderListViewHolder(mInflater.inflate(R.layout.item_floder_for_mix, parent, false));
    }


    @Override
    public void onBindViewHolder(final FloderListViewHolder holder, final int position) {
        FloderBean floderBean = mDatas.get(position);

        holder.tvName.setText(floderBean.getFloderName());

        // The count text is getFileSize formatted as a decimal integer, independent of how many
        // entries getFiles returns.
        holder.tvCount.setText(String.format("%d",  floderBean.getFileSize()));

        // The first file's image is used only when the file list is non-null and non-empty and its
        // path is non-empty. Otherwise the image view is cleared.
        if (floderBean.getFiles() != null && floderBean.getFiles().size() > 0 && !TextUtils.isEmpty(floderBean.getFiles().get(0).getFilePath())) {
            FileBean fileBean =  floderBean.getFiles().get(0);
            ImgLoadUtil.loadOriginAdd(mContext, fileBean.getFilePath(), holder.ivImg);
        } else {
            // Clearing through Glide cancels any request still running for this reused view. This
            // stops a thumbnail from an earlier bound folder from replacing the placeholder.
            Glide.with(mContext).clear(holder.ivImg);
            holder.ivImg.setImageResource(R.drawable.res_placeholder_icon);
        }

        // The bind-time position is kept in the view tag, and the tap handler reads it back from
        // there rather than capturing the parameter.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(position, v);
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
     * Row 0 gets view type 0 and all later rows get type 1. Both inflate the same layout, so the
     * split only keeps the first row's holder apart in the recycle pool.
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
