// Stand-in for RongCloud CallLib io.rong.calllib.RongCallSession: one (attempted) call.
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

/** 通话会话。 */
public class RongCallSession {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String callerUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private final long startTime;
    /**
     * Never assigned in this stub, so getActiveTime always returns 0; in CallLib it holds the time
     * the call was connected.
     */
    private long activeTime;

    public RongCallSession(Conversation.ConversationType conversationType, String targetId, String callerUserId,
                           RongCallCommon.CallMediaType mediaType, long startTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        this.mediaType = mediaType;
        this.startTime = startTime;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public String getCallerUserId() { return callerUserId; }
    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }
    public long getStartTime() { return startTime; }
    /** 接通时间，未接通为 0。 */
    public long getActiveTime() { return activeTime; }
}
