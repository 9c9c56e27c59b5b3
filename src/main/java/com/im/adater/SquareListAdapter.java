/*
 * Shows square posts in a RecyclerView, one item_square row per SquareBean, and the type passed at
 * construction decides whether the more button and the review status label appear. Callers fill
 * the adapter through setDatas, updateDatas or clear, and each of these refreshes the whole list.
 * onBindViewHolder fills the text, counts, avatar and like icon, then picks one media area: the
 * video card when a video URL exists, otherwise the nine-grid of pictures, otherwise neither. Taps
 * on five areas of a row go through addChildItemClick to one OnItemChildClickListener, and that
 * listener must be set for the taps to do anything.
 */
package com.im.adater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SquareListAdapter extends RecyclerView.Adapter<SquareListAdapter.SquareViewHolder> {
    /**
     * Backing list owned by the adapter. Callers' lists are copied into it rather than kept, and
     * getDatas hands out this same live list, so editing it directly needs a notify call to show.
     */
    protected List<SquareBean> mDatas;
    protected Context mContext;
    protected LayoutInflater mInflater;
    private OnItemChildClickListener mOnItemChildClickListener;
    /**
     * Display mode fixed at construction. Values 0 and 1 show the more button and hide the status
     * label while keeping its space. Any other value removes the more button (GONE) and shows the
     * status label.
     */
    private final int mType;

    /**
     * Always 0, so adapter positions index mDatas directly with no header offset.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }
    public SquareListAdapter(Context context, int type) {
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mType = type;
    }

    public List<SquareBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the contents: it clears first, then copies every element of datas. A null datas
     * makes ArrayList.addAll throw after the list has already been emptied.
     */
    public SquareListAdapter setDatas(List<SquareBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public SquareListAdapter clear() {
        mDatas.clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     * Appends datas after the current items, as for a further page, but still refreshes the whole
     * list rather than only the new range.
     */
    public SquareListAdapter updateDatas(List<SquareBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
        return this;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public SquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SquareListAdapter.SquareViewHolder(mInflater.inflate(R.layout.item_square, parent, false));
    }

    @Override
    public void onBindViewHolder(SquareViewHolder holder, int position) {
        // The position is used as a plain index into mDatas, which matches getHeaderLayoutCount
        // returning 0.
        final SquareBean bean = mDatas.get(position);
        //未审核 审核通过 拒绝
        if (mType == 0) {
            holder.tvStatus.setVisibility(View.INVISIBLE);
            holder.llMore.setVisibility(View.VISIBLE);
        } else {
            // Among non-zero types, type 1 behaves like type 0. Only the remaining types drop the
            // more button and reveal the review status.
            if (mType == 1) {
                holder.llMore.setVisibility(View.VISIBLE);
            } else {
                holder.llMore.setVisibility(View.GONE);
            }
            if(mType == 1) {
                holder.tvStatus.setVisibility(View.INVISIBLE);

            }else {
                holder.tvStatus.setVisibility(View.VISIBLE);
            }
        }
        holder.tvTitle.setText(bean.getPostUserName());
        holder.tvTime.setText(TimeUtil.formatDateStr2Desc(bean.getReleaseTime(), TimeUtil.dateFormat));
        holder.tvPostContent.setText(bean.getPostContent());
        // The view count goes through getWanStr, so counts above 9999 appear in units of ten
        // thousand. Share, like and comment counts are printed as plain integers.
        holder.tvPlayCount.setText(getWanStr(bean.getTotleVisit()));
        holder.tvShare.setText(String.format("%d", bean.getTotleShare()));
        holder.tvPraise.setText(String.format("%d", bean.getTotleLike()));
        holder.tvCommentCount.setText(String.format("%d", bean.getTotleDiscuss()));
        ImgLoadUtil.loadWrap(mContext, bean.getPostUserAvatar(), holder.ivHead,R.drawable.ic_user_default);
        // A likeStatus of 1 marks the post as liked by the viewer; any other value shows the
        // unselected icon.
        if (bean.getLikeStatus() == 1) {
            holder.ivPraise.setBackgroundResource(R.mipmap.ic_praise_selected);
        } else {
            holder.ivPraise.setBackgroundResource(R.mipmap.ic_praise);
        }
        // Only statuses 0, 1 and 2 set the label (pending, approved, rejected). Any other value
        // leaves the text, color and background as this recycled holder last had them.
        switch (bean.getExamineStatus()) {
            case 0:  //待审核
                holder.tvStatus.setText("待审核");
                holder.tvStatus.setTextColor(Color.parseColor("#478FFF"));
                holder.tvStatus.setBackgroundResource(R.drawable.shape_1a478fff_5);
                break;
            case 1: //通过
                holder.tvStatus.setText("通过");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_66d2ebda_5);
                holder.tvStatus.setTextColor(Color.parseColor("#4AB06A"));
                break;
            case 2://拒绝
                holder.tvStatus.setText("拒绝");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_66fad6d6_5);
                holder.tvStatus.setTextColor(Color.parseColor("#E43232"));
                break;
        }
        //普通视频播放器
        if (!TextUtils.isEmpty(bean.getVideoUrl())) {
            /**************************************SquarePrepareView******************************************************/
            ImageView imageView = holder.squarePrepareView.findViewById(R.id.thumb);
            // A non-empty video URL takes precedence over any picture list. The cover URL is given
            // to the prepare view, whose callback below loads it with a loading placeholder, and
            // the cover is also loaded straight into the view's thumb ImageView.
            holder.squarePrepareView.setThumbURL(bean.getVideoImg());
            holder.squarePrepareView.setOnLoadThumbCallback(new SquarePrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView imageView, String source) {
                    ImgLoadUtil.loadWrap(mContext, source, imageView,com.im.framework.R.drawable.ic_loading_327_184);
                }
            });
            ImageHelper.loadUrl(mContext, bean.getVideoImg(), imageView);
            holder.squarePrepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Both media areas get an explicit visibility in every branch, because a recycled
            // holder may still show the other area from a previous item.
            holder.nineGridView.setVisibility(View.GONE);
            holder.cardVideo.setVisibility(View.VISIBLE);
        } else {
            // Pictures appear only when the list is non-null and non-empty; otherwise both media
            // areas are hidden.
            if (bean.getPicUrlList() != null && !bean.getPicUrlList().isEmpty()) {
                List<ImageInfo> imageInfo = new ArrayList<>();
                for (int i = 0; i < bean.getPicUrlList().size(); i++) {
                    ImageInfo info = new ImageInfo();
                    // Only thumbnailUrl is filled, and it is set to the post's picture URL as
                    // given.
                    info.thumbnailUrl = bean.getPicUrlList().get(i);
                    imageInfo.add(info);
                }
                // A new grid adapter is built on each bind. Tapping picture N opens the image
                // browser for this bean, starting at index N.
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(mContext, imageInfo);
                nineGridViewClickAdapter.setListener(new OnFaceClickListener() {
                    @Override
                    public void onFaceClick(int index) {
                        SquareImageBrowsingActivity.startActivity(mContext, bean, index);
                    }
                });
                holder.nineGridView.setAdapter(nineGridViewClickAdapter);
                holder.cardVideo.setVisibility(View.GONE);
                holder.nineGridView.setVisibility(View.VISIBLE);

            } else {
                holder.cardVideo.setVisibility(View.GONE);
                holder.nineGridView.setVisibility(View.GONE);
            }

        }
        // Rewired on every bind so the tags carry the current position. The player container, row,
        // like area, more button and comment area all report to the same listener, and the view
        // passed back tells them apart.
        addChildItemClick(position, holder.playerContainer, holder.itemView, holder.llPraise, holder.llMore, holder.llcomment);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the item_square views looked up once per holder. llMore is typed as a plain View and
     * is found under the id iv_more.
     */
    public static class SquareViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvTime;
        public ImageView ivHead;
        public TextView tvPostContent;
        public TextView tvPraise;
        public TextView tvPlayCount;
        public TextView tvShare;
        public TextView tvCommentCount;
        public SquarePrepareView squarePrepareView;
        public NineGridView nineGridView;
        public CardView cardVideo;
        public FrameLayout playerContainer;
        public LinearLayout llcomment;
        public LinearLayout llPraise;
        public ImageView ivPraise;
        public View llMore;
        public TextView tvStatus;

        public SquareViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvPostContent = (TextView) itemView.findViewById(R.id.tv_post_content);
            tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
            tvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
            tvShare = (TextView) itemView.findViewById(R.id.tv_share);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
            squarePrepareView = (SquarePrepareView) itemView.findViewById(R.id.squarePrepareView);
            nineGridView = (NineGridView) itemView.findViewById(R.id.nineGridView);
            cardVideo = (CardView) itemView.findViewById(R.id.cardVideo);
            playerContainer = (FrameLayout) itemView.findViewById(R.id.player_container);
            llcomment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            llPraise = (LinearLayout) itemView.findViewById(R.id.ll_praise);
            ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
            llMore = (View) itemView.findViewById(R.id.iv_more);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }

    /**
     * Formats a view count with the suffix 次浏览 (views). Up to 9999 the number is shown as is, so
     * 9999 gives 9999次浏览. Above that it is divided by 10 000 and rounded half up to one decimal:
     * 12345 → 1.2345 → 1.2, and 15550 → 1.555 → 1.6. The value is printed through float, so 100000
     * gives 10.0次浏览.
     */
    public String getWanStr(int playCount) {
        String playText = String.format("%s次浏览", playCount);
        if (playCount > 9999) {
            BigDecimal decimal = new BigDecimal(playCount).movePointLeft(4);
            float f = decimal.setScale(1, RoundingMode.HALF_UP).floatValue();
            return f + "次浏览";
        }
        return playText;
    }

    /**
     * Stores the bound position in each view's tag and attaches a listener that reads it back at
     * click time. If no listener is set, taps are dropped. The tag is an autoboxed Integer, and
     * the cast on click fails if another tag type is put on these views.
     */
    private void addChildItemClick(int postion, View... views) {
        for (View view : views) {
            view.setTag(postion);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    if (mOnItemChildClickListener != null) {
                        mOnItemChildClickListener.onItemChildClick(SquareListAdapter.this, view, position);
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter, the tapped view and the position it was bound at. The view lets one
     * callback tell apart the five areas wired in onBindViewHolder.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(SquareListAdapter adapter, View view, int position);
    }
}
