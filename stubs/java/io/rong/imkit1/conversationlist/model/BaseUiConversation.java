// Stand-in for RongCloud IMKit io.rong.imkit1.conversationlist.model.BaseUiConversation (type only).
package io.rong.imkit1.conversationlist.model;

/**
 * 会话列表中的一项。
 */
public class BaseUiConversation {}
