/*
 * Shows search results over square posts. Each row binds a SquareBean into the square item layout
 * and colors the first match of the search text inside the post body. The constructor's type
 * decides which header controls appear, and each row shows either a video thumbnail, a grid of
 * pictures or neither. Counts are written as text, and visit counts above 9999 are scaled by
 * getWanStr. Taps on the player container, row, like area, more button and comment area all pass
 * through addChildItemClick to one listener, which gets the adapter, the tapped view and the row
 * position.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dv.videoplayer.view.SquarePrepareView;
import com.im.activity.SquareImageBrowsingActivity;
import com.im.bean.SquareBean;
import com.im.framework.util.ImageHelper;
import com.im.framework.util.ImgLoadUtil;
import com.im.framework.util.TimeUtil;
import com.im.framework.weight.multiview.ImageInfo;
import com.im.framework.weight.multiview.NineGridView;
import com.im.framework.weight.multiview.NineGridViewClickAdapter;
import com.im.framework.weight.multiview.OnFaceClickListener;
import com.dordabex.im.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SquareSearchListAdapter extends RecyclerView.Adapter<SquareSearchListAdapter.SquareViewHolder> {

    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Owned by the adapter: setDatas and updateDatas copy elements in, and getDatas returns this
     * live list.
     */
    protected List<SquareBean> mDatas;
    /**
     * Display mode fixed at construction; it only changes which header controls a bound row shows.
     */
    private final int mType;

    public SquareSearchListAdapter(Context context, int type) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        mType=type;
    }

    public List<SquareBean> getDatas() {
        return mDatas;
    }

    public SquareSearchListAdapter setDatas(List<SquareBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquareSearchListAdapter clear() {
        mDatas.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends a further page after the current rows and redraws the whole list.
     */
    public SquareSearchListAdapter updateDatas(List<SquareBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
        return this;
    }


    /**
     * Always 0, so the positions used in click callbacks are plain indexes into mDatas.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    private OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public SquareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SquareViewHolder(mInflater.inflate(R.layout.item_square, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SquareViewHolder holder, int position) {
        SquareBean bean=mDatas.get(position);
        // Mode 0 shows the more button and hides the review status. Mode 1 hides both. Any other
        // value hides the more button and shows the status.
        if(mType==0){
            holder.ivMore.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
        }else{
            holder.ivMore.setVisibility(View.GONE);
            if(mType==1){
                holder.tvStatus.setVisibility(View.GONE);
            }else{
                holder.tvStatus.setVisibility(View.VISIBLE);
            }
        }
        String searchContent=bean.getSearchTxt();
        String postContent=bean.getPostContent();
        // Only the first occurrence is colored. For example, post "hello world" with search
        // "world" gives start 6 and end 11, so 0 to 6 is dark, 6 to 11 is blue and 11 to 11 is
        // dark.
        int start=postContent.indexOf(searchContent);
        int end=start+searchContent.length();
        SpannableString spannableString = new SpannableString(postContent);
        ForegroundColorSpan black = new ForegroundColorSpan(Color.parseColor("#292A2D"));
        ForegroundColorSpan blue = new ForegroundColorSpan(Color.parseColor("#478FFF"));
        // A match at the very beginning has no leading part, so only the blue span is set. The
        // dark span after this block always covers the rest of the text from the end of the match.
        if(start==0){
            spannableString.setSpan(blue, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableString.setSpan(black, 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(blue, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#292A2D")),end,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPostContent.setText(spannableString);

        holder.tvTitle.setText(bean.getPostUserName());
        holder.tvTime.setText(TimeUtil.formatDateStr2Desc(bean.getReleaseTime(),TimeUtil.dateFormat));
        // Visits go through getWanStr for the scaled text. Shares, likes and comments are printed
        // as plain integers.
        holder.tvPlayCount.setText((getWanStr(bean.getTotleVisit())));
        holder.tvShare.setText(String.format("%d",bean.getTotleShare()));
        holder.tvPraise.setText(String.format("%d",bean.getTotleLike()));
        holder.tvCommentCount.setText(String.format("%d",bean.getTotleDiscuss()));
        ImgLoadUtil.loadWrap(mContext,bean.getPostUserAvatar(),holder.ivHead,R.drawable.ic_user_default);
        // A like status of 1 shows the selected icon, and any other value shows the plain one.
        if(bean.getLikeStatus()==1){
            holder.ivPraise.setBackgroundResource(R.mipmap.ic_praise_selected);
        }else{
            holder.ivPraise.setBackgroundResource(R.mipmap.ic_praise);
        }

        int status=bean.getExamineStatus();//0未审核，1通过，2拒绝
        // Values other than 0, 1 and 2 change nothing here, so a reused holder keeps the status
        // text and colors from the row it showed before.
        switch (status){
            case 0:
                holder.tvStatus.setText("待审核");
                holder.tvStatus.setTextColor(Color.parseColor("#478FFF"));
                holder.tvStatus.setBackgroundResource(R.drawable.shape_1a478fff_5);
                break;
            case 1:
                holder.tvStatus.setText("通过");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_66d2ebda_5);
                holder.tvStatus.setTextColor(Color.parseColor("#4AB06A"));
                break;
            case 2:
                holder.tvStatus.setText("拒绝");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_66fad6d6_5);
                holder.tvStatus.setTextColor(Color.parseColor("#E43232"));
                break;
        }

        // A video URL takes priority over pictures, so a post with both shows only the video card
        // and the grid is hidden.
        if(!TextUtils.isEmpty(bean.getVideoUrl())){
            ImageView iv_thumb=holder.squarePrepareView.findViewById(R.id.thumb);
            // The prepare view gets the thumbnail URL and a callback that loads any URL it is
            // given into its thumb view with a loading placeholder. The thumb view is also loaded
            // directly just below.
            holder.squarePrepareView.setThumbURL(bean.getVideoImg());
            holder.squarePrepareView.setOnLoadThumbCallback(new SquarePrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView thumbView, String url) {
                    ImgLoadUtil.loadWrap(mContext,url,thumbView,R.drawable.ic_loading_327_184);
                }
            });
            ImageHelper.loadUrl(mContext,bean.getVideoImg(),iv_thumb);
            holder.squarePrepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.nineGridView.setVisibility(View.GONE);
            holder.cardVideo.setVisibility(View.VISIBLE);
        }else if(bean.getPicUrlList()!=null&&!bean.getPicUrlList().isEmpty()){
            List<ImageInfo> imageInfoList = new ArrayList<>();
            for (int i = 0; i < bean.getPicUrlList().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.thumbnailUrl =bean.getPicUrlList().get(i);
                imageInfoList.add(imageInfo);
            }
            // A fresh grid adapter is built on every bind. A tap on a cell opens the image browser
            // for this bean at the tapped index.
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mContext, imageInfoList);
            adapter.setListener(new OnFaceClickListener() {
                @Override
                public void onFaceClick(int position) {
                    SquareImageBrowsingActivity.startActivity(mContext,bean,position);
                }
            });
            holder.nineGridView.setAdapter(adapter);
            holder.cardVideo.setVisibility(View.GONE);
            holder.nineGridView.setVisibility(View.VISIBLE);
        }else{
            holder.cardVideo.setVisibility(View.GONE);
            holder.nineGridView.setVisibility(View.GONE);
        }

        // All five views share one position tag and one listener path; the callback tells them
        // apart by the view it passes.
        addChildItemClick(position,holder.playerContainer,holder.itemView,holder.llPraise,holder.ivMore,holder.llcomment);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class SquareViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvTime,tvPostContent,tvPlayCount,tvShare,tvPraise,tvCommentCount,tvStatus;
        public ImageView ivHead,ivPraise,ivMore;
        public SquarePrepareView squarePrepareView;
        public NineGridView nineGridView;
        public CardView cardVideo;
        public FrameLayout playerContainer;
        public LinearLayout llcomment,llPraise;
        public SquareViewHolder(View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvTime=itemView.findViewById(R.id.tv_time);
            ivHead=itemView.findViewById(R.id.iv_head);
            tvPostContent=itemView.findViewById(R.id.tv_post_content);
            tvPlayCount=itemView.findViewById(R.id.tv_play_count);
            tvShare=itemView.findViewById(R.id.tv_share);
            tvPraise=itemView.findViewById(R.id.tv_praise);
            tvCommentCount=itemView.findViewById(R.id.tv_comment_count);
            squarePrepareView=itemView.findViewById(R.id.squarePrepareView);
            nineGridView=itemView.findViewById(R.id.nineGridView);
            cardVideo=itemView.findViewById(R.id.cardVideo);
            playerContainer=itemView.findViewById(R.id.player_container);
            llcomment=itemView.findViewById(R.id.ll_comment);
            llPraise=itemView.findViewById(R.id.ll_praise);
            ivPraise=itemView.findViewById(R.id.iv_praise);
            ivMore=itemView.findViewById(R.id.iv_more);
            tvStatus=itemView.findViewById(R.id.tv_status);
        }
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(SquareSearchListAdapter adapter, View view, int position);
    }

    /**
     * Visit counts up to 9999 are shown as they are. Larger counts are divided by 10000 and
     * rounded half up to one decimal: 12345 gives 1.2 and 15000 gives 1.5. The division is exact,
     * so 10500 gives 1.05 and shows 1.1.
     */
    public String getWanStr(int total){
        String temp=String.format("%s次浏览",total);
        if(total>9999){
            float num= 0.0f;
            num = total/10000f;
            BigDecimal bg = new BigDecimal(total).movePointLeft(4);
            float f1 = bg.setScale(1, RoundingMode.HALF_UP).floatValue();
            // The float prints with one decimal. For example, 99999 becomes 9.9999, rounds to 10.0
            // and shows as 10.0.
            return f1+"次浏览";
        }
        return temp;
    }

    /**
     * 子视图点击事件
     */
    private void addChildItemClick(final int position, View... views) {
        // Each view gets its own listener but the same position tag. The handler reads the tag
        // back at click time instead of relying on the captured value.
        for (View view : views) {
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast unboxes the Integer that setTag received through autoboxing of the
                    // int position.
                    int index = (int) v.getTag();
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(SquareSearchListAdapter.this, v, index);
                    }
                }
            });
        }
    }
}
