/*
 * Holds two RecyclerView adapters. The outer one lists users who liked a post and binds each
 * SquarePostPraiseBean's name and avatar into an item layout. Its list handling matches the other
 * square list adapters: setDatas replaces, updateDatas appends and clear empties, each followed by
 * a full refresh. The nested static UserListAdapter lists LoginBean rows and keeps the caller's
 * own list after setDatas. It forwards row taps, with their position, to an OnItemClickListener.
 */
package com.im.adater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.SquarePostPraiseBean;
import com.im.framework.bean.LoginBean;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class SquarePostPraiseListAdapter extends RecyclerView.Adapter<SquarePostPraiseListAdapter.SquareMessageCommentViewHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Owned by the outer adapter. Elements are copied in, so later changes to a list passed to
     * setDatas or updateDatas do not reach the rows.
     */
    protected List<SquarePostPraiseBean> mDatas;

    public SquarePostPraiseListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    public List<SquarePostPraiseBean> getDatas() {
        return mDatas;
    }

    /**
     * Clears first, then copies, so the result holds exactly the given elements; an empty input
     * leaves zero rows.
     */
    public SquarePostPraiseListAdapter setDatas(List<SquarePostPraiseBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquarePostPraiseListAdapter clear() {
        mDatas.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Adds the new page after the existing rows without checking for duplicates, then redraws
     * everything.
     */
    public SquarePostPraiseListAdapter updateDatas(List<SquarePostPraiseBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
        return this;
    }


    /**
     * Always 0, so adapter positions and list indexes are the same numbers.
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
        return new SquareMessageCommentViewHolder(mInflater.inflate(R.layout.item_square_post_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SquareMessageCommentViewHolder holder, int position) {
        SquarePostPraiseBean item=mDatas.get(position);
        // An empty or null name skips setText, so a reused holder keeps the name it showed before.
        if(!TextUtils.isEmpty(item.getUserName()))
            holder.tvName.setText(item.getUserName());
        // A missing avatar falls back to the default user drawable passed as the placeholder.
        ImgLoadUtil.loadWrap(mContext,item.getUserAvatar(),holder.ivHead,R.drawable.ic_user_default);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class SquareMessageCommentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivHead;
        public TextView tvContent;
        public SquareMessageCommentViewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            ivHead=itemView.findViewById(R.id.iv_head);
            tvContent=itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * The callback receives the adapter itself, so one listener can serve several adapters and
     * tell them apart.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(SquarePostPraiseListAdapter adapter, View view, int position);
    }

    public static class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {

        protected LayoutInflater mInflater;
        protected Context mContext;
        /**
         * After setDatas this field points at the caller's list itself, so the caller and the
         * adapter share one list.
         */
        protected List<LoginBean> mDatas;

        public UserListAdapter(Context context) {
            mContext = context;
            mDatas = new ArrayList<>();
            mInflater = LayoutInflater.from(mContext);
        }

        public List<LoginBean> getDatas() {
            return mDatas;
        }

        /**
         * Empties the list held so far, then adopts the caller's list instead of copying it. From
         * then on updateDatas appends into the caller's list, and changes the caller makes appear
         * on the next refresh.
         */
        public UserListAdapter setDatas(List<LoginBean> datas) {
            mDatas.clear();
            mDatas = datas;
            notifyDataSetChanged();
            return this;
        }

        public UserListAdapter updateDatas(List<LoginBean> list) {
            mDatas.addAll(list);
            notifyDataSetChanged();
            return this;
        }


        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(mInflater.inflate(R.layout.item_user, parent, false));
        }


        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            // Set on every bind, so the divider is visible on each row, including recycled ones.
            holder.vLine.setVisibility(View.VISIBLE);
            // The tag carries the bind-time position. The click handler reads it back, so the
            // callback gets the row the view currently shows.
            holder.itemView.setTag(Integer.valueOf(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index=(Integer)v.getTag();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.itemClick(index,v);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size()+1;
        }

        public static class UserViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;
            ImageView avatar;
            View vLine;
            ImageView ivSelect;

            public UserViewHolder(View itemView) {
                super(itemView);
                // The name, avatar and divider IDs come from library resource classes, not the
                // app's R, so the item_user layout must use those IDs or these lookups return
                // null.
                tvName = (TextView) itemView.findViewById(io.rong.callkit.R.id.tv_name);
                avatar = (ImageView) itemView.findViewById(io.rong.callkit.R.id.iv_avatar);
                vLine = itemView.findViewById(io.rong.imkit1.R.id.v_line);
                ivSelect = itemView.findViewById(R.id.iv_seleted);
            }
        }

        private OnItemClickListener mOnItemClickListener;

        /**
         * Receives only the position and the clicked view; the LoginBean must be fetched from
         * getDatas.
         */
        public interface OnItemClickListener {
            void itemClick(int position, View v);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }
    }

}
