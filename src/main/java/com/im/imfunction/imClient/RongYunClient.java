/*
 * Adapts the RongCloud IM SDK to the app's ImInterface, so callers do not use the SDK directly.
 * initCloud initialises IMCenter, registers the sight message type and installs the custom
 * extension config. connect and getConversationList pass straight through to RongIM. The SDK needs
 * this initialisation before connect is used.
 */
package com.im.imfunction.imClient;

import android.app.Application;

import com.im.framework.proxy.ImInterface;
import com.im.imfunction.imkt_config.MyExtensionConfig;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.RongIM;
import io.rong.imkit1.conversation.extension.RongExtensionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.message.SightMessage;

import java.util.List;

public class RongYunClient implements ImInterface {
    private static volatile RongYunClient instance = new RongYunClient();

    /**
     * The private constructor keeps creation inside this class.
     */
    private RongYunClient() {
    }

    @Override
    public void connect(String token, RongIMClient.ConnectCallback connectCallback) {
        RongIM.connect(token, connectCallback);
    }

    @Override
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        // The conversation list is delivered asynchronously through the callback.
        RongIM.getInstance().getConversationList(callback);
    }

    @Override
    public void initCloud(Application mContext) {
        InitOption option = new InitOption.Builder().build();
        IMCenter.init(mContext, "YOUR_RONGCLOUD_APP_KEY", option);
        // Registering SightMessage lets the client send and decode short-video messages.
        RongIMClient.registerMessageType(SightMessage.class);
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
    }

}
