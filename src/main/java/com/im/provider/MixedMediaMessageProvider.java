/*
 * Draws a chat bubble for a message that mixes text with images and videos. The bind method first
 * builds the text spannable through TextViewUtils, then wires link, click and long-click handling
 * and colours mentions, then sizes the status area around the text, and last fills a
 * MultiMediaLayout with one item per media entry. The text view is tagged with the message id so
 * that a late spannable callback only writes into a view still bound to that message. Item clicks
 * open a picture pager over the image URLs, and the list summary falls back to a fixed placeholder
 * when there is no text.
 */
package com.im.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.im.framework.util.DisplayUtil;
import com.im.framework.util.ListUtil;
import com.im.framework.weight.pre_picture.ImagePreviewActivity;
import com.im.widget.MultiMediaLayout;
import com.dordabex.im.R;

import io.rong.imkit1.MessageItemLongClickActionManager;
import io.rong.imkit1.activity.PicturePagerActivity;
import io.rong.imkit1.config.RongConfigCenter;
import io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit1.feature.forward.MixedMediaMessage;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imkit1.utils.TextViewUtils;
import io.rong.imkit1.widget.ILinkClickListener;
import io.rong.imkit1.widget.LinkTextViewMovementMethod;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图文混合消息气泡渲染
 */
public class MixedMediaMessageProvider extends BaseMessageItemProvider<MixedMediaMessage> {

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        int resId = R.layout.item_mixed_media_message;
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Runs in a fixed order: text, link and click handlers, colours, spacing, then media. If the
     * text view is missing it returns before any of these, so the media layout is not bound
     * either.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, MixedMediaMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView textView = holder.getView(R.id.tv_text);
        MultiMediaLayout multiMediaLayout = holder.getView(R.id.multi_media_layout);

