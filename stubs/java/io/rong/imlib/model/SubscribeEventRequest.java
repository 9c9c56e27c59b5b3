// Stand-in for RongCloud IMLib io.rong.imlib.model.SubscribeEventRequest.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

/** 订阅请求。 */
public class SubscribeEventRequest {
    private final SubscribeEvent.SubscribeType subscribeType;
    private final int expiry;
    private final List<String> userIds;

    /** @param expiry 订阅时长（秒） */
    public SubscribeEventRequest(SubscribeEvent.SubscribeType subscribeType, int expiry, List<String> userIds) {
        this.subscribeType = subscribeType;
        this.expiry = expiry;
        this.userIds = userIds == null ? new ArrayList<>() : userIds;
    }

    public SubscribeEventRequest(SubscribeEvent.SubscribeType subscribeType, List<String> userIds) {
        this(subscribeType, 0, userIds);
    }

    public SubscribeEventRequest(SubscribeEvent.SubscribeType subscribeType) {
        this(subscribeType, 0, null);
    }

    public SubscribeEvent.SubscribeType getSubscribeType() { return subscribeType; }
    public int getExpiry() { return expiry; }
    public List<String> getUserIds() { return userIds; }
}
