/*
 * Shows the group notification that a member's mute has been lifted, as a conversation row and as
 * the list preview. Both paths first look up the member's user info by target id. If that gives no
 * usable name, they take the name stored in the notification. The chosen name is HTML-escaped and
 * wrapped in a blue font tag that Html.fromHtml renders as a colored span. A static helper strips
 * square brackets from text and colors what they enclosed.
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
import io.rong.imkit1.feature.forward.SyncHasUnmuted;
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
 * 禁言关闭消息
 */
public class SyncHasUnMutedProvider extends BaseNotificationMessageItemProvider<SyncHasUnmuted> {



    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_message, parent, false);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SyncHasUnmuted content, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tv_message = (TextView) holder.getView(io.rong.sight.R.id.rc_text);
        // A null user or an empty name makes the else branch use the name carried in the message
        // instead.
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(content.getTargetId());
        // Only the %s name sits inside the #478FFF font tag. The quotes and 已被取消禁言 (mute lifted)
        // keep the default text color.
        String msg = "\"<font color = '#478FFF'>%s</font>\"已被取消禁言";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            // Escaping first keeps characters such as < or & in a nickname from being read as
            // markup by Html.fromHtml.
            msg = StringUtil.format(msg,htmlEncodeName(userInfo.getName()));
        } else {
            msg = StringUtil.format(msg,htmlEncodeName(content.getTargetUserName()), content.getMessage());
        }
        tv_message.setText(Html.fromHtml(msg));
    }

    /**
     * Returns null for null and the entity-encoded name otherwise.
     */
    private static String htmlEncodeName(String name) {
        return name == null ? null : TextUtils.htmlEncode(name);
    }

    /**
     * instanceof routing also covers subclasses of SyncHasUnmuted.
     */
    @Override
    public boolean isItemViewType(UiMessage uiMessage) {
        return uiMessage.getMessage().getContent() instanceof SyncHasUnmuted;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SyncHasUnmuted;
    }




    /**
     * Uses the same name resolution as the row so the preview and the row agree. Wrapping the
     * Spanned in a SpannableString keeps its color span.
     */
    @Override
    public Spannable getSummarySpannable(Context context, SyncHasUnmuted s) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(s.getTargetId());
        String msg = "\"<font color = '#478FFF'>%s</font>\"已被取消禁言";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            msg = StringUtil.format(msg,htmlEncodeName(userInfo.getName()));
        } else {
            msg = StringUtil.format(msg,htmlEncodeName(s.getTargetUserName()), s.getMessage());
        }

        return new SpannableString(Html.fromHtml(msg));
    }

    /**
     * 将 [] 内的文字进行蓝色高亮展示
     * @param text 要处理的文本
     * @return 处理后的SpannableString
     */
    public static SpannableString highlightBracketContent(String text) {
        // An empty SpannableString is returned for null or empty text.
        if (TextUtils.isEmpty(text)) {
            return new SpannableString("");
        }

        // 正则表达式匹配 [内容]
        Pattern pattern = Pattern.compile("\\[([^\\]]+)\\]");
        // A match is an opening bracket, one or more characters other than ], and a closing
        // bracket. Empty brackets are therefore left in the text.
        Matcher matcher = pattern.matcher(text);

        // The result omits the bracket characters, so highlight offsets are measured in
        // processedText and not in the original text.
        StringBuilder processedText = new StringBuilder();
        int lastEnd = 0;
        List<int[]> spanRanges = new ArrayList<>(); // 存储需要高亮的范围

        // With "x[yz]" the match covers 1 to 5. "x" is appended and "yz" occupies 1 to 3. lastEnd
        // reaches 5, which equals the text length, so no tail is added. The result is "xyz" with
        // range {1,3}.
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
            // Each range gets its own span object, since calling setSpan again with an existing
            // span only moves it.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor("#478FFF"));
            spannableString.setSpan(foregroundSpan, range[0], range[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
