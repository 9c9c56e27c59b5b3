/*
 * Renders a text chat message as one row of a conversation list. bindMessageContentViewHolder
 * builds the message's rich text once and caches it on the UiMessage. It then colours the text by
 * direction and, for incoming messages that mention users, highlights "@" and the mentioned names.
 * After layout it moves the time group according to the text's line count, and it shows or hides
 * the translation views by translate status. Clicks and long-clicks on the text and the item are
 * passed to the parent view. The class also decides which contents it handles, turns off the
 * default bubble, and builds a list summary of at most 100 characters with no newlines.
 */
package com.im.provider;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import com.im.framework.util.DisplayUtil;
import com.im.framework.util.ListUtil;
import com.im.tydomain.provider.utils.LogUtils;

import io.rong.common.rlog.RLog;
import io.rong.imkit1.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.utils.TextViewUtils;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import io.rong.sight.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MYTextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {


    public MYTextMessageItemProvider() {
        // Read state is switched on in the inherited config, so every row this provider builds
        // asks the base class to show it.
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adds the row itself; the ViewHolder only wraps
        // the inflated view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_translate_text_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }


    @Override
    protected void bindMessageContentViewHolder(final ViewHolder parentHolder, ViewHolder messageHolder, TextMessage textMessage, final UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView textView = (TextView) parentHolder.getView(R.id.rc_text);
        TextView translatedTextView = (TextView) parentHolder.getView(R.id.rc_translated_text);
        ProgressBar pbTranslating = (ProgressBar) parentHolder.getView(R.id.rc_pb_translating);

        // The layout must supply the text, translation and progress views; if the check fails, the
        // row is logged and left unbound.
        if (!checkViewsValid(textView, translatedTextView, pbTranslating)) {
            RLog.e("BaseMessageItemProvider", "checkViewsValid error," + uiMessage.getObjectName());
            return;
        }

        // In right-to-left locales the text is aligned to the view's end, so it reads from the
        // correct side.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }

        // The message id is stored as a tag so that later callbacks can tell whether this recycled
        // view still shows the same message.
        textView.setTag(uiMessage.getMessageId());

        // The spannable is built only once per UiMessage. The value getSpannable returns is cached
        // right away, and the callback may later replace it with a finished spannable.
        if (uiMessage.getContentSpannable() == null) {
            uiMessage.setContentSpannable(TextViewUtils.getSpannable(textMessage.getContent(), new TextViewUtils.RegularCallBack() {
                @Override
                public void finish(SpannableStringBuilder spannable) {
                    uiMessage.setContentSpannable(spannable);
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The text is set only if the tag still matches. For example, if the
                            // view was reused for message 42 when message 7's callback fires, the
                            // tag "42" does not equal "7" and nothing is set.
                            if (TextUtils.equals(textView.getTag() == null ? "" : textView.getTag().toString(),
                                    String.valueOf(uiMessage.getMessageId()))) {
                                textView.setText(uiMessage.getContentSpannable());
                            }
                        }
                    });
                }

            }));
        }


        // 确定消息方向
        boolean isOutgoing = uiMessage.getMessage().getMessageDirection()
                .equals(Message.MessageDirection.SEND);

        // The time colour depends on direction; the outgoing colour is an ARGB string, white with
        // alpha.
        parentHolder.setTextColor(io.rong.callkit.R.id.rc_time1,
                Color.parseColor(!isOutgoing ? "#C2C4C6" : "#CCFFFFFF"));

        // "@" is always a highlight candidate, but it is applied only when an incoming message has
        // mentioned users.
        List<String> highLightWords = new ArrayList<>();
        highLightWords.add("@");
        if (isOutgoing) {
            textView.setTextColor(Color.WHITE);
            textView.setLinkTextColor(Color.WHITE);
        } else {
            textView.setLinkTextColor(Color.parseColor("#478FFF"));
            textView.setTextColor(Color.parseColor("#292A2D"));
            // Mentioned users with no cached UserInfo or an empty name are skipped, so only known
            // names are coloured. The highlight changes the cached spannable in place.
            if (uiMessage.getContent().getMentionedInfo() != null) {
                if (!ListUtil.isEmpty(uiMessage.getContent().getMentionedInfo().getMentionedUserIdList())) {
                    uiMessage.getContent().getMentionedInfo().getMentionedUserIdList().forEach(s -> {
                        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(s);
                        if (user != null && !TextUtils.isEmpty(user.getName())) {
                            highLightWords.add(user.getName());
                        }
                    });
                    findSpecWordAndHighLight(uiMessage.getContentSpannable(), highLightWords, Color.parseColor("#478FFF"));
                }
            }
        }
        // 根据行数调整时间的位置
        try {
            // The cast sits inside the try, so a layout with a different view type is logged
            // instead of ending the bind.
            LinearLayout timeGroup = (LinearLayout) parentHolder.getView(com.dordabex.im.R.id.ll_image);
            // This is posted so getLineCount runs after the text is laid out; before layout it
            // reports 0.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int lines = textView.getLineCount();//这里已经有值了
                    ConstraintLayout.LayoutParams paramsTime = (ConstraintLayout.LayoutParams) timeGroup.getLayoutParams();
                    // Multi-line text puts the time group under the text, aligned to the
                    // container's end. A value of -1 clears a ConstraintLayout constraint.
                    if (lines > 1) {
                        paramsTime.topToBottom = R.id.rc_text;
                        paramsTime.startToEnd = -1;
                        paramsTime.topToTop = -1;
                        paramsTime.bottomToBottom = -1;
                        paramsTime.endToEnd = com.rxhttp.R.id.container;
                        paramsTime.leftMargin = -1;
                    } else {
                        // 单行消息，放在文本右侧
                        paramsTime.topToTop = R.id.rc_text;
                        // A single-line message keeps the time beside the text, centred vertically
                        // between its top and bottom, with a 4dp gap.
                        paramsTime.leftMargin = DisplayUtil.dip2px(4.0F);
                        paramsTime.bottomToBottom = R.id.rc_text;
                        paramsTime.startToEnd = R.id.rc_text;
                        paramsTime.topToBottom = -1;
                        paramsTime.endToEnd = com.rxhttp.R.id.container;
                    }
                    timeGroup.setLayoutParams(paramsTime);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // 设置消息内容文本
        textView.setText(uiMessage.getContentSpannable());
        // LinkMovementMethod makes links tappable but takes touch events, so the listeners below
        // pass taps and long presses up to the parent.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    ((View) parent).performClick();
                }
            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    // The parent's result is returned, so the long press counts as consumed only
                    // when the parent handles it.
                    return ((View) parent).performLongClick();
                }
                return false;
            }
        });

        // 根据配置应用气泡样式
        if (mConfig.showContentBubble) {
            // The bubble drawable is chosen by direction, right for outgoing and left for
            // incoming.
            parentHolder.setBackgroundRes(com.rxhttp.R.id.container, isOutgoing ?
                    R.drawable.rc_ic_bubble_right : R.drawable.rc_ic_bubble_left);
        }
        // 根据翻译状态应用相应的翻译样式
        if (uiMessage.getTranslateStatus() == 5 && !TextUtils.isEmpty(uiMessage.getTranslatedContent())) {
            translatedTextView.setVisibility(View.VISIBLE);
            pbTranslating.setVisibility(View.GONE);
            translatedTextView.setText(uiMessage.getTranslatedContent());
            parentHolder.setBackgroundRes(R.id.rc_translated_text, isOutgoing ?
                    R.drawable.rc_ic_translation_bubble_right : R.drawable.rc_ic_translation_bubble_left);
        } else if (uiMessage.getTranslateStatus() == 2) {
            translatedTextView.setVisibility(View.GONE);
            pbTranslating.setVisibility(View.VISIBLE);
            translatedTextView.setVisibility(View.GONE);
            parentHolder.setBackgroundRes(R.id.rc_pb_translating, isOutgoing ?
                    R.drawable.rc_ic_translation_bubble_right : R.drawable.rc_ic_translation_bubble_left);
        } else {
            // The text and background are cleared because the holder is reused, and a previous
            // message's translation would otherwise stay visible.
            translatedTextView.setText(null);
            translatedTextView.setVisibility(View.GONE);
            pbTranslating.setVisibility(View.GONE);
            translatedTextView.setBackground(null);
        }
        // 设置消息方向

        setDirection(parentHolder.getView(com.rxhttp.R.id.container), isOutgoing);
        setDirection(translatedTextView, isOutgoing);
        setDirection(pbTranslating, isOutgoing);

        // 处理消息点击和长按事件
        parentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    ((View) parent).performClick();
                }
            }
        });
        parentHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ViewParent parent = v.getParent();
                if (parent instanceof View) {
                    return ((View) parent).performLongClick();
                }
                return false;
            }
        });


    }

    // 将指定的单词高亮
    public SpannableStringBuilder findSpecWordAndHighLight(SpannableStringBuilder spannable, List<String> words, int color) {
        // Any exception is swallowed and the builder is returned as it is. A null spannable throws
        // at toString, and null is returned.
        try {
            if (!ListUtil.isEmpty(words)) {
                // Matches are found in the plain string, and their offsets are applied to the same
                // builder because both share indices.
                String input = spannable.toString();
                for (String regex : words) {
                    if (TextUtils.isEmpty(regex)) {
                        continue;
                    }
                    // Pattern.quote makes names that contain regex characters match literally. For
                    // example, for "hi @Ann" with words ["@","Ann"], the spans cover [3,4) and
                    // [4,7).
                    Pattern pattern = Pattern.compile(Pattern.quote(regex));
                    Matcher matcher = pattern.matcher(input);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        if (start != -1 && end > start) {
                            // 对字符串的特定部分设置前景色
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match
                            // uncoloured. Every occurrence of a word gets its own span.
                            spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return spannable;
    }


    private void setDirection(View view, boolean isOutgoing) {
        // The cast needs the view to be a direct child of a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (isOutgoing) {
            // 发的消息，内容部分靠右
            layoutParams.startToStart = -1;
            // Outgoing messages clear the start constraint and pin only the end to the parent, so
            // the content sits on the right. Incoming messages do the opposite.
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = -1;
        }
        // The params are set again so the layout picks up the changed constraints.
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only non-destruct TextMessage content is handled here; destruct text messages are left
        // for other providers.
        return messageContent instanceof TextMessage && !messageContent.isDestruct();
    }

    @Override
    protected boolean onItemClick(ViewHolder parentHolder, TextMessage textMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false reports the click as not handled by this provider.
        return false;
    }

    /**
     * 不使用默认气泡
     *
     * @return false
     */
    @Override
    public boolean showBubble() {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage textMessage) {
        // A null or empty message gives an empty summary. Otherwise newlines become spaces and the
        // result is cut to 100 characters, so a 150-character message keeps its first 100.
        return (textMessage != null && !TextUtils.isEmpty(textMessage.getContent())) ?
                new SpannableString(((textMessage.getContent().replace("\n", " ")).length() > 100 ?
                        (textMessage.getContent().replace("\n", " ")).substring(0, 100) :
                        (textMessage.getContent().replace("\n", " ")))) : new SpannableString("");
    }
}
