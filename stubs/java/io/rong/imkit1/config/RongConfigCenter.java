// Stand-in for RongCloud IMKit io.rong.imkit1.config.RongConfigCenter.
package io.rong.imkit1.config;

public class RongConfigCenter {
    private static final ConversationConfig sConversationConfig = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return sConversationConfig;
    }
}
