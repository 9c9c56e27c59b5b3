// Stand-in for RongCloud IMKit io.rong.imkit1.config.ConversationClickListener.
package io.rong.imkit1.config;

import android.content.Context;

import io.rong.imlib.model.Message;

/**
 * 会话页面里的点击。onMessageLinkClick 返回 true 表示链接已处理，不再按默认方式打开。
 */
public interface ConversationClickListener {
    boolean onMessageLinkClick(Context context, String link, Message message);
}
