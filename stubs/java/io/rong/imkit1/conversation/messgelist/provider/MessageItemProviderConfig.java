// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.messgelist.provider.MessageItemProviderConfig.
package io.rong.imkit1.conversation.messgelist.provider;

/**
 * 消息模板的显示开关：showReadState 显示发送 / 已读状态，showContentBubble 显示内容气泡。
 */
public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showContentBubble = true;
}
