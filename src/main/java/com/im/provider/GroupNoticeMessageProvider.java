/*
 * Shows group-notice messages as chat bubbles. The text carries a fixed header, highlighted "@"
 * mentions and clickable links, along with an optional button that opens GroupNoChangeActivity
 * when the notice has images, and the message's translation state. The content spannable is cached
 * on the UiMessage: the first bind builds it through TextViewUtils.getSpannable, and that call's
 * callback can replace the cache and refresh the text, but only if the TextView's tag still holds
 * this message's id. Each bind resets colors, listeners, translation views and left/right
 * anchoring, because holders are recycled. getSummarySpannable builds a flattened, length-limited
 * plain-text preview for the conversation list.
 */
package com.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import com.im.activity.GroupNoChangeActivity;
import com.im.framework.util.ListUtil;
import com.dordabex.im.R;

import io.rong.common.rlog.RLog;
import io.rong.imkit1.config.RongConfigCenter;
import io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit1.feature.forward.GroupNoticeMessage;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imkit1.utils.TextViewUtils;
import io.rong.imkit1.widget.ILinkClickListener;
import io.rong.imkit1.widget.LinkTextViewMovementMethod;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupNoticeMessageProvider extends BaseMessageItemProvider<GroupNoticeMessage> {
    /**
     * Used as the tag for the error log written when the bound views fail validation.
     */
    private static final String TAG = "BaseMessageItemProvider";

    public GroupNoticeMessageProvider() {
        // Turns on read-state display in the inherited config for every item this provider
        // renders.
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_notice, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, GroupNoticeMessage groupNoticeMessage, final UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        final TextView textView = holder.getView(io.rong.sight.R.id.rc_text);
        final TextView rc_translated_text = holder.getView(io.rong.sight.R.id.rc_translated_text);
        ProgressBar pb_translating = holder.getView(io.rong.sight.R.id.rc_pb_translating);
        final TextView tvKnowMore = holder.getView(R.id.tv_kownmore);
        // This listener is attached before the validity check below, so it is in place even when
        // bind returns early. It passes the target id, the raw content and the image list.
        tvKnowMore.setOnClickListener(view -> {
            GroupNoChangeActivity.startGroupNoChangeActivity(holder.getContext(), uiMessage.getTargetId(), groupNoticeMessage.getContent(), groupNoticeMessage.getImgList());
        });
        // checkViewsValid is inherited. When it fails, bind logs the object name and stops, so
        // none of the styling, text or listeners below are applied.
        if (!checkViewsValid(textView, rc_translated_text, pb_translating)) {
            RLog.e(TAG, "checkViewsValid error," + uiMessage.getObjectName());
            return;
        }
        // Only RTL locales change the alignment here.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // The tag records which message this recycled view is showing, so the asynchronous
        // callback can tell whether the view still belongs to that message.
        textView.setTag(uiMessage.getMessageId());
        // The spannable is built only once per UiMessage. Later binds reuse the cached builder,
        // including any spans already added to it.
        if (uiMessage.getContentSpannable() == null) {
            /**
             * 使用{@link TextViewUtils}的getSpannable方法同步获取文本内容
             */
            uiMessage.setContentSpannable(TextViewUtils.getSpannable(groupNoticeMessage.getContent(), new TextViewUtils.RegularCallBack() {
                @Override
                public void finish(final SpannableStringBuilder spannableStringBuilder) {
                    uiMessage.setContentSpannable(spannableStringBuilder);
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null tag is compared as an empty string. If the view has since
                            // been rebound to another message, the ids differ and that message's
                            // text is not overwritten.
                            if (TextUtils.equals(textView.getTag() == null ? "" : textView.getTag().toString(), String.valueOf(uiMessage.getMessageId()))) {
                                textView.setText(buildNoticeText(uiMessage.getContentSpannable()));
                            }
                        }
                    });
                }
            }));
        }
        // Outgoing messages (SEND direction) get white text and links. Incoming ones get dark text
        // with blue links and mentions.
        final boolean isSender = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        //color
        int timeColor = isSender ? Color.parseColor("#CCFFFFFF") : Color.parseColor("#C2C4C6");
        holder.setTextColor(io.rong.callkit.R.id.rc_time1, timeColor);
        tvKnowMore.setTextColor(isSender ? Color.parseColor("#ffffff") : Color.parseColor("#478FFF"));
        // "@" is the only keyword, so the highlight covers "@" plus the letters and digits that
        // follow it.
        List<String> keywords = new ArrayList<>();
        keywords.add("@");
        if (isSender) {
            textView.setTextColor(Color.WHITE);
            textView.setLinkTextColor(Color.WHITE);
            // The spans are added to the cached builder in place, so the return value is not
            // needed. This happens before buildNoticeText copies the content, so the copy carries
            // the highlights.
            findSpecWordAndHighLight(uiMessage.getContentSpannable(), keywords, Color.WHITE);
        } else {
            textView.setLinkTextColor(Color.parseColor("#478FFF"));
            textView.setTextColor(Color.parseColor("#292A2D"));
            findSpecWordAndHighLight(uiMessage.getContentSpannable(), keywords, Color.parseColor("#478FFF"));
        }
        // The button is shown only when the notice has at least one image, and it opens the screen
        // wired up above.
        if (!groupNoticeMessage.getImgList().isEmpty()) {
            tvKnowMore.setVisibility(View.VISIBLE);
        } else {
            tvKnowMore.setVisibility(View.GONE);
        }
        // The text is set after highlighting so the copied builder already carries the mention
        // spans.
        textView.setText(buildNoticeText(uiMessage.getContentSpannable()));
        // The configured conversation click listener gets the first chance to handle a link. If it
        // does not handle it, only links beginning with "http" (which also covers "https") open
        // the web activity, and returning false for any other link leaves it unhandled.
        textView.setMovementMethod(new LinkTextViewMovementMethod(new ILinkClickListener() {
            @Override
            public boolean onLinkClick(String link) {
                boolean isDealt = false;
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null) {
                    isDealt = RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLinkClick(holder.getContext(), link, uiMessage.getMessage());
                }
                if (isDealt) {
                    return true;
                }
                String temp = link.toLowerCase();
                if ((!temp.startsWith("http") && !temp.startsWith("https"))) {
                    return false;
                }
                RouteUtils.routeToWebActivity(textView.getContext(), link);
                return true;
            }
        }));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded three levels up the view hierarchy. This depends on how
                // the layout is nested, so changing that nesting changes which view receives the
                // click.
                ViewParent viewParents = v.getParent().getParent().getParent();
                if (viewParents instanceof View) {
                    ((View) viewParents).performClick();
                }
            }
        });
        //解决长按点击冲突问题
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent viewParents = v.getParent().getParent().getParent();
                if (viewParents instanceof View) {
                    return ((View) viewParents).performLongClick();
                } else {
                    return false;
                }
            }
        });

        // The container gets a left or right bubble only when showContentBubble is set in the
        // config.
        if (mConfig.showContentBubble) {
            holder.setBackgroundRes(com.rxhttp.R.id.container, isSender ? io.rong.sight.R.drawable.rc_ic_bubble_right : io.rong.sight.R.drawable.rc_ic_bubble_left);
        }
        int status = uiMessage.getTranslateStatus();
        // 5: 翻译成功, 2: 翻译中
        if (status == 5 && !TextUtils.isEmpty(uiMessage.getTranslatedContent())) {
            rc_translated_text.setVisibility(View.VISIBLE);
            pb_translating.setVisibility(View.GONE);
            rc_translated_text.setText(uiMessage.getTranslatedContent());
            holder.setBackgroundRes(io.rong.sight.R.id.rc_translated_text, isSender ? io.rong.sight.R.drawable.rc_ic_translation_bubble_right : io.rong.sight.R.drawable.rc_ic_translation_bubble_left);
        } else if (uiMessage.getTranslateStatus() == 2) {
            rc_translated_text.setVisibility(View.GONE);
            pb_translating.setVisibility(View.VISIBLE);
            rc_translated_text.setVisibility(View.GONE);
            holder.setBackgroundRes(io.rong.sight.R.id.rc_pb_translating, isSender ? io.rong.sight.R.drawable.rc_ic_translation_bubble_right : io.rong.sight.R.drawable.rc_ic_translation_bubble_left);
        } else {
            // Holders are recycled, so with no usable translation the text, visibility and
            // background are all cleared, not just hidden.
            rc_translated_text.setText(null);
            rc_translated_text.setVisibility(View.GONE);
            pb_translating.setVisibility(View.GONE);
            rc_translated_text.setBackground(null);
        }
        // The bubble container and both translation views are anchored to the same side so that
        // they line up.
        setDirection(holder.getView(com.rxhttp.R.id.container), isSender);
        setDirection(rc_translated_text, isSender);
        setDirection(pb_translating, isSender);
        // Taps and long presses on the whole item are passed to its immediate parent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    ((View) viewParent).performClick();
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent viewParent = v.getParent();
                if (viewParent instanceof View) {
                    return ((View) viewParent).performLongClick();
                }
                return false;
            }
        });
    }

    public SpannableStringBuilder findSpecWordAndHighLight(SpannableStringBuilder ssb, List<String> keyWordList, int color) {
        // Any exception is swallowed and the builder is returned as it stands. A null builder with
        // a non-empty keyword list therefore returns null.
        try {
            if(ListUtil.isEmpty(keyWordList)){
                return ssb;
            }
            for (String word : keyWordList) {
                // Pattern.quote makes keyword characters match literally, even characters that are
                // special in a regex.
                Pattern pattern = Pattern.compile(Pattern.quote(word));
                Matcher matcher = pattern.matcher(ssb.toString());
                if (matcher.find()) {
                    do {
                        final int start = matcher.start();
                        int end = start + 1;
                        if (start != -1) {
                            if (ssb.toString() != null && ssb.toString().length() != 0) {
                                for (int i = end; i < ssb.toString().length(); i++) {
                                    if (!Character.isLetterOrDigit(ssb.toString().charAt(i))) {
                                        break;
                                    } else {
                                        end++;
                                    }
                                }
                            }
                            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } while (matcher.find());
                }
            }
        } catch (Exception ignored) {

        }
        return ssb;
    }

    /**
     * Copies the content into a new builder after the header "群公告:\n" and replaces every
     * "%NOTICEIMG%" placeholder with "[图片]". Example: "A%NOTICEIMG%B" becomes the header followed
     * by "A[图片]B". The cached content itself is left unchanged.
     */
    private SpannableStringBuilder buildNoticeText(SpannableStringBuilder content) {
        SpannableStringBuilder builder = new SpannableStringBuilder("群公告:\n").append(content);
        String placeholder = "%NOTICEIMG%";
        String label = "[图片]";
        int index = builder.toString().indexOf(placeholder);
        while (index != -1) {
            builder.replace(index, index + placeholder.length(), label);
            // The search resumes after the inserted label, so the label text is never scanned
            // again.
            index = builder.toString().indexOf(placeholder, index + label.length());
        }
        return builder;
    }

    /**
     * 通过约束布局设置内容方向.
     */
    private void setDirection(View view, boolean isSender) {
        // The cast requires each view passed in to be a direct child of a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Outgoing items are pinned to the parent's end and incoming items to its start. The
        // opposite constraint is cleared so that a recycled view does not end up anchored to both
        // sides.
        if (isSender) {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }
        // The params are set back on the view so the layout picks up the changed constraints.
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof GroupNoticeMessage) {
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupNoticeMessage data) {
        // Unlike the row, the summary is plain text with no header or spans. Newlines become
        // spaces, so "Hi\nall" shows as "Hi all". Missing or empty content gives an empty
        // spannable, not null.
        String message = null;
        if (data != null && !TextUtils.isEmpty(data.getContent())) {
            message = data.getContent();
            message = message.replace("\n", " ");
            // The cut to 100 characters happens after placeholder replacement, so it counts the
            // image label text.
            if (message.contains("%NOTICEIMG%")) {
                message = message.replace("%NOTICEIMG%", "[图片]");
            }
            if (message.length() > 100) {
                message = message.substring(0, 100);
            }
            return new SpannableString(message);
        }
        return new SpannableString("");
    }

    private Spannable buildConversationContent(GroupNoticeMessage data, String message) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = "[群公告]";
        SpannableString prefixSpan = new SpannableString(prefix);
        prefixSpan.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FF0000")),
                0, prefix.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.append(prefixSpan);

        if (!TextUtils.isEmpty(message)) {
            builder.append(" ").append(message);
        }
        return builder;
    }

    @Override
    public boolean showBubble() {
        return false;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GroupNoticeMessage content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {


        return false;
    }


}
