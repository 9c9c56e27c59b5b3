// Stand-in for RongCloud CallKit io.rong.callkit.RongCallKit. A call needs a device (microphone, camera, media
// engine) that the JVM lacks: starting a call opens nothing, and the call ends unanswered at once, so the app's
// call hooks (RongCallCustomerHandlerListener) still run.
package io.rong.callkit;

import android.os.Handler;
import android.os.Looper;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** 音视频通话入口。 */
public class RongCallKit {
    private static RongCallCustomerHandlerListener customerHandlerListener;

    public static void setCustomerHandlerListener(RongCallCustomerHandlerListener listener) {
        customerHandlerListener = listener;
    }

    /** 发起单人通话：无通话设备，会话立即以“无应答”结束。 */
    public static void startSingleCall(String targetId, RongCallCommon.CallMediaType mediaType) {
        String caller = RongIMClient.getInstance().getCurrentUserId();
        if (caller == null) return;
        RongCallSession session = new RongCallSession(Conversation.ConversationType.PRIVATE, targetId, caller,
                mediaType, System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (customerHandlerListener != null) {
                customerHandlerListener.onCallDisconnected(session, RongCallCommon.CallDisconnectedReason.NO_RESPONSE);
            }
        });
    }
}
