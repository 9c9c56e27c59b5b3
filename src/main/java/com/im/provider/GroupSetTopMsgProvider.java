/*
 * Shows GroupSetTopMsg notifications in the message list and as conversation-list summaries. When
 * a row is bound, every bracketed segment of the message text is replaced by the display name from
 * the UiMessage's user info and colored. The summary instead takes the text after the last double
 * quote and wraps it in brackets, or falls back to a fixed text. Both view-type checks accept only
 * GroupSetTopMsg content.
 */
package com.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.framework.util.StringUtil;
import com.dordabex.im.R;

import io.rong.imkit1.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit1.feature.forward.GroupSetTopMsg;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupSetTopMsgProvider extends BaseNotificationMessageItemProvider<GroupSetTopMsg> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_set_top_msg, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupSetTopMsg groupNoticeMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> onItemClickListener) {
        TextView textView = holder.getView(io.rong.sight.R.id.rc_text);
        String message = groupNoticeMessage.getMessage();
        // The name comes from the UiMessage's user info, not from the text inside the brackets, so
        // every bracket shows the same name.
        String name = uiMessage.getUserInfo().getName();
        // Uses this file's two-argument variant, not the one in GroupMessageProvider.
        SpannableString spannableString = highlightBracketContent(message,name);
        textView.setText(spannableString);
    }

    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        MessageContent messageContent = uiMessage.getMessage().getContent();
        if (messageContent instanceof GroupSetTopMsg) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof GroupSetTopMsg) {
            return true;
        }
        return false;
    }



    @Override
    public Spannable getSummarySpannable(Context context, GroupSetTopMsg data) {
        // A message with no "[" skips parsing and gets the fixed fallback text.
        if (data != null && !TextUtils.isEmpty(data.getMessage()) && data.getMessage().contains("[")) {

            // Any exception from parsing or formatting falls back to the same fixed text.
            try {
                // Example: for the text [Tom] pinned "hello, the last quote is followed by hello,
                // which the "[%s]" format turns into "[hello]". With no quote, lastIndexOf gives
                // -1, so the whole message is taken.
                int i = data.getMessage().lastIndexOf("\"");
                String notice = data.getMessage().substring(i + 1, data.getMessage().length());
                String message = StringUtil.format("[%s]", notice);
                return new SpannableString(message);
            } catch (Exception e) {
                return new SpannableString("[置顶或者取消置顶了一条消息]");

            }

        } else {
            return new SpannableString("[置顶或者取消置顶了一条消息]");


        }
    }


    /**
     * Every bracketed segment (from a "[" to the first "]" after at least one character) is
     * replaced by userName. Example: "[a] pinned [b]" with "Tom" gives "Tom pinned Tom" with
     * spans 0–3 and 11–14.
     */
    public static SpannableString highlightBracketContent(String raw, String userName) {
        if (TextUtils.isEmpty(raw)) {
            return new SpannableString("");
        }
        // Unlike GroupMessageProvider, this reluctant pattern allows "[" and "]" inside the match.
        // "[]x]" is replaced whole, because ".+?" must take at least one character and so it
        // consumes the first "]". "[[x]]" replaces "[[x]" and leaves a trailing "]". Since "."
        // does not match line terminators, a bracket pair split across lines is left as it is.
        Pattern pattern = Pattern.compile("\\[(.+?)\\]");
        Matcher matcher = pattern.matcher(raw);
        StringBuilder cleaned = new StringBuilder();
        List<int[]> highlightRanges = new ArrayList<>();
        int lastEnd = 0;
        while (matcher.find()) {
            // 添加中括号之前的内容
            cleaned.append(raw, lastEnd, matcher.start());
            // 用用户名替换中括号内容
            int start = cleaned.length();
            // A null userName is appended as the text "null", following StringBuilder rules.
            cleaned.append(userName);
            int end = cleaned.length();
            // The offsets are taken in cleaned, so each range covers exactly the inserted name.
            highlightRanges.add(new int[]{start, end});
            lastEnd = matcher.end();
        }
        // 添加剩余文本
        if (lastEnd < raw.length()) {
            // Text after the last match, or the whole input when nothing matched, is kept as it
            // is.
            cleaned.append(raw.substring(lastEnd));
        }
        SpannableString spannable = new SpannableString(cleaned.toString());
        // 设置高亮颜色
        int highlight = Color.parseColor("#478FFF");
        for (int[] range : highlightRanges) {
            // Each range gets its own span object, because attaching an existing span instance
            // again only moves it.
            spannable.setSpan(new ForegroundColorSpan(highlight), range[0], range[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

}
