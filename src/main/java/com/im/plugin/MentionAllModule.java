/*
 * Extension module that adds a mention-all plugin to the input panel for ultra group conversations
 * only. Every other callback is left empty, so it keeps no state and ignores lifecycle, message
 * and disconnect events.
 */
package com.im.plugin;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.rong.imkit1.conversation.extension.IExtensionModule;
import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imkit1.conversation.extension.component.emoticon.IEmoticonTab;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MentionAllModule implements IExtensionModule {

    @Override
    public void onInit(Context context, String s) {

    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // Any other conversation type gets null rather than an empty list, so the module adds no
        // plugins there.
        if (conversationType == Conversation.ConversationType.ULTRA_GROUP) {
            List<IPluginModule> pluginModules = new ArrayList<>();
            pluginModules.add(new MentionAllPlugin());
            return pluginModules;
        }
        return null;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Returning null means this module adds no emoticon tabs.
        return null;
    }

    @Override
    public void onAttachedToExtension(Fragment fragment, RongExtension rongExtension) {

    }

    @Override
    public void onDetachedFromExtension() {

    }

    @Override
    public void onReceivedMessage(Message message) {

    }

    @Override
    public void onDisconnect() {

    }
}
