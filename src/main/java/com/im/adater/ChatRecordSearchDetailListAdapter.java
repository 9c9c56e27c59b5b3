/*
 * Adapter for chat-record search results within one conversation: each row shows avatar, sender
 * name, time and message. The first occurrence of the current search text is coloured blue and the
 * rest of the message dark grey. The search text is set separately through setSearchTxt and read
 * only when rows are bound, so it should be set before the data is loaded or refreshed. Taps
 * report the bound position to an optional listener.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.ChatRecordDetailBean;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.TimeUtil;
import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatRecordSearchDetailListAdapter extends RecyclerView.Adapter<ChatRecordSearchDetailListAdapter.SearchFriendViewHolder> {
    private String mSearchTxt;
    protected Context mContext;
    protected List<ChatRecordDetailBean> mDatas;
    protected LayoutInflater mInflater;

    public ChatRecordSearchDetailListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public List<ChatRecordDetailBean> getDatas() {

        return mDatas;
    }

    /**
     * Copies the given items into the adapter's own list, so the caller's list is neither held nor
     * cleared.
     */
    public ChatRecordSearchDetailListAdapter setDatas(List<ChatRecordDetailBean> groupInfo) {
        mDatas.clear();
        mDatas.addAll(groupInfo);

        notifyDataSetChanged();
        return this;
    }
    /**
     * Replaces the contents with exactly one item.
     */
    public void setDatas(ChatRecordDetailBean groupInfo) {
        mDatas.clear();
        mDatas.add(groupInfo);

        notifyDataSetChanged();
    }

    public ChatRecordSearchDetailListAdapter updateDatas(List<ChatRecordDetailBean> groupInfo) {
        mDatas.addAll(groupInfo);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public SearchFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_chat_record_detail_search, parent, false);
        SearchFriendViewHolder viewHolder = new SearchFriendViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchFriendViewHolder holder, final int position) {
        ChatRecordDetailBean searchFriendBean = mDatas.get(position);
        ImgLoadUtil.loadWrap(mContext, searchFriendBean.getImg(), holder.avatar, R.drawable.ic_user_default);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            int p = (int) v.getTag();
            if (null != mOnItemClickListener) {
                mOnItemClickListener.onItemClick(v, p);
            }
        });
        holder.tvName.setText(searchFriendBean.getName());
        // The stored time string is parsed with TimeUtil.dateFormat before TimeUtil formats it for
        // display.
        holder.tvTime.setText(TimeUtil.formatDateStr2Desc(searchFriendBean.getTime(),TimeUtil.dateFormat));
        // The divider is hidden only on the last row and set visible again on every other row,
        // since holders are recycled.
        if (position == mDatas.size() - 1) {
            holder.mViewDivider.setVisibility(View.GONE);
        } else {
            holder.mViewDivider.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mSearchTxt)) {
            holder.tvContent.setText(searchFriendBean.getMessage());
        } else {
            String searchTxt = mSearchTxt;
            String fullTxt = searchFriendBean.getMessage();
            // Only the first, case-sensitive occurrence is highlighted; later matches stay dark.
            int firstIndex = fullTxt.indexOf(searchTxt);
            int endIndex = firstIndex + searchTxt.length();
            // No match leaves the message as plain text with no spans.
            if (firstIndex < 0) {
                holder.tvContent.setText(fullTxt);
            } else {
                // Example: message "hello world" with search "lo" gives firstIndex 3 and endIndex
                // 5, so 0–3 is dark, 3–5 blue and 5–11 dark.
                SpannableString spannableString = new SpannableString(fullTxt);
                ForegroundColorSpan firstColorSpan = new ForegroundColorSpan(Color.parseColor("#292A2D"));
                ForegroundColorSpan endColorSpan = new ForegroundColorSpan(Color.parseColor("#478FFF"));
                // A match at index 0 has no leading text, so only the blue span is set before the
                // trailing one.
                if (firstIndex == 0) {
                    spannableString.setSpan(endColorSpan, firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(firstColorSpan, 0, firstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(endColorSpan, firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")), endIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvContent.setText(spannableString);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Stores the text only; rows already on screen keep their old highlighting until they are
     * bound again.
     */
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
        public TextView tvName, tvContent,tvTime;
        public CircleImageView avatar;
        public View content, mViewDivider;

        public SearchFriendViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(io.rong.callkit.R.id.tv_name);
            avatar = itemView.findViewById(io.rong.callkit.R.id.iv_avatar);
            tvContent = itemView.findViewById(io.rong.sight.R.id.tv_content);
            mViewDivider = itemView.findViewById(R.id.view_divider);
            tvTime = itemView.findViewById(io.rong.sight.R.id.tv_time);
        }
    }

}
