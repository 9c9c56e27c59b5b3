/*
 * Customises the conversation input plugins. It starts from the library's default set, removes the
 * built-in audio and video call plugins, then appends MyAudioPlugin, ShareBusinessCardPlugin and
 * MyVediosPlugin depending on the conversation.
 */
package com.im.imfunction.imkt_config;

import com.im.framework.util.AppUtils;
import com.im.plugin.MyAudioPlugin;
import com.im.plugin.MyVediosPlugin;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit1.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit1.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit1.conversation.extension.component.plugin.ShareBusinessCardPlugin;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

/**
 * 功能: 自定义功能配置
 */
public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String s) {
        List list = super.getPluginModules(conversationType, s);
        ListIterator listIterator = list.listIterator();
        while (listIterator.hasNext()){
            IPluginModule pluginModule = (IPluginModule) listIterator.next();
            if(pluginModule instanceof VideoPlugin){
                listIterator.remove();
            }
            if(pluginModule instanceof AudioPlugin){
                listIterator.remove();
            }
        }
        if(conversationType != Conversation.ConversationType.GROUP){
            if(!AppUtils.getAsentID().equals(s)){
                list.add(new MyAudioPlugin());
            }
        }

        list.add(new ShareBusinessCardPlugin());
        list.add(new MyVediosPlugin());
        return list;
    }
}
