// Stand-in for RongCloud IMLib io.rong.imlib.model.MessageConfig (per-message push options).
package io.rong.imlib.model;

/** 消息配置。 */
public class MessageConfig {
    private final boolean disableNotification;

    private MessageConfig(boolean disableNotification) {
        this.disableNotification = disableNotification;
    }

    public boolean isDisableNotification() { return disableNotification; }

    public static class Builder {
        private boolean disableNotification;

        public Builder setDisableNotification(boolean disableNotification) {
            this.disableNotification = disableNotification;
            return this;
        }

        public MessageConfig build() {
            return new MessageConfig(disableNotification);
        }
    }
}
