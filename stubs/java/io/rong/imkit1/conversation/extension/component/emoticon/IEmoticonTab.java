// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.component.emoticon.IEmoticonTab (type only).
package io.rong.imkit1.conversation.extension.component.emoticon;

/**
 * 表情面板里的一页。
 */
public interface IEmoticonTab {}
