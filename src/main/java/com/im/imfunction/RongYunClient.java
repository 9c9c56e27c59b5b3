/*
 * Thin facade over the RongIM SDK behind the ImInterface contract. initCloud sets up the SDK and
 * the app-specific extensions, while connect and getConversationList forward straight to RongIM.
 * The single instance is created when the class loads, and getInstance returns it.
 */
package com.im.imfunction;

import android.app.Application;

import com.im.framework.proxy.ImInterface;
import com.im.imfunction.Inface.IReceiveMessageCallBack;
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

    public static final int IMAGE = 1;
    public static final int VIDO = 2;
    public static final int FILE = 3;
    private static volatile RongYunClient client = new RongYunClient();
    private IReceiveMessageCallBack mIReceiveMessageCallBack;


    public static RongYunClient getInstance() {
        if (client == null) {
            synchronized (RongYunClient.class) {
                if (client == null) {
                    client = new RongYunClient();
                }
            }
        }
        return client;
    }

    private RongYunClient() {

    }



    /**
     * Runs in sequence: IMCenter is initialised first, then NewRongYunClient. After that the sight
     * message type is registered, and MyExtensionConfig is installed to decide the input plugins
     * of conversation screens.
     */
    @Override
    public void initCloud(Application mContext) {
        IMCenter.init(mContext, "YOUR_RONGCLOUD_APP_KEY", new InitOption.Builder().build());
        NewRongYunClient.getInstance().init();
        //注册一个消息类型
        RongIMClient.registerMessageType(SightMessage.class);
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());

    }

    @Override
    public void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
    }

    @Override
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> resultCallback) {
        // The conversation list is delivered asynchronously to resultCallback.
        RongIM.getInstance().getConversationList(resultCallback);
    }
}
