/*
 * Shows the group notification that a member has been muted, both as a row in the conversation and
 * as the conversation-list preview. Both paths resolve the member's display name the same way.
 * They look up the user info for the target id first and fall back to the name carried in the
 * message, then HTML-escape the name and insert it into a blue font tag. Html.fromHtml turns that
 * tag into a colored span. A static helper, highlightBracketContent, turns bracketed text into
 * blue text with the brackets removed.
 */
package com.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.im.framework.util.StringUtil;
import com.dordabex.im.R;

import io.rong.imkit1.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit1.feature.forward.SyncHasMuted;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 禁言开启消息
 */
public class SyncHasMutedProvider extends BaseNotificationMessageItemProvider<SyncHasMuted> {



    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_message, parent, false);

        ViewHolder holder = new ViewHolder(parent.getContext(), view);

        return holder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SyncHasMuted content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv_message = (TextView) holder.getView(io.rong.sight.R.id.rc_text);
        // Looks up the member by target id through RongUserInfoManager. A null result or an empty
        // name sends the code to the fallback branch, which uses the name stored in the
        // notification itself.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(content.getTargetId());
        // %s receives the name. The quotes and the 已被禁言 (has been muted) suffix sit outside the
        // font tag, so only the name is drawn in #478FFF.
        String msg = "\"<font color = '#478FFF'>%s</font>\"已被禁言";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            // Escaping before formatting turns a name like a<b into a&lt;b, so Html.fromHtml shows
            // it literally instead of parsing it as markup.
            msg = StringUtil.format(msg,htmlEncodeName(userInfo.getName()));
        } else {
            msg = StringUtil.format(msg,htmlEncodeName(content.getTargetUserName()));
        }
        tv_message.setText(Html.fromHtml(msg));

    }

    /**
     * Null passes through unchanged. Otherwise characters such as <, >, & and quotes become HTML
     * entities.
     */
    private static String htmlEncodeName(String name) {
        return name == null ? null : TextUtils.htmlEncode(name);
    }

    /**
     * Matching by instanceof also accepts subclasses of SyncHasMuted.
     */
    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        return uiMessage.getMessage().getContent() instanceof SyncHasMuted;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SyncHasMuted;
    }




    /**
     * Repeats the row's name lookup so the list preview reads the same as the row. The
     * SpannableString copy keeps the color span produced by Html.fromHtml.
     */
    @Override
    public Spannable getSummarySpannable(Context context, SyncHasMuted s) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(s.getTargetId());
        String msg = "\"<font color = '#478FFF'>%s</font>\"已被禁言";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            msg = StringUtil.format(msg,htmlEncodeName(userInfo.getName()));
        } else {
            msg = StringUtil.format(msg,htmlEncodeName(s.getTargetUserName()));
        }
        return new SpannableString(Html.fromHtml(msg));
    }

    /**
     * 将 [] 内的文字进行蓝色高亮展示
     * @param text 要处理的文本
     * @return 处理后的SpannableString
     */
    public static SpannableString highlightBracketContent(String text) {
        // Null or empty input yields an empty SpannableString, never null.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        // 正则表达式匹配 [内容]
        Pattern pattern = Pattern.compile("\\[([^\\]]+)\\]");
        // The pattern needs at least one non-] character between the brackets, so "[]" stays as
        // literal text and the first ] closes each match.
        Matcher matcher = pattern.matcher(text);

        // Output is built without the brackets, so span offsets are taken from processedText's
        // length, not from the matcher's positions in the input.
        StringBuilder processedText = new StringBuilder();
        int lastEnd = 0;
        List<int[]> spanRanges = new ArrayList<>(); // 存储需要高亮的范围

        // Tracing "ab[cd]e": the match covers 2 to 6, so "ab" is appended and "cd" lands at 2 to
        // 4. lastEnd becomes 6, and the tail "e" makes "abcde" with one range {2,4}.
        while (matcher.find()) {
            // 添加 [ 前的文本
            processedText.append(text, lastEnd, matcher.start());

            // 提取 [内容] 中的内容
            String group = matcher.group(1);
            int spanStart = processedText.length();
            processedText.append(group);
            int spanEnd = processedText.length();

            // 记录需要高亮的范围
            spanRanges.add(new int[]{spanStart, spanEnd});

            lastEnd = matcher.end();
        }

        // 添加剩余的文本
        if (lastEnd < text.length()) {
            processedText.append(text.substring(lastEnd));
        }

        // 创建 SpannableString 并应用样式
        SpannableString spannableString = new SpannableString(processedText.toString());

        // 应用蓝色高亮
        for (int[] range : spanRanges) {
            // A new span object is needed per range, because setting one span instance a second
            // time moves it to the new range.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#478FFF"));
            spannableString.setSpan(foregroundSpan, range[0], range[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
