/*
 * Draws a high-quality voice message bubble and handles taps on it. Binding colours the bubble and
 * duration text by direction, writes the duration with a seconds mark placed for the layout
 * direction, and plays or pauses one of two Lottie animations depending on the message's playing
 * flag. Received messages also choose which one of the unread, download-error and
 * download-progress indicators to show, from whether a local file exists and from the UiMessage
 * state. Taps go to the adapter listener, and two summary methods give the voice label for a
 * message and for a conversation row.
 */
package com.im.provider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.dordabex.im.R;

import io.rong.common.rlog.RLog;
import io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;

import java.util.List;
import java.util.Locale;

/***
 * 语音消息内容展示、以及点击事件
 * */
public class MyVoiceMessageProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    /**
     * Tag for RLog output from this provider.
     */
    private static final String TAG = "HQVoiceMessageItemProvi";

    /**
     * Turns on read-state display and turns off the generic content bubble, because bind sets its
     * own bubble drawable on rc_voice_bg.
     */
    public MyVoiceMessageProvider() {
        mConfig.showReadState = true;
        mConfig.showContentBubble = false;
    }

    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        int resId = R.layout.my_item_hq_voice_message;
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new ViewHolder(parent.getContext(), view);

    }

    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder
            parentHolder, HQVoiceMessage content, UiMessage message, int position, List<UiMessage>
                                                        messageList, IViewProviderListener<UiMessage> listener) {
        boolean isSentByMe = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // Direction-dependent colours are applied before the view check below, so they are set
        // even when binding stops early.
        holder.setBackgroundRes(io.rong.sight.R.id.rc_voice_bg, isSentByMe ? io.rong.sight.R.drawable.rc_ic_bubble_right : io.rong.sight.R.drawable.rc_ic_bubble_left);
        holder.setTextColorRes(io.rong.sight.R.id.rc_duration, isSentByMe ? com.dv.indexlib.R.color.white : com.dv.indexlib.R.color.black);
        holder.setTextColor(io.rong.callkit.R.id.rc_time1, Color.parseColor(!isSentByMe ? "#C2C4C6" : "#CCFFFFFF"));
        Resources resources = holder.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density;
        View view = holder.getView(io.rong.sight.R.id.rc_voice_bg);
        TextView durationTextView = holder.getView(io.rong.sight.R.id.rc_duration);
        // If the check fails, the error is logged with the message's object name and the rest of
        // the binding is skipped.
        if (!checkViewsValid(view, durationTextView)) {
            RLog.e(TAG, "checkViewsValid error," + message.getObjectName());
            return;
        }
        // The double quote acts as a seconds mark. A duration of 5 gives "5\"" in left-to-right
        // locales and "\"5" in right-to-left locales, so the mark sits on the reading-end side.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            holder.setText(io.rong.sight.R.id.rc_duration, String.format("\"%s", content.getDuration()));
        } else {
            holder.setText(io.rong.sight.R.id.rc_duration, String.format("%s\"", content.getDuration()));
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) durationTextView.getLayoutParams();
        // Sent messages show the send-side animation and hide the receive-side one, align the
        // duration to the end, and give it an end margin of 12 raw pixels.
        if (message.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            holder.setVisible(R.id.rc_voice_new, false);
            holder.setVisible(R.id.rc_voice_send_new, true);
            durationTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            layoutParams.setMarginEnd(12);
            durationTextView.setLayoutParams(layoutParams);
            LottieAnimationView lottieAnimationView = holder.getView(R.id.rc_voice_send_new);
            // The animation plays while the message is marked as playing and pauses otherwise, so
            // a rebound row stops animating when playback ends.
            if (message.isPlaying()) {
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
            } else {
                lottieAnimationView.pauseAnimation();
            }
            // Sent messages never show the unread, download-error or progress indicators.
            holder.setVisible(io.rong.sight.R.id.rc_voice_unread, false);
            holder.setVisible(io.rong.sight.R.id.rc_voice_download_error, false);
            holder.setVisible(io.rong.sight.R.id.rc_download_progress, false);
        } else {
            // Mirrors the sent branch: received messages show the receive-side animation,
            // start-aligned duration and a start margin.
            holder.setVisible(R.id.rc_voice_new, true);
            holder.setVisible(R.id.rc_voice_send_new, false);
            durationTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            layoutParams.setMarginStart(12);
            durationTextView.setLayoutParams(layoutParams);
            LottieAnimationView lottieAnimationView = holder.getView(R.id.rc_voice_new);
            if (message.isPlaying()) {
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                }
            } else {
                lottieAnimationView.pauseAnimation();
            }
            // Without a local file, show the download state instead of the unread mark.
            if (content.getLocalPath() != null) {
                // With a local file present, the unread mark shows until the received status is
                // marked as listened.
                holder.setVisible(io.rong.sight.R.id.rc_voice_download_error, false);
                holder.setVisible(io.rong.sight.R.id.rc_download_progress, false);
                holder.setVisible(io.rong.sight.R.id.rc_voice_unread, !message.getMessage().getReceivedStatus().isListened());
            } else {
                // Exactly one indicator is shown: state 1 shows only the download-error view,
                // state 2 only the progress view, and any other state only the unread mark.
                if (message.getState() == 1) {
                    holder.setVisible(io.rong.sight.R.id.rc_voice_unread, false);
                    holder.setVisible(io.rong.sight.R.id.rc_voice_download_error, true);
                    holder.setVisible(io.rong.sight.R.id.rc_download_progress, false);
                } else if (message.getState() == 2) {
                    holder.setVisible(io.rong.sight.R.id.rc_voice_unread, false);
                    holder.setVisible(io.rong.sight.R.id.rc_voice_download_error, false);
                    holder.setVisible(io.rong.sight.R.id.rc_download_progress, true);
                } else {
                    holder.setVisible(io.rong.sight.R.id.rc_voice_unread, true);
                    holder.setVisible(io.rong.sight.R.id.rc_voice_download_error, false);
                    holder.setVisible(io.rong.sight.R.id.rc_download_progress, false);
                }

            }
        }


    }

    /**
     * Forwards the tap to the adapter listener with the code -7 and the message. Without a
     * listener the tap is reported as not handled.
     */
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage content, UiMessage
            message, int position, List<UiMessage> messageList, IViewProviderListener<UiMessage>
                                          listener) {
        if (listener != null) {
            listener.onViewClick(-7, message);
            return true;
        }
        return false;
    }

    protected boolean isMessageViewType(MessageContent messageContent) {
        // Matches HQVoiceMessage content only when isDestruct() is false, so destructing voice
        // messages are not drawn by this provider.
        return messageContent instanceof HQVoiceMessage && !messageContent.isDestruct();
    }

    public Spannable getSummarySpannable(Context context, HQVoiceMessage
            HQVoiceMessage) {
        // Always returns the same voice label, whatever the message's duration or state.
        return new SpannableString(context.getString(io.rong.sight.R.string.rc_conversation_summary_content_voice));
    }

    /**
     * Gives the conversation-row summary. The label is coloured across its whole length only when
     * the latest message was received and not yet listened to. With no latest message, it stays
     * uncoloured.
     */
    public Spannable getSummarySpannable(Context context, Conversation conversation) {
        RLog.d(TAG, "getSummarySpannable");
        SpannableString spannable = new SpannableString(context.getString(io.rong.sight.R.string.rc_message_content_voice));
        if (conversation.getLatestMessage() != null) {
            if (conversation.getLatestMessageDirection() == Message.MessageDirection.RECEIVE && !conversation.getReceivedStatus().isListened()) {
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(io.rong.sight.R.color.rc_unread_message_color)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
