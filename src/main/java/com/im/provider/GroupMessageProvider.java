/*
 * Shows GroupMessage items as notification-style rows in the message list and as conversation-list
 * summaries. The bound row and the summary both pass the message text through
 * highlightBracketContent, which drops square brackets and colors the text that was inside them.
 * The row background depends only on the message type: "muted" gets one drawable and anything else
 * gets the other. Both view-type checks accept only GroupMessage content, so this provider claims
 * exactly those messages.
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

import com.dordabex.im.R;

import io.rong.imkit1.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit1.feature.forward.GroupMessage;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroupMessageProvider extends BaseNotificationMessageItemProvider<GroupMessage> {

    public GroupMessageProvider() {
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GroupMessage groupMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> onItemClickListener) {
        // The inflated item_group_message layout must contain a view with this id.
        TextView textView = holder.getView(io.rong.sight.R.id.rc_text);

        String message = groupMessage.getMessage();
        // A null or empty type, or any type other than exactly "muted" (the comparison is
        // case-sensitive), takes the else branch. Both branches set a background because holders
        // are recycled, so a row that was muted must be reset when it is rebound to another
        // message.
        if (!TextUtils.isEmpty(groupMessage.getType()) && groupMessage.getType().equals("muted")) {
            textView.setBackgroundResource(io.rong.imkit1.R.drawable.shape_0d000000);
        } else {
            textView.setBackgroundResource(io.rong.imkit1.R.drawable.shape_00000000);
        }
        // A null or empty message gives an empty spannable, so the row is cleared and keeps no
        // text from its previous message.
        SpannableString spannableString = highlightBracketContent(message);
        textView.setText(spannableString);
    }

    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        MessageContent messageContent = uiMessage.getMessage().getContent();
        if (messageContent instanceof GroupMessage) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof GroupMessage) {
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GroupMessage data) {

        String message = null;
        // Unlike the row, the summary returns null rather than an empty spannable when the data or
        // its message is missing.
        if (data != null && !TextUtils.isEmpty(data.getMessage())) {
            message = data.getMessage();
            return highlightBracketContent(message);

        }
        return null;
    }
    /**
     * Bracketed parts are shown without their brackets and highlighted. Example: "[Tom] joined
     * [Team]" becomes "Tom joined Team" with spans 0–3 and 11–15. The content excludes "]", so
     * "[a][b]" gives two spans. "[]" does not match because at least one character is required, so
     * it stays as literal text.
     */
    public static SpannableString highlightBracketContent(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return new SpannableString("");
        }
        // The match is "[", then one or more characters other than "]", then "]". An unclosed "["
        // stays literal: "a [b" is unchanged. With nesting, "[[x]]" matches "[[x]" and gives "[x]"
        // with a span over 0–2.
        Pattern pattern = Pattern.compile("\\[([^\\]]+)\\]");
        Matcher matcher = pattern.matcher(raw);
        StringBuilder cleaned = new StringBuilder();
        List<int[]> highlightRanges = new ArrayList<>();
        // lastEnd is an offset into raw, marking where the previous match ended, so the text
        // between two matches is copied unchanged.
        int lastEnd = 0;
        while (matcher.find()) {
            // 添加中括号之前的内容
            cleaned.append(raw, lastEnd, matcher.start());
            // 保存中括号内容
            String bracketContent = matcher.group(1);
            // The offsets are taken in cleaned rather than raw, because each removed bracket
            // shifts later text two places to the left.
            int start = cleaned.length();
            cleaned.append(bracketContent);
            int end = cleaned.length();
            highlightRanges.add(new int[]{start, end});
            lastEnd = matcher.end();
        }
        // 添加剩余文本
        if (lastEnd < raw.length()) {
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
