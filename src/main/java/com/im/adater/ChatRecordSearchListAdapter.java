/*
 * Adapter for the overall chat-record search: one row per conversation, with a name, a count of
 * matching records and an avatar chosen by the bean's type. Type 2 loads a single image, type 1
 * builds a combined group picture from comma-separated URLs, and other types leave the avatar view
 * as it was. Taps report the bound position to an optional listener. Any exception during binding
 * is caught, and the row keeps whatever was set before the failure.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.ChatRecordTotalSearchBean;
import com.im.framework.util.DisplayUtil;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.StringUtil;
import com.dordabex.im.R;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordSearchListAdapter extends RecyclerView.Adapter<ChatRecordSearchListAdapter.SearchFriendViewHolder> {
    private String mSearchTxt;
    protected Context mContext;
    protected List<ChatRecordTotalSearchBean> mDatas;
    protected LayoutInflater mInflater;

    public ChatRecordSearchListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<ChatRecordTotalSearchBean> getDatas() {

        return mDatas;
    }

    public ChatRecordSearchListAdapter setDatas(List<ChatRecordTotalSearchBean> groupInfo) {
        mDatas.clear();
        mDatas.addAll(groupInfo);

        notifyDataSetChanged();
        return this;
    }

    public void setDatas(ChatRecordTotalSearchBean groupInfo) {
        mDatas.clear();
        mDatas.add(groupInfo);

        notifyDataSetChanged();
    }

    public ChatRecordSearchListAdapter updateDatas(List<ChatRecordTotalSearchBean> groupInfo) {
        mDatas.addAll(groupInfo);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public SearchFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_chat_record_search, parent, false);
        SearchFriendViewHolder viewHolder = new SearchFriendViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchFriendViewHolder holder, final int position) {
        // Exceptions from anywhere in this block are swallowed without a log, so a failing item
        // can show views left over from a recycled holder.
        try {
            ChatRecordTotalSearchBean searchFriendBean = mDatas.get(position);
            if (searchFriendBean.getType() == 2) {
                ImgLoadUtil.loadWrap(mContext, searchFriendBean.getImg(), holder.avatar, R.drawable.ic_user_default);
            } else if (searchFriendBean.getType() == 1) {
                // The inner catch logs the error and carries on, so a failed group picture still
                // lets the name and count be bound.
                try {
                    // Example: "u1,u2,u3" gives three URLs, each drawn as a tile in a 44 dp image
                    // with 1 dp gaps, with the group placeholder shown while tiles load.
                    String[] split = searchFriendBean.getImg().split(",");
                    CombineBitmap.init(holder.avatar.getContext())
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(DisplayUtil.dip2px(44))
                            .setGap(DisplayUtil.dip2px(1))
                            .setGapColor(Color.parseColor("#F0F2F5"))
                            .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_group)
                            .setUrls(split)
                            .setImageView(holder.avatar)
                            .build();
                } catch (Exception exception) {
                    Log.e("ChatRecordSearchListAdapter", "Error loading group avatar: " + searchFriendBean.getImg());
                }
            }
            // The position is kept in the tag and read back on click, so the listener gets the
            // index from the row's latest bind.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> {
                int p = (int) v.getTag();
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, p);
                }
            });
            holder.tvName.setText(searchFriendBean.getName());
            // The total count is substituted for %s in the label through StringUtil.format.
            holder.tvCount.setText(StringUtil.format("%s条相关聊天记录",searchFriendBean.getTotalCount()));
            // The divider is hidden only on the last row and restored on the others, since holders
            // are recycled.
            if (position == mDatas.size() - 1) {
                holder.mViewDivider.setVisibility(View.GONE);
            } else {
                holder.mViewDivider.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setSearchTxt(String content) {
        this.mSearchTxt = content;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class SearchFriendViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvCount;
        public CircleImageView avatar;
        public View content, mViewDivider;

        public SearchFriendViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(io.rong.callkit.R.id.tv_name);
            avatar = itemView.findViewById(io.rong.callkit.R.id.iv_avatar);
            tvCount = itemView.findViewById(io.rong.imkit1.R.id.tv_count);
            mViewDivider = itemView.findViewById(R.id.view_divider);
        }
    }

}
