/*
 * Lists comment notifications, one item_square_message_comment row per SquareMessageCommentBean.
 * The type given at construction switches between the user's own comments (type 6) and comments
 * received from others. The data methods copy or append beans and refresh the whole list.
 * onBindViewHolder fills in the sender, time and avatar, shows a thumbnail for picture or video
 * posts, and then applies the type-dependent status, content and tip text. A tap anywhere on a row
 * is forwarded with its position to the optional OnItemChildClickListener.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.SquareMessageCommentBean;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.StringUtil;
import com.im.framework.util.TimeUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class SquareMessageCommentListAdapter extends RecyclerView.Adapter<SquareMessageCommentListAdapter.SquareMessageCommentViewHolder> {
    protected List<SquareMessageCommentBean> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Only the value 6 is checked: it shows the review status and the comment text, and every
     * other value hides both.
     */
    private final int mType;

    /**
     * Always 0, so positions index mDatas directly.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public SquareMessageCommentListAdapter(Context context, int type) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mType = type;
    }

    public List<SquareMessageCommentBean> getDatas() {
        return mDatas;
    }

    /**
     * Clears, then copies datas; the caller's list is not kept, and a null one throws after the
     * clear.
     */
    public SquareMessageCommentListAdapter setDatas(List<SquareMessageCommentBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquareMessageCommentListAdapter clear() {
        mDatas.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends to the existing items and refreshes the whole list.
     */
    public SquareMessageCommentListAdapter updateDatas(List<SquareMessageCommentBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public SquareMessageCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareMessageCommentListAdapter.SquareMessageCommentViewHolder(mInflater.inflate(R.layout.item_square_message_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(SquareMessageCommentViewHolder holder, int position) {
        final SquareMessageCommentBean bean = mDatas.get(position);
        holder.tvName.setText(bean.getFromUserName());
        holder.tvTime.setText(TimeUtil.formatDateStr2Desc(bean.getDiscussTime(), TimeUtil.dateFormat));
        ImgLoadUtil.loadWrap(mContext, bean.getFromUserAvatar(), holder.ivHead,R.drawable.ic_user_default);
        //1 图片 2 视频
        if (bean.getPostType() == 1 || bean.getPostType() == 2) {
            holder.ivVideoTag.setVisibility(bean.getPostType() == 2 ? View.VISIBLE : View.GONE);
            // The thumbnail frame shows when the content is empty or contains "http", such as a
            // URL. Plain text hides the frame, although the image load below still runs.
            if (StringUtil.isEmpty(bean.getPostContent()) || bean.getPostContent().contains("http")) {
                holder.clFile.setVisibility(View.VISIBLE);
            } else {
                holder.clFile.setVisibility(View.GONE);
            }
            ImgLoadUtil.loadWrap(mContext, bean.getPostContent(), holder.ivFile,R.drawable.ic_loading_48_48);
        } else {
            // This tvContent visibility does not last, because the mType check below sets it again
            // on every bind.
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.clFile.setVisibility(View.GONE);
        }
        // The comment text is set on every row, even when tvContent is hidden.
        holder.tvContent.setText(bean.getDiscussContent());

        if (mType == 6){
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tv_tips.setText(String.format("我评论了%s的发表内容", bean.getFromUserName()));
        } else {
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.tv_tips.setText("评论你的发表内容");
        }

        // Same review labels as the post list. Values outside 0–2 leave the label as the recycled
        // holder last had it.
        switch (bean.getExamine()) {
            case 0:  //待审核
                holder.tvStatus.setText("待审核");
                holder.tvStatus.setTextColor(Color.parseColor("#478FFF"));
                holder.tvStatus.setBackgroundResource(R.drawable.shape_1a478fff_5);
                break;
            case 1: //通过
                holder.tvStatus.setText("通过");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_66d2ebda_5);
                holder.tvStatus.setTextColor(Color.parseColor("#4AB06A"));
                break;
            case 2://拒绝
                holder.tvStatus.setText("拒绝");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_66fad6d6_5);
                holder.tvStatus.setTextColor(Color.parseColor("#E43232"));
                break;
        }

        // The tag captures the bind-time position, and the click passes holder.itemView, which is
        // the same view that was tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                if (mOnItemChildClickListener != null) {
                    mOnItemChildClickListener.onItemChildClick(SquareMessageCommentListAdapter.this, holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the comment-row views, found once per holder. clFile is the container whose
     * visibility controls the thumbnail area.
     */
    public static class SquareMessageCommentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvTime;
        public ImageView ivHead;
        public TextView tvContent;
        public TextView tvPraise;
        public ImageView ivPraise;
        public LinearLayout llPraise;
        public TextView tvStatus;
        public ImageView ivFile;
        public ConstraintLayout clFile;
        public ImageView ivVideoTag;
        public TextView tv_tips;

        public SquareMessageCommentViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
            ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
            llPraise = (LinearLayout) itemView.findViewById(R.id.ll_praise);
            ivFile = (ImageView) itemView.findViewById(R.id.iv_file);
            clFile = (ConstraintLayout) itemView.findViewById(R.id.cl_file);
            ivVideoTag = (ImageView) itemView.findViewById(R.id.iv_video_tag);
            tv_tips = (TextView) itemView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * Receives the adapter, the row view and its bind-time position.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(SquareMessageCommentListAdapter adapter, View view, int position);
    }
}
