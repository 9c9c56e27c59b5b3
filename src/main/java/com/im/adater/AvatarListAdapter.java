/*
 * RecyclerView adapter that shows a list of avatars, each loaded from its full path with a default
 * header as placeholder. Two overlay views are shown only when the item is marked selected. Taps
 * are passed, with the row's position, to a listener set through setOnItemClickListener. Selection
 * state is read from the beans, so callers change it on the beans and then refresh the adapter.
 */
package com.im.adater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.AvatarBean;
import com.im.framework.util.ImgLoadUtil;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class AvatarListAdapter extends RecyclerView.Adapter<AvatarListAdapter.AvatarViewHolder> {
    protected Context mContext;
    protected List<AvatarBean> mDatas;
    protected LayoutInflater mInflater;

    public AvatarListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<AvatarBean> getDatas() {

        return mDatas;
    }

    /**
     * The given list is kept by reference rather than copied: later updateDatas calls append into
     * the caller's list, and the next setDatas call clears it before swapping in the new one.
     */
    public AvatarListAdapter setDatas(List<AvatarBean> groupInfo) {
        mDatas.clear();
        mDatas = groupInfo;

        notifyDataSetChanged();
        return this;
    }

    public AvatarListAdapter updateDatas(List<AvatarBean> groupInfo) {
        mDatas.addAll(groupInfo);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public AvatarListAdapter.AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_avatar, parent, false);
        AvatarListAdapter.AvatarViewHolder viewHolder = new AvatarListAdapter.AvatarViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AvatarListAdapter.AvatarViewHolder holder, final int position) {
        AvatarBean avatarBean = mDatas.get(position);
        // The status icon and its background are toggled together, so a recycled row that showed a
        // selection is reset when bound to an unselected item.
        if (avatarBean.isSelected()) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatusBG.setVisibility(View.VISIBLE);
        } else {
            holder.ivStatus.setVisibility(View.GONE);
            holder.ivStatusBG.setVisibility(View.GONE);
        }
        ImgLoadUtil.loadWrap(mContext, avatarBean.getFullPath(), holder.ivAvatar, R.mipmap.ic_header_default);

        // The position is stored as the tag at bind time and read back on click, so the listener
        // gets the index from the row's latest bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = (int) v.getTag();
                // With no listener set, taps are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.itemClick(p, v);
                }
            }
        });


    }



    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, View view);
    }

    public static class AvatarViewHolder extends RecyclerView.ViewHolder{
       public ImageView ivAvatar,ivStatus,ivStatusBG;
        public AvatarViewHolder(View itemView) {
            super(itemView);
            // Views are looked up by ids from several R classes, so the item_avatar layout must
            // contain all three ids.
            ivAvatar = itemView.findViewById(io.rong.callkit.R.id.iv_avatar);
            ivStatus = itemView.findViewById(io.rong.imkit1.R.id.iv_status);
            ivStatusBG = itemView.findViewById(R.id.iv_status_bg);
        }
    }

}
