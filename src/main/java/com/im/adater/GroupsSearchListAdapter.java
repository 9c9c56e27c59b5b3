/*
 * Shows group search results, one row per result, with the matched part of the group name, and of
 * an included nickname line, drawn in blue. Results come in through setDatas, either as a list or
 * as one result, or through updateDatas, which appends. The search term is stored by setSearchTxt
 * and is used when rows bind. Binding fills the avatar from a comma-separated image field, hides
 * the add button when the user is already in the group, and sends row taps to one listener with
 * the bound position. Any exception thrown while binding is caught and dropped, so that row stays
 * partly bound.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.framework.util.StringUtil;
import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupsSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnItemClickListener mOnItemClickListener;
    /**
     * The term matched case-insensitively against names and nicknames; when it is null or empty,
     * names are shown plain and the nickname line is not handled.
     */
    private String mSearchTxt;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected List<SeachFriendAndGroupBeanBean.GroupInfoBean> mDatas;
    protected LayoutInflater mInflater;

    public static class GroupsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public MultiHeadView avatar;
        public View content;
        public TextView tvContent;
        public TextView tvAdd;

        public GroupsViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            avatar = (MultiHeadView) itemView.findViewById(R.id.iv_avatar);
            avatar.setPlaceholder(R.drawable.ic_user_default);
            tvAdd = itemView.findViewById(R.id.tv_add);
            tvContent = itemView.findViewById(R.id.tv_content);

        }
    }

    public GroupsSearchListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<SeachFriendAndGroupBeanBean.GroupInfoBean> getDatas() {
        return mDatas;
    }

    public GroupsSearchListAdapter setDatas(List<SeachFriendAndGroupBeanBean.GroupInfoBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }
    /**
     * A one-result overload that returns nothing, unlike the list version, so calls to it cannot
     * be chained.
     */
    public void setDatas(SeachFriendAndGroupBeanBean.GroupInfoBean groupInfoBean) {
        mDatas.clear();
        mDatas.add(groupInfoBean);
        notifyDataSetChanged();
    }

    public GroupsSearchListAdapter updateDatas(List<SeachFriendAndGroupBeanBean.GroupInfoBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        // There is one row layout, so viewType is not read.
        view = mInflater.inflate(R.layout.item_groups_search, parent, false);
        holder = new GroupsViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder is a GroupsViewHolder because onCreateViewHolder makes no other kind.
            GroupsViewHolder groupsViewHolder = (GroupsViewHolder) holder;
            SeachFriendAndGroupBeanBean.GroupInfoBean item = mDatas.get(position);
            ArrayList<String> arrayList = new ArrayList<>();
            // A comma-separated img becomes several avatar urls; an empty or null img gives an
            // empty list.
            if (!TextUtils.isEmpty(item.getImg())) {
                if (item.getImg().contains(",")) {
                    String[] split = item.getImg().split(",");
                    Collections.addAll(arrayList, split);
                } else {
                    arrayList.add(item.getImg());
                }
            }
            groupsViewHolder.avatar.setImages(arrayList);
            // Only selfIn == 1 hides the add button; any other value shows it.
            if (item.getSelfIn() == 1) {
                groupsViewHolder.tvAdd.setVisibility(View.GONE);
            } else {
                groupsViewHolder.tvAdd.setVisibility(View.VISIBLE);
            }
            // The tap listener reads the position from this tag, which each bind rewrites for the
            // recycled view.
            groupsViewHolder.itemView.setTag(position);
            groupsViewHolder.itemView.setOnClickListener(v -> {
                int position1 = (int) v.getTag();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position1);
                }
            });
            // With no search term, the plain name is shown and binding stops here, so the nickname
            // line below is handled only when a term is set.
            if (TextUtils.isEmpty(mSearchTxt)) {
                groupsViewHolder.tvName.setText(item.getGroupName());
                return;
            } else {
                String searchName = mSearchTxt;
                String groupName = item.getGroupName();
                // Only the first case-insensitive match is used. For the name "Dev Team" and the
                // term "team", start is 4 and end is 8: characters 4 to 7 turn blue, and 0 to 3
                // and anything after 8 stay dark grey.
                int start = groupName.toLowerCase().indexOf(searchName.toLowerCase());
                int end = start + searchName.length();
                if (start < 0)
                    groupsViewHolder.tvName.setText(groupName);
                else {
                    SpannableString builder = new SpannableString(groupName);
                    int defaultColor = Color.parseColor("#292A2D");
                    int searchNameColor = Color.parseColor("#478FFF");
                    ForegroundColorSpan defaultSpan = new ForegroundColorSpan(defaultColor);
                    ForegroundColorSpan searhNameSpan = new ForegroundColorSpan(searchNameColor);
                    // A match at index 0 has no prefix, so only the highlight span is added.
                    if (start == 0) {
                        builder.setSpan(searhNameSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(defaultSpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(searhNameSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    builder.setSpan(new ForegroundColorSpan(defaultColor), end, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupsViewHolder.tvName.setText(builder);
                }

            }
            if (TextUtils.isEmpty(item.getIncludeNick())) {
                groupsViewHolder.tvContent.setVisibility(View.GONE);
            } else {
                groupsViewHolder.tvContent.setVisibility(View.VISIBLE);
                // The "包含:" prefix takes 3 characters and is searched too. For the nickname "amy"
                // and the term "amy", start is 3 and end is 6, giving a grey prefix and a blue
                // match. No span is set after the match, so later characters keep the TextView's
                // own color.
                String format = StringUtil.format("包含:%s", item.getIncludeNick());
                String searchName = mSearchTxt;
                int start = format.toLowerCase().indexOf(searchName.toLowerCase());
                int end = start + searchName.length();
                if (start < 0) {
                    groupsViewHolder.tvContent.setText(format);
                } else {
                    SpannableString builder = new SpannableString(format);
                    int defaultColor = Color.parseColor("#666A71");
                    int searchNameColor = Color.parseColor("#478FFF");
                    ForegroundColorSpan defaultSpan = new ForegroundColorSpan(defaultColor);
                    ForegroundColorSpan searhNameSpan = new ForegroundColorSpan(searchNameColor);
                    if (start == 0) {
                        builder.setSpan(searhNameSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        builder.setSpan(defaultSpan, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(searhNameSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    groupsViewHolder.tvContent.setText(builder);
                }
            }

        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * This setter does not notify, so it should be called before setDatas or updateDatas so that
     * their refresh binds rows with the new term.
     */
    public void setSearchTxt(String searchTxt) {
        mSearchTxt = searchTxt;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
