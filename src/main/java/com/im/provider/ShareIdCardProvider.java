/*
 * Renders a shared contact card message in a conversation and handles taps on it. Each content
 * view is inflated once per holder, and bindMessageContentViewHolder then fills it for each
 * message. It sets a combined avatar built from the card's comma-separated image URLs, the card
 * name, a label chosen by card type, colors chosen by message direction, and the send time. A tap
 * branches on the same card type: type 1 posts an EventBus event carrying the card, and any other
 * type opens GroupJoinActivity with the card's id, name and images.
 */
package com.im.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.im.activity.GroupJoinActivity;
import com.im.framework.event.CommonMessageEvent;
import com.dordabex.im.R;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imkit1.utils.TimestampFormatter;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ID名片消息
 */
public class ShareIdCardProvider extends BaseMessageItemProvider<ShareIdCard> {


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the view gets layout params from
        // parent but is attached later by the adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_card, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareIdCard content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        CircleImageView iv_avatar = (CircleImageView) holder.getView(io.rong.callkit.R.id.iv_avatar);
        TextView tv_name = (TextView) holder.getView(io.rong.callkit.R.id.tv_name);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        View view_divider = (View) holder.getView(R.id.view_divider);
        ImageView iv_arrow = (ImageView) holder.getView(com.im.framework.R.id.iv_arrow);

        // Every binding step runs inside one try block with an empty catch, so an exception such
        // as a null image string at split is swallowed and the row keeps whatever was set before
        // the throw.
        try {


            // Splitting on commas turns an image string "a,b,c" into three URLs, and CombineBitmap
            // merges them into one 120dp bitmap with 1dp #F0F2F5 gaps and the group drawable as
            // placeholder. A string with no comma gives a single URL.
            String[] urls = content.getCardImg().split(",");
            CombineBitmap.init(IMCenter.getInstance().getContext())
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(RongUtils.dip2px(120))
                    .setGap(RongUtils.dip2px(1))
                    .setGapColor(Color.parseColor("#F0F2F5"))
                    .setPlaceholder(io.rong.callkit.R.drawable.img_chat_de_group)
                    .setUrls(urls)
                    .setImageView(iv_avatar)
                    .build();
            tv_name.setText(content.getCardName());
            // Direction picks the color scheme below. SEND gets white name and description, a
            // translucent white divider and the white arrow. Any other direction gets dark name,
            // grey description, a light divider and the grey arrow.
            boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
            {
               if (isSend){
                   tv_name.setTextColor(Color.parseColor("#ffffff"));
                   tv_desc.setTextColor(Color.parseColor("#ffffff"));
                   view_divider.setBackgroundColor(Color.parseColor("#1FFFFFFF"));
                   iv_arrow.setBackgroundResource(R.drawable.rc_share_card_arrow_white);
               }else {
                   tv_name.setTextColor(Color.parseColor("#292A2D"));
                   tv_desc.setTextColor(Color.parseColor("#86888C"));
                   view_divider.setBackgroundColor(Color.parseColor("#F0F2F5"));
                   iv_arrow.setBackgroundResource(R.drawable.rc_share_card_arrow_grey);
               }
            }


            // Only type 1 is labelled as a personal card (个人名片). Every other value, including 0,
            // is labelled as a group card (群组名片), which matches the branch taken in onItemClick.
            tv_desc.setText(content.getCardType() == 1 ? "个人名片" : "群组名片");
            // Only hour and minute of the underlying Message's sent time are shown.
            holder.setText(io.rong.callkit.R.id.rc_time1, TimestampFormatter.formatTimestampToHourMinute(message.getMessage().getSentTime()));
            // Read status is drawn last, reusing the computed isSend and passing the whole list.
            initReadStatus(holder, message, position, listener, message.getMessage(), isSend, list);
        } catch (Exception ignored) {
        }
    }

    /**
     * Type 1 posts a CommonMessageEvent with code 2033 and the whole card to the default EventBus,
     * so any response is up to its subscribers. Other types open GroupJoinActivity directly. Both
     * branches return false.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, ShareIdCard content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (content.getCardType() == 1) {
            EventBus.getDefault().post(new CommonMessageEvent<>(2033, content));
        } else {

            // Started from the holder's context. The extras PARAMS_DATA_1 to PARAMS_DATA_3 carry
            // the id, the name and the raw comma-separated image string, so the activity must read
            // these exact keys.
            Intent intent = new Intent(holder.getContext(), GroupJoinActivity.class);
            intent.putExtra("PARAMS_DATA_1", content.getCardId());
            intent.putExtra("PARAMS_DATA_2", content.getCardName());
            intent.putExtra("PARAMS_DATA_3", content.getCardImg());
          holder.getContext().startActivity(intent);

        }
        return false;
    }

    /**
     * Both type checks use instanceof, so subclasses of ShareIdCard are routed here as well.
     */
    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        return uiMessage.getMessage().getContent() instanceof ShareIdCard;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ShareIdCard;
    }


    /**
     * The preview is always the fixed text [名片消息] (card message), whatever the card's name or
     * type.
     */
    @Override
    public Spannable getSummarySpannable(Context context, ShareIdCard transferMessage) {
        SpannableString spannableString = new SpannableString("[名片消息]");
        return spannableString;
    }

}
