/*
 * Shows incoming friend requests as card rows with avatar, nickname, request message and an action
 * button whose look follows each request's status. Row backgrounds are chosen by position so the
 * whole list reads as one card: rounded top on the first row, rounded bottom on the last, fully
 * rounded when there is only one. Only the action button is clickable. It reports its position
 * through OnItemClickListener, and the caller decides what to do and refreshes the data.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.NewFriendBean;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class NewFriendListAdapter extends RecyclerView.Adapter<NewFriendListAdapter.NewFriendHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<NewFriendBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public NewFriendListAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<NewFriendBean>();
        this.mInflater = LayoutInflater.from(mContext);
    }

    public List<NewFriendBean> getDatas() {
        return mDatas;
    }

    /**
     * Empties the previously held list before keeping the caller's list by reference, so
     * updateDatas later appends to that caller-owned list.
     */
    public NewFriendListAdapter setDatas(List<NewFriendBean> data) {
        mDatas.clear();
        mDatas = data;
        notifyDataSetChanged();
        return this;
    }

    public NewFriendListAdapter updateDatas(List<NewFriendBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public NewFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewFriendHolder(mInflater.inflate(R.layout.item_new_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(NewFriendHolder holder, int pos) {
        NewFriendBean bean = mDatas.get(pos);
        // 首尾项使用圆角背景
        if (pos == 0) {
            if (mDatas.size() == 1) {
                holder.content.setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
            } else {
                holder.content.setBackgroundResource(R.drawable.shape_ffffff_top_12);
            }
        } else if (pos == mDatas.size() - 1) {
            holder.content.setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.content.setBackgroundResource(com.dv.indexlib.R.color.white);
        }
        // Divider visibility is set again for every position, so a recycled holder last bound to
        // the final row gets its divider back.
        if (pos == mDatas.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        ImgLoadUtil.loadWrap(mContext, bean.getImg(), holder.avatar, R.drawable.ic_user_default);
        holder.tvName.setText(bean.getNick());
        holder.tvNote.setText(bean.getRequestInfo());
        // Status 0 is the only state with an enabled button. Status 2 shows an ignored label, and
        // any other value shows an added label; both are greyed out and disabled.
        if (bean.getStatus() == 0) {
            holder.tvAgree.setBackgroundResource(R.drawable.shape_478fff_24);
            holder.tvAgree.setText("同意");
            holder.tvAgree.setEnabled(true);
            holder.tvAgree.setTextColor(mContext.getResources().getColor(com.dv.indexlib.R.color.white));
        } else if (bean.getStatus() == 2) {
            holder.tvAgree.setBackgroundResource(com.im.framework.R.drawable.shape_f0f2f5_24);
            holder.tvAgree.setEnabled(false);
            holder.tvAgree.setText("已忽略");
            holder.tvAgree.setTextColor(Color.parseColor("#86888C"));
        } else {
            holder.tvAgree.setBackgroundResource(com.im.framework.R.drawable.shape_f0f2f5_24);
            holder.tvAgree.setEnabled(false);
            holder.tvAgree.setText("已添加");
            holder.tvAgree.setTextColor(Color.parseColor("#86888C"));
        }
        // The tag holds the bound position, so the click callback reports the current index even
        // after the holder is reused.
        holder.tvAgree.setTag(pos);
        holder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Also guards a null list, which setDatas(null) would leave behind.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets its own view type, which keeps the first row's holder in a separate
        // recycle pool. onCreateViewHolder ignores the type and inflates the same layout for both.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static class NewFriendHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView tvName;
        public View content;

        public TextView tvAgree;
        public View vLine;

        public TextView tvNote;

        public NewFriendHolder(View view) {
            super(view);
            tvName = view.findViewById(io.rong.callkit.R.id.tv_name);
            avatar = view.findViewById(io.rong.callkit.R.id.iv_avatar);
            content = view.findViewById(com.im.llm.R.id.content);
            vLine = itemView.findViewById(io.rong.imkit1.R.id.v_line);
            tvAgree = itemView.findViewById(R.id.tv_agree);
            tvNote = itemView.findViewById(R.id.tv_note);

        }
    }

    public void setOnItemClickListener(NewFriendListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
