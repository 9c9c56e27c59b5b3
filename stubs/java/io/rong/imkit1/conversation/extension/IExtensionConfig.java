// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.IExtensionConfig.
package io.rong.imkit1.conversation.extension;

import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 决定某个会话的输入栏显示哪些插件。
 */
public interface IExtensionConfig {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId);
}