        if (textView == null) {
            return;
        }
        // Recycled holders can be rebound to another message before the posted callback below
        // runs; the tag records which message this view currently shows.
        textView.setTag(uiMessage.getMessageId());
        // The spannable returned now is stored at once, so the text can be shown at the end of
        // this method. The finish callback replaces it with the finished builder and posts a text
        // update to the view's thread.
        uiMessage.setContentSpannable(TextViewUtils.getSpannable(content.getText(), new TextViewUtils.RegularCallBack() {
            @Override
            public void finish(SpannableStringBuilder spannableStringBuilder) {
                uiMessage.setContentSpannable(spannableStringBuilder);
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view tagged 42 that is still showing message 42 gets the new text. If
                        // it has since been rebound to message 57, the update is dropped.
                        String tag = textView.getTag() == null ? "" : textView.getTag().toString();
                        if (TextUtils.equals(tag, String.valueOf(uiMessage.getMessageId()))) {
                            textView.setText(uiMessage.getContentSpannable());
                        }
                    }
                });
            }
        }));
        // A listener set in the conversation config may handle the link first. Only if it returns
        // false does the default routing below run.
        textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                boolean result = false;
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                    result = RongConfigCenter.conversationConfig().getConversationClickListener()
                            .onMessageLinkClick(holder.getContext(), link, uiMessage.getMessage());
                }
                if (result) {
                    return true;
                }
                String str = link.toLowerCase();
                if (str.startsWith("http") || str.startsWith("https")) {
                    Context context = textView.getContext();
                    RouteUtils.routeToWebActivity(context, link);
                    result = true;
                }
                return result;
            }
        }));
        // Passes a plain tap on the text up to the parent view, so tapping the text acts like
        // tapping the bubble itself.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent view = v.getParent();
                if (view instanceof View) {
                    ((View) view).performClick();
                }
            }
        });
        // Always consumes the long press and shows the shared long-click dialog from
        // MessageItemLongClickActionManager.
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                MessageItemLongClickActionManager.getInstance().getLongClickDialog().show();
                return true;
            }
        });
        final boolean isMessageDirectionSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (mConfig.showContentBubble) {
            holder.setBackgroundRes(io.rong.sight.R.id.rc_text, isMessageDirectionSend ? io.rong.sight.R.drawable.rc_ic_bubble_right : io.rong.sight.R.drawable.rc_ic_bubble_left);
        }
        // "@" is always a keyword, so every @ sign gets coloured. The names of mentioned users are
        // added below.
        List<String> keyWords = new ArrayList<>();
        keyWords.add("@");
        int atItemHighLightColor;
        // Sent messages get white text and links and no mention colouring. Received ones get the
        // highlight colour for links and mentions.
        if (isMessageDirectionSend) {
            textView.setTextColor(Color.WHITE);
            textView.setLinkTextColor(Color.WHITE);
        } else {
            atItemHighLightColor = Color.parseColor("#478FFF");
            textView.setLinkTextColor(atItemHighLightColor);
            textView.setTextColor(Color.parseColor("#292A2D"));
            // Highlighting runs only when the message lists at least one mentioned user id. Users
            // with no cached info or an empty name add no keyword.
            if (uiMessage.getContent().getMentionedInfo() != null && !ListUtil.isEmpty(uiMessage.getContent().getMentionedInfo().getMentionedUserIdList())) {
                uiMessage.getContent().getMentionedInfo().getMentionedUserIdList().forEach(userId -> {
                    UserInfo mUserInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
                    if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getName())) {
                        keyWords.add(mUserInfo.getName());
                    }
                });
                // Casts the stored spannable to SpannableStringBuilder and adds spans to it in
                // place, so the setText call below shows the highlights.
                findSpecWordAndHighLight((SpannableStringBuilder) uiMessage.getContentSpannable(), keyWords, atItemHighLightColor);
            }

        }
        textView.setText(uiMessage.getContentSpannable());
        // Keeps the link handler set above. LinkMovementMethod is only a fallback when no movement
        // method is present.
        if (textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        {
            //重置气泡间距
            RelativeLayout.LayoutParams _layoutParams = (RelativeLayout.LayoutParams) ll_stuatus.getLayoutParams();
            // With text present, the text stays visible and ll_stuatus gets a transparent
            // background. Multi-line text gets a 30dp bottom margin and single-line text 10dp.
            if (uiMessage.getContentSpannable() != null && !TextUtils.isEmpty(uiMessage.getContentSpannable().toString())) {
                _layoutParams.setMargins(0, 0, DisplayUtil.dip2px(6), DisplayUtil.dip2px(10));
                textView.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams textViewLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                ll_stuatus.setBackgroundResource(io.rong.imkit1.R.drawable.shape_00000000);
                if (textView.getLineCount() > 1) {
                    textViewLayoutParams.setMargins(DisplayUtil.dip2px(12), DisplayUtil.dip2px(12), DisplayUtil.dip2px(12), DisplayUtil.dip2px(30));
                } else {
                    textViewLayoutParams.setMargins(DisplayUtil.dip2px(12), DisplayUtil.dip2px(12), DisplayUtil.dip2px(12), DisplayUtil.dip2px(10));
                }
            } else {
                //文本内容为空，去气泡
                textView.setVisibility(View.GONE);
                // Without text the text view is hidden and ll_stuatus gets a filled background
                // with a wider 12dp end margin.
                ll_stuatus.setBackgroundResource(io.rong.imkit1.R.drawable.shape_cc000000);
                _layoutParams.setMargins(0, 0, DisplayUtil.dip2px(12), DisplayUtil.dip2px(10));
            }
            // The margins are changed on the params object, so they only take effect once it is
            // set back on the view.
            ll_stuatus.setLayoutParams(_layoutParams);
        }
        {
            // Turns each message media entry into a layout item in the same order. The image click
            // handler below depends on that order to look up mediaList by position.
            List<MultiMediaLayout.MediaItem> tempMediaList = new ArrayList<>();
            List<MixedMediaMessage.MediaItem> mediaList = content.getMediaList();
            if (mediaList != null && !mediaList.isEmpty()) {
                boolean isBlueBubble = false;
                for (MixedMediaMessage.MediaItem tempItem : mediaList) {
                    MultiMediaLayout.MediaItem _item = new MultiMediaLayout.MediaItem(tempItem.getRemoteUrl(), tempItem.getLocalPath(),
                            tempItem.getThumbUrl(),
                            isVideo(tempItem.getRemoteUrl()),
                            tempItem.getDuration());
                    // The result is the same for every item because it depends only on the
                    // message. For example, a sent message in SENDING state with id 15 and
                    // differing received and sent times shows each item's real upload progress,
                    // such as 40. Any other message shows 100.
                    isBlueBubble = uiMessage.getMessageDirection() == Message.MessageDirection.SEND
                            && uiMessage.getSentStatus() == Message.SentStatus.SENDING
                            && uiMessage.getMessageId() > 0
                            && uiMessage.getReceivedTime() != uiMessage.getSentTime();
                    //上传中显示上传进度，否则显示为已完成
                    if (isBlueBubble) {
                        _item.progress = tempItem.getUploadProgress();
                    } else {
                        _item.progress = 100;
                    }
                    tempMediaList.add(_item);
                }
            }
            // With no media, the layout is hidden so no space is left for a stale grid from a
            // recycled holder.
            if (!tempMediaList.isEmpty()) {
                multiMediaLayout.setVisibility(View.VISIBLE);
                multiMediaLayout.setMediaList(tempMediaList);
                multiMediaLayout.setOnMediaClickListener(new MultiMediaLayout.OnMediaClickListener() {
                    @Override
                    public void onMediaClick(int position, MultiMediaLayout.MediaItem item) {
                        if (item.isVideo) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(item.url), "video/*");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            holder.getContext().startActivity(intent);
                        } else {
                            // Previews only the tapped image, at index 0 of a one-item list. The
                            // URL is read from the original media entry at the same position.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(mediaList.get(position).getRemoteUrl());
                            ImagePreviewActivity.start(holder.getContext(), list, 0);
                        }
                    }

                    @Override
                    public boolean onMediaLongClick(View v, int position, MultiMediaLayout.MediaItem item) {
                        // Walks four parents up from the tapped media view and forwards the long
                        // press there. If that ancestor is not a View, the press is still reported
                        // as consumed.
                        ViewParent view = v.getParent().getParent().getParent().getParent();
                        if (view instanceof View) {
                            return ((View) view).performLongClick();
                        }
                        return true;
                    }
                });
            } else {
                multiMediaLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Checks the extension case-insensitively against five video suffixes. For example, "clip.MP4"
     * counts as a video, while "clip.mp4?x=1" and a null URL do not.
     */
    private static boolean isVideo(String url) {
        if (url == null) return false;
        String lower = url.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".avi") || lower.endsWith(".mkv") || lower.endsWith(".flv");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, MixedMediaMessage content, UiMessage message, int position, List<UiMessage> messageList, IViewProviderListener<UiMessage> listener) {
        // This always reports the tap as handled and starts the pager on the message's pictures.
        Intent intent = new Intent(holder.getContext(), PicturePagerActivity.class);
        // Collects only non-video remote URLs, so a message with only videos opens the pager with
        // an empty "imageUrls" list.
        ArrayList<String> urls = new ArrayList<>();
        for (MixedMediaMessage.MediaItem item : content.getMediaList()) {
            if (!isVideo(item.getRemoteUrl())) {
                urls.add(item.getRemoteUrl());
            }
        }
        intent.putStringArrayListExtra("imageUrls", urls);
        holder.getContext().startActivity(intent);
        return true;
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, MixedMediaMessage content, UiMessage message, int position, List<UiMessage> messageList, IViewProviderListener<UiMessage> listener) {
        // Returns false so long presses are not handled here.
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof MixedMediaMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MixedMediaMessage message) {
        if (message.getText() != null && !message.getText().isEmpty()) {
            return new SpannableString(message.getText());
        }
        return new SpannableString("[图片消息]");
    }

    public SpannableStringBuilder findSpecWordAndHighLight(SpannableStringBuilder sb, List<String> keyWords, int color) {
        try {
            if (!ListUtil.isEmpty(keyWords)) {
                String text = sb.toString();
                for (String keyWord : keyWords) {
                    if (TextUtils.isEmpty(keyWord)) {
                        continue;
                    }
                    Matcher matcher = Pattern.compile(Pattern.quote(keyWord)).matcher(text);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        if (start != -1 && end > start) {
                            // 找到关键词并设置颜色
                            sb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return sb;
    }


}
