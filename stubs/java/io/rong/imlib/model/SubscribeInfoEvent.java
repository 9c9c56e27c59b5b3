// Stand-in for RongCloud IMLib io.rong.imlib.model.SubscribeInfoEvent (the state of one subscribed user).
package io.rong.imlib.model;

import java.util.List;

/** 订阅用户的状态。 */
public class SubscribeInfoEvent extends SubscribeEvent {

    /** 状态详情：eventValue 1 在线，0 离线。 */
    public static class SubscribeEventDetail {
        private final int eventValue;
        private final long changeTime;
        private final String platform;

        public SubscribeEventDetail(int eventValue, long changeTime, String platform) {
            this.eventValue = eventValue;
            this.changeTime = changeTime;
            this.platform = platform;
        }

        public int getEventValue() { return eventValue; }
        public long getChangeTime() { return changeTime; }
        public String getPlatform() { return platform; }
    }

    private final List<SubscribeEventDetail> details;

    public SubscribeInfoEvent(SubscribeType subscribeType, String userId, long subscribeTime, int expiry,
                              List<SubscribeEventDetail> details) {
        super(subscribeType, userId, subscribeTime, expiry);
        this.details = details;
    }

    public List<SubscribeEventDetail> getDetails() { return details; }
}
