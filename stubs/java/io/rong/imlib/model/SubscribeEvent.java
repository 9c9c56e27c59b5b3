// Stand-in for RongCloud IMLib io.rong.imlib.model.SubscribeEvent (a subscription: type, user, expiry).
package io.rong.imlib.model;

/** 订阅事件。 */
public class SubscribeEvent {

    public enum SubscribeType {
        INVALID(0),
        ONLINE_STATUS(1),
        USER_PROFILE(2),
        FRIEND_USER_PROFILE(3);

        private final int value;

        SubscribeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final SubscribeType subscribeType;
    private final String userId;
    private final long subscribeTime;
    private final int expiry;

    public SubscribeEvent(SubscribeType subscribeType, String userId, long subscribeTime, int expiry) {
        this.subscribeType = subscribeType;
        this.userId = userId;
        this.subscribeTime = subscribeTime;
        this.expiry = expiry;
    }

    public SubscribeType getSubscribeType() { return subscribeType; }
    public String getUserId() { return userId; }
    public long getSubscribeTime() { return subscribeTime; }
    /** 订阅时长（秒）。 */
    public int getExpiry() { return expiry; }
}
