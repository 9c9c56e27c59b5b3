/*
 * Displays conversation search results in a RecyclerView, each row showing an avatar, the title
 * with the search keyword highlighted, and a check mark that reflects the caller's selection list.
 * Call setKeyWord before setDatas, because only setDatas triggers a rebind, and each bind reads
 * the current keyword. Taps are passed, with the row's conversation and position, to the listener
 * registered through setOnItemClickListener.
 */
package io.rong.imkit1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.R;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SearchShareMemberAdapter extends RecyclerView.Adapter<SearchShareMemberAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the rows; setDatas replaces its contents, so later changes to the
     * caller's list are not shown.
     */
    private List<Conversation> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    public String mKeyWord = "";
    /**
     * Supplied by the caller and only read here, to set each row's check mark; changes to it
     * appear once rows are bound again.
     */
    ArrayList<Conversation> selectedMember;
    private OnItemClickListener mOnItemClickListener;


    public SearchShareMemberAdapter(Context context, ArrayList<Conversation> selectedMember) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
        this.selectedMember = selectedMember;
    }

    /**
     * Clears the rows, copies every element of datas, then refreshes the whole list; datas must
     * not be null.
     */
    public void setDatas(List<Conversation> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_search_share_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Conversation conversation = mDatas.get(position);
        try {
            // Uses a single fixed image when the portrait URL is empty or the target id matches
            // either listed id; otherwise it combines the URLs.
            if (TextUtils.isEmpty(conversation.getPortraitUrl()) || "825170143825887232".equals(conversation.getTargetId()) || "829527295927517184".equals(conversation.getTargetId())) {
                //设置默认头像
                CombineBitmap.init(IMCenter.getInstance().getContext())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(RongUtils.dip2px(120.0F))
                        .setGap(RongUtils.dip2px(1.0F))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(R.drawable.img_chat_de_single)
                        .setResourceIds(R.drawable.img_asent)
                        .setImageView(holder.ivAvatar)
                        .build();
            } else {
                //合成头像
                String[] ss = conversation.getPortraitUrl().split(",");
                // The portrait URL is split on commas, so "a,b,c" gives three images combined into
                // one 120dp square with 1dp gaps.
                CombineBitmap.init(IMCenter.getInstance().getContext())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(RongUtils.dip2px(120.0F))
                        .setGap(RongUtils.dip2px(1.0F))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(R.drawable.img_chat_de_group)
                        .setUrls(ss)
                        .setImageView(holder.ivAvatar)
                        .build();
            }

        } catch (Exception e) {
        }
        // The keyword must not be null, because it is passed to String.indexOf.
        String searchText = mKeyWord;
        String name = conversation.getConversationTitle();
        int startPos = name.indexOf(searchText);
        int endPos = startPos + searchText.length();
        // When there is no match, both bounds become 0, so the blue span is empty and the final
        // gray span covers the whole title.
        if (startPos < 0) {
            startPos = 0;
            endPos = 0;
        }

        // 创建一个 Spannable
        SpannableString spannable = new SpannableString(name);

        // 设置搜索关键字前面的文字颜色为灰色（十六进制颜色码为 #292A2D）
        ForegroundColorSpan grayColorSpanBefore = new ForegroundColorSpan(Color.parseColor("#292A2D"));
        // 设置搜索关键字的颜色为蓝色（十六进制颜色码为 #478FFF）
        ForegroundColorSpan blueColorSpan = new ForegroundColorSpan(Color.parseColor("#478FFF"));

        // For example, title "Alice" with keyword "li" gives start 1 and end 3: gray over 0–1,
        // blue over 1–3, then gray over 3–5. An empty keyword matches at 0, so the whole title
        // ends up gray.
        if (startPos == 0) {
            // 在名字中设置颜色
            spannable.setSpan(blueColorSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // 在名字中设置颜色
            spannable.setSpan(grayColorSpanBefore, 0, startPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(blueColorSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置搜索关键字后面的文字颜色为灰色（十六进制颜色码为 #292A2D）
        ForegroundColorSpan grayColorSpanAfter = new ForegroundColorSpan(Color.parseColor("#292A2D"));


        // 在名字中设置颜色
        spannable.setSpan(grayColorSpanAfter, endPos, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvName.setText(spannable);

        // The click handler reads the conversation from the tag rather than the captured local.
        holder.itemView.setTag(conversation);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Conversation conversation = (Conversation) v.getTag();
                if (mOnItemClickListener != null) {
                    // Passes the position this holder had when it was bound.
                    mOnItemClickListener.onItemClick(conversation, position);
                }
            }
        });
        // Selected when selectedMember contains this conversation, judged by Conversation's
        // equals.
        holder.checkBox.setSelected(selectedMember.contains(conversation));

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Only stores the keyword; rows already on screen keep the old highlight until they are bound
     * again.
     */
    public void setKeyWord(String key) {
        mKeyWord = key;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName;
        ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.rc_checkbox);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(Conversation bean, int position);
    }

}
