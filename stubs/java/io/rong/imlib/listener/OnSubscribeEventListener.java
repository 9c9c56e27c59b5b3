// Stand-in for RongCloud IMLib io.rong.imlib.listener.OnSubscribeEventListener (subscription events, app implements).
package io.rong.imlib.listener;

import io.rong.imlib.model.SubscribeEvent;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.List;

/** 订阅事件监听。 */
public interface OnSubscribeEventListener {
    void onEventChange(List<SubscribeInfoEvent> subscribeEvents);

    void onSubscriptionSyncCompleted();

    void onSubscriptionSyncCompleted(SubscribeEvent.SubscribeType type);

    void onSubscriptionChangedOnOtherDevices(List<SubscribeEvent> subscribeEvents);
}
