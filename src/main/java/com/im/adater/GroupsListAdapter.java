/*
 * Shows a list of groups as rounded-card rows followed by one footer row giving a total group
 * count. setDatas replaces the rows and sets the total, updateDatas appends rows, and removeItem
 * drops one row and lowers the total by one. getItemCount adds one to the list size so that the
 * last adapter position is the footer, and getItemViewType gives the footer type for exactly that
 * position. Row corners and dividers depend on where a row sits in the list, and taps on a row
 * body or its delete button go to one OnItemClickListener with the bound position.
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
import java.util.Collections;
import java.util.List;

public class GroupsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for group rows, at positions 0 to mDatas.size() - 1.
     */
    public static final int ITEM_NORMAL = 0;
    /**
     * View type for the footer, which sits at position mDatas.size().
     */
    public static final int ITEM_BOTTOM_COUNT = 1;
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    protected Context mContext;
    protected List<GroupBean> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Shown in the footer and kept apart from mDatas.size(), so the footer can show a total larger
     * than the number of rows loaded.
     */
    public int mTotalCount = 0;

    public static class GroupsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public MultiHeadView avatar;
        public View content;
        public View vLine;
        public TextView tvDelete;
        public View clContent;

        public GroupsViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (MultiHeadView) itemView.findViewById(R.id.iv_avatar);
            avatar.setPlaceholder(R.drawable.ic_user_default);
            content= itemView.findViewById(R.id.content);
            vLine= itemView.findViewById(R.id.v_line);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            clContent = itemView.findViewById(R.id.cl_content);

        }
    }
    public static class BottomViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCount;

        public BottomViewHolder(View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }

    public GroupsListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<GroupBean> getDatas() {
        return mDatas;
    }

    /**
     * The given list's elements are copied into mDatas, so later changes to the caller's list do
     * not reach the adapter.
     */
    public GroupsListAdapter setDatas(List<GroupBean> datas, int totalCount) {
        mDatas.clear();
        mDatas.addAll(datas);
        mTotalCount = totalCount;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends rows but leaves mTotalCount as set by setDatas.
     */
    public GroupsListAdapter updateDatas(List<GroupBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Reassigned with a fresh list on every group-row bind before it is passed to the avatar view.
     */
    ArrayList<String> arrayList;
    @Override
    public int getItemViewType(int position) {
        // With 3 groups, getItemCount is 4, and position 3 is the footer.
        if (position == mDatas.size()) {
            return ITEM_BOTTOM_COUNT;
        }
        return ITEM_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEM_NORMAL:
                view = mInflater.inflate(R.layout.item_groups, parent, false);
                holder = new GroupsViewHolder(view);
                break;
            case ITEM_BOTTOM_COUNT:
                view = mInflater.inflate(R.layout.item_group_count, parent, false);
                holder = new BottomViewHolder(view);
                break;
        }
        // getItemViewType only returns the two handled types, so the null default is not reached
        // from this adapter.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupsViewHolder) {
            GroupsViewHolder groupsViewHolder = (GroupsViewHolder) holder;
            GroupBean item = mDatas.get(position);
            arrayList = new ArrayList<>();
            // img may hold several comma-separated urls, which become the avatar's images; an
            // empty or null img gives an empty list.
            if (!TextUtils.isEmpty(item.getImg())) {
                if (item.getImg().contains(",")) {
                    String[] split = item.getImg().split(",");
                    Collections.addAll(arrayList, split);
                } else {
                    arrayList.add(item.getImg());
                }
            }
            groupsViewHolder.avatar.setImages(arrayList);
            // A lone row is rounded on all corners, the first of several rows on the top, the last
            // on the bottom, and middle rows are square. The delete button's background matches
            // the row's right edge.
            if (position == 0) {
                if (mDatas.size() == 1) {
                    groupsViewHolder.content.setBackgroundResource(R.drawable.shape_ffffff_12);
                    groupsViewHolder.tvDelete.setBackgroundResource(R.drawable.shape_e95b5b_right_12);
                } else {

                    groupsViewHolder.content.setBackgroundResource(R.drawable.shape_ffffff_top_12);
                    groupsViewHolder.tvDelete.setBackgroundResource(R.drawable.shape_e95b5b_topright_12);
                }
            } else if (position == mDatas.size() - 1) {
                groupsViewHolder.content.setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                groupsViewHolder.vLine.setVisibility(View.GONE);
                groupsViewHolder.tvDelete.setBackgroundResource(R.drawable.shape_e95b5b_bottomright_12);
            } else {
                groupsViewHolder.content.setBackgroundResource(com.dv.indexlib.R.color.white);
                groupsViewHolder.tvDelete.setBackgroundResource(R.color.color_e95b5b);
            }
            // Both branches are needed because recycled holders keep the visibility from their
            // last bind; the divider shows under every row but the last.
            if (position == mDatas.size() - 1) {
                groupsViewHolder.vLine.setVisibility(View.GONE);
            } else {
                groupsViewHolder.vLine.setVisibility(View.VISIBLE);
            }

            groupsViewHolder.tvName.setText(item.getGroupName());
            // The position is read back from the tag at click time; each bind rewrites the tag,
            // and removeItem's range notification rebinds the shifted rows.
            groupsViewHolder.tvDelete.setTag(position);
            groupsViewHolder.tvDelete.setOnClickListener(v -> {
                int position1 = (int) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position1);
                }
            });
            groupsViewHolder.clContent.setTag(position);
            groupsViewHolder.clContent.setOnClickListener(v -> {
                int position1 = (int) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position1);
                }
            });
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // "%s个群组" reads as "N groups", using mTotalCount, not the number of rows loaded.
            bottomViewHolder.tvCount.setText(String.format("%s个群组", mTotalCount));
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, which is present even when there are no groups.
        return mDatas != null ? mDatas.size() + 1 : 0;
    }

    /**
     * Out-of-range positions are ignored. After removing row 1 of 4, getItemCount is 4 and the
     * range notification covers positions 1 to 3, so the shifted rows get new tags and corners,
     * and the footer shows the lowered total.
     */
    public void removeItem(int postion) {
        if (postion > -1 && postion < mDatas.size()) {
            mTotalCount--;
            mDatas.remove(postion);
            notifyItemRemoved(postion);
            notifyItemRangeChanged(postion, getItemCount() - postion);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
