// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.extension.IExtensionModule.
package io.rong.imkit1.conversation.extension;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.rong.imkit1.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 输入栏扩展模块：注册时 onInit，随会话页面挂上 / 卸下，收到消息与断开连接时得到通知。
 */
public interface IExtensionModule {
    void onInit(Context context, String appKey);

    void onAttachedToExtension(Fragment fragment, RongExtension extension);

    void onDetachedFromExtension();

    void onReceivedMessage(Message message);

    /** 可返回 null，表示该会话类型没有插件。 */
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);

    List<IEmoticonTab> getEmoticonTabs();

    void onDisconnect();
}
