/*
 * Shows a list of groups, each row with a multi-image avatar, the group name and a divider under
 * every row except the last. The adapter owns its row list. setDatas copies the given rows in, the
 * single-group variant replaces everything with one row, and updateDatas appends; each of them
 * redraws all rows. Row clicks are passed out as the view and its position through a listener that
 * may be unset.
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

public class CommonGroupsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Created once in the constructor and never reassigned; callers' rows are copied into it, and
     * getDatas hands out this same instance.
     */
    protected List<GroupBean> mDatas;

    public CommonGroupsListAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<GroupBean> getDatas() {
        return mDatas;
    }

    /**
     * The list is cleared before adding, so passing getDatas() itself would empty it first and
     * leave it empty.
     */
    public CommonGroupsListAdapter setDatas(List<GroupBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public void setDatas(GroupBean groupInfo) {
        mDatas.clear();
        mDatas.add(groupInfo);
        notifyDataSetChanged();
    }
    /**
     * Appends after the current rows and redraws them all, so the old last row shows its divider.
     */
    public CommonGroupsListAdapter updateDatas(List<GroupBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupsViewHolder(mInflater.inflate(R.layout.item_common_groups, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupsViewHolder mholder = (GroupsViewHolder) holder;
        GroupBean groupsBean = mDatas.get(position);
        // the image field may hold several comma-separated avatar URLs
        ArrayList<String> imgs = new ArrayList<>();
        // A null or empty image field leaves the list empty, so the avatar view receives no
        // images.
        if(!TextUtils.isEmpty(groupsBean.getImg())){
            if(groupsBean.getImg().contains(",")){
                String[] split = groupsBean.getImg().split(",");
                for (String s : split) {
                    imgs.add(s);
                }
            }else {
                imgs.add(groupsBean.getImg());
            }

        }
        // Only the last row hides its divider, so a single row has none.
        if (position == mDatas.size() - 1) {
            mholder.vLine.setVisibility(View.GONE);
        } else {
            mholder.vLine.setVisibility(View.VISIBLE);
        }

        mholder.avatar.setImages(imgs);
        mholder.tvName.setText(groupsBean.getGroupName());
        // The position is stored on the row view at bind time and read back on click, so a click
        // reports the row's position as of its latest bind.
        mholder.itemView.setTag(position);
        mholder.itemView.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class GroupsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public MultiHeadView avatar;
        public View vLine;

        public GroupsViewHolder(View view) {
            super(view);
            tvName = view.findViewById(io.rong.callkit.R.id.tv_name);
            avatar = view.findViewById(io.rong.callkit.R.id.iv_avatar);
            // The placeholder is set once, when the holder is created, not on each bind.
            this.avatar.setPlaceholder(R.drawable.ic_user_default);
            vLine = view.findViewById(R.id.view_divider);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
