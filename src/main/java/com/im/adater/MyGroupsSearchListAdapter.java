/*
 * Lists group search results. Each row shows a composite avatar built from the group's image
 * field, the group name, and an add button that stays hidden. The adapter owns its list: setDatas
 * replaces the contents wholesale, while updateDatas appends a page and reports only the inserted
 * range. Row taps go to OnItemClickListener with the row position.
 */
package com.im.adater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.framework.bean.GroupBean;
import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class MyGroupsSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<GroupBean> mDatas;
    private MyGroupsSearchListAdapter.OnItemClickListener mOnItemClickListener;

    public MyGroupsSearchListAdapter(Context context) {
        this.mContext = context;
        this.mDatas = new ArrayList<GroupBean>();
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the given items into the adapter's own list, so later structural changes to the
     * caller's list do not show until another call.
     */
    public MyGroupsSearchListAdapter setDatas(List<GroupBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Replaces the whole list with exactly one group and redraws all rows.
     */
    public void setDatas(GroupBean data) {
        mDatas.clear();
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public List<GroupBean> getDatas() {
        return mDatas;
    }

    public MyGroupsSearchListAdapter updateDatas(List<GroupBean> data) {
        // Example: with 20 rows held and 10 appended, notifyItemRangeInserted(20, 10) marks
        // positions 20 through 29 as new, so existing rows are not rebound.
        int mStart = mDatas.size();
        mDatas.addAll(data);
        notifyItemRangeInserted(mStart, data.size());
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyGroupsSearchListAdapter.GroupsViewHolder(mInflater.inflate(R.layout.item_search_my_groups, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        MyGroupsSearchListAdapter.GroupsViewHolder viewHolder = (MyGroupsSearchListAdapter.GroupsViewHolder) holder;
        GroupBean bean = mDatas.get(pos);
        // An empty or null image string leaves this list empty, and the avatar then receives an
        // empty list.
        ArrayList<String> imgs = new ArrayList<String>();
        // 群头像可能是逗号分隔的多张图片
        if (!TextUtils.isEmpty(bean.getImg())) {
            if (bean.getImg().contains(",")) {
                // For example "a.png,b.png" yields two entries; a string without a comma is added
                // whole as a single entry.
                String[] splitImg = bean.getImg().split(",");
                for (String s : splitImg) {
                    imgs.add(s);
                }
            } else {
                imgs.add(bean.getImg());
            }
        }
        viewHolder.avatar.setImages(imgs);
        viewHolder.tvName.setText(bean.getGroupName());
        viewHolder.tvAdd.setVisibility(View.GONE);
        // The click handler reads the position from the tag instead of capturing pos, so a
        // recycled row reports the index it was last bound to.
        viewHolder.itemView.setTag(pos);
        viewHolder.itemView.setOnClickListener(v -> {
            int pos1 = (int) v.getTag();
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, pos1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class GroupsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public View content;
        public MultiHeadView avatar;
        public TextView tvAdd;

        public GroupsViewHolder(View view) {
            super(view);
            tvName = view.findViewById(io.rong.callkit.R.id.tv_name);
            avatar = view.findViewById(io.rong.callkit.R.id.iv_avatar);
            avatar.setPlaceholder(R.drawable.ic_user_default);
            tvAdd = itemView.findViewById(R.id.tv_add);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
