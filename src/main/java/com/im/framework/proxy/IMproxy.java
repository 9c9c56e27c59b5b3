/*
 * Forwards the three ImInterface calls to one client held in a static field, so callers reach the
 * cloud messaging service through a single lazily created instance. It also holds string constants
 * that name message types. init must set the client before initCloud, connect or
 * getConversationList is called.
 */
package com.im.framework.proxy;

import android.app.Application;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class IMproxy implements ImInterface {

    private IMproxy(){}

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance that
     * another thread published.
     */
    private static volatile IMproxy mInstnce =null;

    public static IMproxy getInstance() {
        // The first null check skips the lock once an instance exists. The second check, inside
        // the lock, makes two threads that both passed the first check still create only one
        // instance.
        if (mInstnce == null) {
            synchronized (IMproxy.class) {
                if (mInstnce == null) {
                    mInstnce=new IMproxy();
                }
            }
        }
        return mInstnce;
    }

    /**
     * Static and shared by every caller, not tied to the singleton: init works without
     * getInstance, and a later init replaces the client for all callers.
     */
    public static ImInterface mImClient;
    /**
     * 设置实际的云服务客户端
     */
    public static void init(ImInterface imclient){
        mImClient=imclient;

    }
    @Override
    public void initCloud( Application mContext) {
        // Throws NullPointerException while init has not set a client; connect and
        // getConversationList share this precondition.
        mImClient.initCloud(mContext);
    }

    @Override
    public void connect(String mToken, RongIMClient.ConnectCallback callback){
        mImClient.connect(mToken,callback);
    }

    @Override
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback){
        mImClient.getConversationList(callback);
    }
    /******************************消息类型******************************************/
    /**
     * 好友添加
     */
    public static final String TYPE_ADD_FRIEND = "TYPE_ADD_FRIEND";
    /**
     * 朋友添加完成
     */
    public static final String TYPE_ARGEED_FRIEND = "TYPE_ARGEED_FRIEND";
    /**
     * 文本
     */
    public static final String TYPE_TEXT = "TYPE_TEXT";



    /**
     * 融云图片消息名称
     */
    public static final  String MSG_IMAGE_NAME="RC:ImgMsg";
    /**
     * 文件消息名
     */
    public static final  String MSG_FILE_NAME="RC:FileMsg";

    /**
     * 融云vc消息名称
     */
    public static final  String MSG_VCMSG_NAME="RC:VcMsg";


    /**
     * 融云VSTMsg消息名称
     */
    public static final  String MSG_VSTSMG_NAME="RC:VSTMsg";

    /**
     * 系统信息
     */
    public static final  String MSG_SYSTEM_NAME="RC:CmdMsg";

    /**
     * 群消息
     */
    public static final  String MSG_GROUP_MESSAGE="IM:GroupMsg";

    /**
     *
     * 群公告消息
     */
    public static final  String MSG_GROUP_NOTICE="IM:GroupNoticeMsg";

    /**
     *
     * 群聊置顶
     */
    public static final  String MSG_GROUP_SET_TOP_MSG="IM:GroupSetTopMsg";

    /**
     * 融云HQVCMsg消息名称
     */
    public static final  String MSG_HOVC_NAME="RC:HQVCMsg";


    /**
     * 视频消息
     */
    public static final  String MSG_SIHGMSG_NAME="RC:SightMsg";
    /**
     * 文本消息
     */
    public static final  String MSG_TEXT_NAME="RC:TxtMsg";

    public static final String MSG_SYNC_HAS_MUTED = "RC:syncHasMuted";
    public static final String MSG_SYNC_HAS_UNMUTED = "RC:syncHasUnmuted";


}
