/*
 * Lists like notifications, one item_square_message_praise row per SquareMessagePraiseBean. Each
 * row says whether the viewer's comment or post was liked and shows a thumbnail of the liked
 * picture or video. The data methods copy or append beans and refresh the whole list, and
 * onBindViewHolder fills each row from its bean alone.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.SquareMessagePraiseBean;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.TimeUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class SquareMessagePraiseListAdapter extends RecyclerView.Adapter<SquareMessagePraiseListAdapter.SquareMessagepraiseViewHolder> {
    protected List<SquareMessagePraiseBean> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private OnItemChildClickListener mOnItemChildClickListener;

    /**
     * Always 0, so positions index mDatas directly.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public SquareMessagePraiseListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<SquareMessagePraiseBean> getDatas() {
        return mDatas;
    }

    /**
     * Clears, then copies datas. A null list throws after the clear and leaves the adapter empty.
     */
    public SquareMessagePraiseListAdapter setDatas(List<SquareMessagePraiseBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquareMessagePraiseListAdapter clear() {
        mDatas.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends a further page and refreshes every row, not just the new range.
     */
    public SquareMessagePraiseListAdapter updateDatas(List<SquareMessagePraiseBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public SquareMessagepraiseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareMessagePraiseListAdapter.SquareMessagepraiseViewHolder(mInflater.inflate(R.layout.item_square_message_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(SquareMessagepraiseViewHolder holder, int position) {
        final SquareMessagePraiseBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getFromUserName());
        // A like type of 2 means a comment was liked ("liked your comment"). Every other value,
        // unknown ones included, reads "liked your post".
        if (bean.getLikeType() == 2){
            //点赞类型 2:评论
            holder.tvContent.setText("赞了你的评论");
        } else {
            holder.tvContent.setText("赞了你的发表内容");
        }
        // The time string is reformatted into a relative description with the shared date pattern.
        holder.tvTime.setText(TimeUtil.formatDateStr2Desc(bean.getBeLikedTime(), TimeUtil.dateFormat));
        ImgLoadUtil.loadWrap(mContext, bean.getFromUserAvatar(), holder.ivHead,R.drawable.ic_user_default);
        //内容类型1 图片 2 视频
        if (bean.getLikeContentType() == 1 || bean.getLikeContentType() == 2) {
            holder.ivVideoTag.setVisibility(bean.getLikeContentType() == 2 ? View.VISIBLE : View.GONE);
            holder.clFile.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadWrap(mContext, bean.getLikeContent(), holder.ivFile,R.drawable.ic_loading_48_48);
        } else {
            holder.clFile.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the views of one like row, found once per holder.
     */
    public static class SquareMessagepraiseViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTime;
        public ImageView ivHead;
        public TextView tvContent;
        public TextView tvPraise;
        public ImageView ivPraise;
        public LinearLayout llPraise;
        public ImageView ivFile;
        public ImageView ivVideoTag;
        public ConstraintLayout clFile;
        public SquareMessagepraiseViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
            ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
            llPraise = (LinearLayout) itemView.findViewById(R.id.ll_praise);
            ivFile = (ImageView) itemView.findViewById(R.id.iv_file);
            ivVideoTag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
            clFile = (ConstraintLayout) itemView.findViewById(R.id.cl_file);
        }
    }

    /**
     * Callback signature: the adapter, the tapped view and the position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(SquareMessagePraiseListAdapter adapter, View view, int position);
    }
}
