// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.messgelist.processor.IConversationUIRenderer (type only).
package io.rong.imkit1.conversation.messgelist.processor;

/**
 * 会话页面的附加渲染器。
 */
public interface IConversationUIRenderer {}
