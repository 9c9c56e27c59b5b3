// Stand-in for RongCloud IMLib io.rong.imlib.IRongCoreEnum: error codes and push notification levels.
package io.rong.imlib;

/** 核心枚举。 */
public interface IRongCoreEnum {

    /**
     * Only a few codes exist here; the SDK defines many more.
     */
    enum CoreErrorCode {
        SUCCESS(0, "Success"),
        UNKNOWN(-1, "Unknown error"),
        IPC_DISCONNECT(-2, "Not connected"),
        NOT_IN_GROUP(22406, "Not in group"),
        RC_NET_UNAVAILABLE(30002, "Network unavailable"),
        PARAMETER_ERROR(33003, "Parameter error"),
        RC_TRANSLATION_CODE_SUCCESS(26100, "Translation success"),
        RC_TRANSLATION_CODE_INVALID_DATA(26101, "Translation data invalid");

        public final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /** 会话免打扰级别。 */
    enum PushNotificationLevel {
        PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE(-1),
        PUSH_NOTIFICATION_LEVEL_DEFAULT(0),
        PUSH_NOTIFICATION_LEVEL_MENTION(1),
        /**
         * The SDK has further levels between MENTION and BLOCKED, which are missing here.
         */
        PUSH_NOTIFICATION_LEVEL_BLOCKED(5);

        private final int value;

        PushNotificationLevel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
