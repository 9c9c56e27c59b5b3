package com.im.framework.proxy;

import android.app.Application;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Contract that IMproxy forwards to; the instance passed to IMproxy.init does the real work.
 */
public interface ImInterface {

    /**
     * 初始化云服务
     */
    void initCloud(Application mContext);

    /**
     * 连接云服务器
     * @param mToken token
     * @param callback 连接回调
     */
    void connect(String mToken, RongIMClient.ConnectCallback callback);

    /**
     * 获取会话列表
     * @param callback 返回对象
     */
    void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback);
}
