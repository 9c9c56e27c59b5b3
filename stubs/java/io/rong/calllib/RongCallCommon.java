// Stand-in for RongCloud CallLib io.rong.calllib.RongCallCommon (call enums; calls need a device, see RongCallKit).
package io.rong.calllib;

/** 通话常量。 */
public class RongCallCommon {

    public enum CallMediaType {
        AUDIO(0),
        VIDEO(1);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallDisconnectedReason {
        CANCEL(0),
        HANGUP(2),
        NO_RESPONSE(5);

        private final int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
