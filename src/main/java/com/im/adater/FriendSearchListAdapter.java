/*
 * Shows friend search results with an avatar, a nickname in which the search text is highlighted,
 * and an add button. Results arrive through setDatas (a list, or a single bean that replaces
 * everything) or through updateDatas. setSearchTxt sets the text to highlight but does not notify,
 * so it needs to be called before the data setter that triggers the redraw. Each bind decides
 * whether the add button shows, wires the add and row taps, and then colors the nickname.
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

import com.im.activity.SendToAddFridentActivity;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchListAdapter extends RecyclerView.Adapter<FriendSearchListAdapter.SearchFriendViewHolder> {

    protected LayoutInflater mInflater;

    protected Context mContext;

    protected List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> mDatas;


    /**
     * Search text used for highlighting at bind time; null or empty means the nickname is shown
     * unstyled.
     */
    private String mSearchTxt;

    public FriendSearchListAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);


    }

    public List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> getDatas() {
        return mDatas;
    }

    public FriendSearchListAdapter setDatas(List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Replaces all results with this one bean and redraws.
     */
    public void setDatas(SeachFriendAndGroupBeanBean.UserFriendInfoBean bean) {
        mDatas.clear();
        mDatas.add(bean);
        notifyDataSetChanged();
    }

    public FriendSearchListAdapter updateDatas(List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }


    @Override
    public SearchFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchFriendViewHolder(mInflater.inflate(R.layout.item_friend_search, parent, false));
    }



    @Override
    public void onBindViewHolder(SearchFriendViewHolder holder, final int position) {
        // Any exception while binding is caught and dropped. A failing row then keeps whatever it
        // showed before, possibly only partly updated.
        try {
            SeachFriendAndGroupBeanBean.UserFriendInfoBean friendBean = mDatas.get(position);
            ImgLoadUtil.loadWrap(mContext, friendBean.getImg(), holder.avatar, R.drawable.ic_user_default);

            // The add button shows only when hasFriend is not 1 and the friend id differs from the
            // logged-in user's id.
            if (friendBean.getHasFriend() == 1) {
                holder.tvAdd.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals(friendBean.getFriendId(), LoginManager.getUserId())) {
                    holder.tvAdd.setVisibility(View.GONE);
                } else {
                    holder.tvAdd.setVisibility(View.VISIBLE);
                }
            }

            holder.tvAdd.setTag(position);
            // The tap handler looks the bean up again by the stored position and repeats the self
            // check. Only then does it open the add-friend screen with the id, nick and 1.
            holder.tvAdd.setOnClickListener(v -> {
                int position1 = (int) v.getTag();

                SeachFriendAndGroupBeanBean.UserFriendInfoBean bean = getDatas().get(position1);
                if (bean != null && !TextUtils.equals(bean.getFriendId(), LoginManager.getUserId())) {
                    SendToAddFridentActivity.startActivity(v.getContext(), bean.getFriendId(),bean.getNick(), 1);
                }
            });

            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> {
                int position1 = (int) v.getTag();

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position1);
                }
            });

            // Without search text the nickname is set as it is. This path does not substitute the
            // placeholder for a null or empty nick.
            if (TextUtils.isEmpty(mSearchTxt)) {
                holder.tvName.setText(friendBean.getNick());
                return;
            }

            String searchText = mSearchTxt;

            String nick = friendBean.getNick();

            // When there is search text, a null or empty nick shows a fixed placeholder text
            // instead.
            if (nick == null || nick.isEmpty()) {
                holder.tvName.setText("暂无昵称");
                return;
            }

            // Matching ignores case by lowering both strings. Only the first occurrence is found
            // and highlighted.
            int startIndex = nick.toLowerCase().indexOf(searchText.toLowerCase());
            if (startIndex < 0) {
                holder.tvName.setText(nick);
                return;
            }

            // For example, with nick "abcde" and search "BC", startIndex is 1 and endIndex is 3.
            // Index 0 up to 1 gets the base color, 1 up to 3 the highlight, and 3 up to 5 the base
            // color again.
            int endIndex = startIndex + searchText.length();

            SpannableString spannableString = new SpannableString(nick);
            ForegroundColorSpan blackColor = new ForegroundColorSpan(Color.parseColor("#292A2D"));
            ForegroundColorSpan blueColor = new ForegroundColorSpan(Color.parseColor("#478FFF"));

            // A match at index 0 has no leading part, so only the highlight span is set before the
            // trailing span.
            if (startIndex == 0) {
                spannableString.setSpan(blueColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(blackColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(blueColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The trailing span runs from the end of the match to the end of the nick. When the
            // match reaches the end of the nick, this span is empty.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")), endIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spannableString);

        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Stores the text only; rows already on screen keep their old highlighting until they are
     * rebound.
     */
    public void setSearchTxt(String searchTxt) {
        mSearchTxt = searchTxt;
    }

    //----------- 条目点击事件 start ------------------
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    //----------- 条目点击事件 end ------------------


    public static class SearchFriendViewHolder extends RecyclerView.ViewHolder {


        public STCircleImageView avatar;

        public TextView tvName;

        public View content;

        public TextView tvAdd;

        public SearchFriendViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(io.rong.callkit.R.id.tv_name);

            avatar = itemView.findViewById(io.rong.callkit.R.id.iv_avatar);

            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
