/*
 * Shows a post's comments in a RecyclerView: each row binds one SquarePostCommentBean to an
 * inflated comment layout with name, avatar, text, release time, like count and like icon. The
 * adapter keeps its own list. setDatas replaces it, updateDatas extends it and clear empties it,
 * and each of these ends with a full refresh. Long presses on a row and taps on its like area go
 * to the one registered listener, together with the row's position.
 */
package com.im.adater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.SquarePostCommentBean;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.TimeUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class SquarePostCommentListAdapter  extends RecyclerView.Adapter<SquarePostCommentListAdapter.SquareMessageCommentViewHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Owned by the adapter. setDatas and updateDatas copy elements into it instead of keeping the
     * caller's list. getDatas hands out this live list, so changes made through it show only after
     * a notify call.
     */
    protected List<SquarePostCommentBean> mDatas;

    public SquarePostCommentListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public List<SquarePostCommentBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the whole content, so an empty input leaves zero rows; returns this so calls can be
     * chained.
     */
    public SquarePostCommentListAdapter setDatas(List<SquarePostCommentBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquarePostCommentListAdapter clear() {
        mDatas.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends after the current rows, as for a next page. Duplicates are not filtered, and the
     * whole list is redrawn, not just the new range.
     */
    public SquarePostCommentListAdapter updateDatas(List<SquarePostCommentBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
        return this;
    }


    /**
     * Always 0: no header rows come before the data, so an adapter position equals a list index.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public SquareMessageCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SquareMessageCommentViewHolder(mInflater.inflate(R.layout.item_square_post_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SquareMessageCommentViewHolder holder, int position) {
        SquarePostCommentBean item=mDatas.get(position);

        // Empty or null text skips setText, so a recycled holder keeps whatever the view showed
        // before.
        if(!TextUtils.isEmpty(item.getDiscussContent()))
            holder.tvContent.setText(item.getDiscussContent());
        if(!TextUtils.isEmpty(item.getUserName()))
            holder.tvName.setText(item.getUserName());
        ImgLoadUtil.loadWrap(mContext,item.getUserAvatar(),holder.ivHead,R.drawable.ic_user_default);
        // A like status of 1 picks the selected heart; every other value shows the plain one.
        if(item.getLikeStatus()==1){
            holder.ivPraise.setBackgroundResource(R.mipmap.ic_praise_heart_selected);
        }else{
            holder.ivPraise.setBackgroundResource(R.mipmap.ic_praise_heart);
        }
        holder.tvPraise.setText(String.format("%d",item.getDiscussLikeTotel()));
        holder.tvTime.setText(TimeUtil.formatDateStr2Desc(item.getReleaseTime(),TimeUtil.dateFormat));
        // The position is stored on the view at bind time. Every data change calls
        // notifyDataSetChanged, so rows are rebound and the tag stays in step with mDatas.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int index=(Integer)v.getTag();
                if(mOnItemChildClickListener!=null){
                    mOnItemChildClickListener.OnItemChildLongClick(v,index);
                }
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
        holder.llPraise.setTag(Integer.valueOf(position));
        holder.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index=(Integer)v.getTag();
                if(mOnItemChildClickListener!=null){
                    mOnItemChildClickListener.onItemChildClick(v,index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class SquareMessageCommentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName,tvTime,tvContent;
        public ImageView ivHead,ivPraise;
        public TextView tvPraise;
        public LinearLayout llPraise;
        public SquareMessageCommentViewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            tvTime=itemView.findViewById(R.id.tv_time);
            ivHead=itemView.findViewById(R.id.iv_head);
            tvContent=itemView.findViewById(R.id.tv_content);
            tvPraise=itemView.findViewById(R.id.tv_praise);
            ivPraise=itemView.findViewById(R.id.iv_praise);
            llPraise=itemView.findViewById(R.id.ll_praise);
        }
    }

    /**
     * Callers receive the row position, not the bean, and look the bean up through getDatas.
     * onItemChildClick fires for the like area and OnItemChildLongClick fires for the whole row.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
        void OnItemChildLongClick(View view, int position);
    }

}
