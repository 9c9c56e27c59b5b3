/*
 * Binds recent-session rows for a multi-select list kept in its own mDatas list, which setDatas
 * replaces in full. Each row gets a combined or default avatar, a name with the search keyword
 * highlighted, and a selection mark from the caller's selectedMember list. The first row's top
 * corners and the last row's bottom corners are rounded, so the whole list reads as one card. Row
 * clicks go to the listener from setOnItemClickListener, which receives the bean stored in the
 * row's tag. A new keyword takes effect only when rows are bound again.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.im.bean.SBCDataBean;
import com.dordabex.im.R;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.utils.RongUtils;

import java.util.ArrayList;
import java.util.List;

public class SBCRecentSessionsListAdapter extends RecyclerView.Adapter<SBCRecentSessionsListAdapter.ViewHolder> {
    /**
     * Shared with the caller and only queried with contains().
     */
    ArrayList<SBCDataBean> selectedMember;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public String mKeyWord = "";//搜索的关键字
    /**
     * Owned by the adapter: setDatas copies entries into it, and getmDatas returns this live list
     * itself.
     */
    private List<SBCDataBean> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public SBCRecentSessionsListAdapter(Context context, ArrayList<SBCDataBean> selectedMember) {
        mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
        this.selectedMember = selectedMember;
    }


    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    /**
     * Clearing first makes the given list a full replacement, followed by a whole-list refresh.
     */
    public void setDatas(List<SBCDataBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<SBCDataBean> getmDatas() {
        return mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_sbc_recent_sessions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SBCDataBean bean = mDatas.get(position);
        // Avatar failures are swallowed, so the name, click and background steps below still run.
        try {
            String img = bean.getImg();
            // 无头像或固定会话使用默认头像
            if (TextUtils.isEmpty(img) || "825170143825887232".equals(bean.getId()) || "829527295927517184".equals(bean.getId())) {
                CombineBitmap.init(IMCenter.getInstance().getContext())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(RongUtils.dip2px(120))
                        .setGap(RongUtils.dip2px(1))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_single)
                        .setResourceIds(com.im.llm.R.drawable.img_asent)
                        .setImageView(holder.ivAvatar)
                        .build();
            } else {
                // Each comma-separated URL becomes one tile of the combined avatar.
                String[] split = img.split(",");
                //合成群头像
                CombineBitmap.init(IMCenter.getInstance().getContext())
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(RongUtils.dip2px(120))
                        .setGap(RongUtils.dip2px(1))
                        .setGapColor(Color.parseColor("#F0F2F5"))
                        .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_group)
                        .setUrls(split)
                        .setImageView(holder.ivAvatar)
                        .build();
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(mKeyWord)) {
            holder.tvName.setText(bean.getName());
        } else {
            String highlightText = mKeyWord;
            String fullText = bean.getName();
            // The match ignores case, and only the first occurrence is highlighted. Example:
            // keyword "li" in "Alice" gives the range 1 to 3, so "A" is dark, "li" is blue and
            // "ce" is dark.
            int startIndex = fullText.toLowerCase().indexOf(highlightText.toLowerCase());
            // 结束位置
            int endIndex = startIndex + highlightText.length();
            // With no match the plain name is shown and binding continues with the click and
            // background steps.
            if (startIndex < 0) {
                holder.tvName.setText(fullText);
            } else {
            SpannableString spannableString = new SpannableString(fullText);
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#292A2D"));
            ForegroundColorSpan highlightColor = new ForegroundColorSpan(Color.parseColor("#478FFF"));
            if (startIndex == 0) {
                spannableString.setSpan(highlightColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(textColor, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(highlightColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")), endIndex, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(spannableString);
            }
        }

        // The bean is stored in the view's tag, and the click handler reads it back from there.
        holder.itemView.setTag(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SBCDataBean post = (SBCDataBean) view.getTag();
                if (SBCRecentSessionsListAdapter.this.mOnItemClickListener != null) {
                    // The position passed is the one captured when this row was last bound.
                    SBCRecentSessionsListAdapter.this.mOnItemClickListener.onItemClick(post, position);
                }
            }
        });
        holder.checkBox.setSelected(selectedMember.contains(bean));
        // The shape depends only on position. A single row gets all corners, the first of several
        // gets the top corners, the last gets the bottom corners, and the rest are white with a
        // divider. Example: three rows give top, white, bottom.
        if (position == 0) {
            if (getItemCount() == 1) {
                holder.content.setBackgroundResource(io.rong.imkit1.R.drawable.shape_ffffff_12);
                holder.vLine.setVisibility(View.GONE);
                return;
            }
            holder.content.setBackgroundResource(R.drawable.shape_ffffff_top_12);
            holder.vLine.setVisibility(View.VISIBLE);
        } else {
            if (position == getItemCount() - 1) {//最后一项,设置底圆角
                holder.content.setBackgroundResource(R.drawable.shape_ffffff_bottom_12);
                holder.vLine.setVisibility(View.GONE);
                return;
            }
            holder.content.setBackgroundResource(com.dv.indexlib.R.color.white);
            holder.vLine.setVisibility(View.VISIBLE);
        }



    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(SBCDataBean bean, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivAvatar;
        TextView tvName;
        ImageView checkBox;
        RelativeLayout content;
        View vLine;

        /**
         * Looks each view up once per holder, using ids from several modules' R classes.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(io.rong.callkit.R.id.iv_avatar);
            tvName = itemView.findViewById(io.rong.callkit.R.id.tv_name);
            checkBox = itemView.findViewById(io.rong.sight.R.id.rc_checkbox);
            content = itemView.findViewById(com.im.llm.R.id.content);
            vLine = itemView.findViewById(io.rong.imkit1.R.id.v_line);

        }
    }
}
