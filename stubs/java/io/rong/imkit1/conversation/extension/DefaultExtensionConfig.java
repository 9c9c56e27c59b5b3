// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.DefaultExtensionConfig.
package io.rong.imkit1.conversation.extension;

import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认插件：各已注册扩展模块为该会话类型提供的插件，按模块注册顺序。返回的列表可修改。
 */
public class DefaultExtensionConfig implements IExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> modules = module.getPluginModules(conversationType);
            if (modules != null) {
                pluginModules.addAll(modules);
            }
        }
        return pluginModules;
    }
}
