/*
 * Watches incoming IM messages for domain updates. The listener picks DomainChange messages whose
 * target id matches the room for the current build mode, and passes their content to the domain
 * provider SDK's cache. It returns false for every message. Register and unregister through the
 * two methods, which use the same listener instance, so removal finds the one that was added.
 */
package com.im.framework.manager;

import com.im.framework.util.DebugUtils;
import com.im.tydomain.provider.TYDomainProviderSDK;

import io.rong.common.rlog.RLog;
import io.rong.imkit1.RongIM;
import io.rong.imkit1.feature.forward.DomainChange;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 融云通知管理类，监听融云推过来的指令等
 */
public class PushMessageManager {

    private final RongIMClient.OnReceiveMessageWrapperListener receiveMessageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            RLog.d("IMCenter", "message444====." + message);
            if (message != null && message.getContent() != null) {
                // A DomainChange from any other target is ignored.
                if (message.getContent() instanceof DomainChange
                        && getDomainUpdateRoomId().equals(message.getTargetId())) {
                    RLog.d("IMCenter", "message555====." + message.getContent());
                    DomainChange domainChange = (DomainChange) message.getContent();
                    TYDomainProviderSDK.updateLastCacheDomainBeanList(domainChange.getContent());
                }
            }
            return false;
        }
    };

    private static final class Holder {
        private static final PushMessageManager INSTANCE = new PushMessageManager();
    }

    public static PushMessageManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 注册监听
     */
    public void addOnReceiveMessageListener() {
        RongIM.addOnReceiveMessageListener(receiveMessageWrapperListener);
    }

    /**
     * 移除监听
     */
    public void removeOnReceiveMessageListener() {
        RongIM.removeOnReceiveMessageListener(receiveMessageWrapperListener);
    }

    /**
     * 域名检测结果通知房间号
     */
    public String getDomainUpdateRoomId() {
        // DebugUtils.isTestModel chooses the room: test builds and other builds listen to
        // different fixed ids.
        if (DebugUtils.isTestModel()) {
            return "825170143825887232";
        } else {
            return "e603905c531442f089069c9c6f7716bf";
        }
    }
}
