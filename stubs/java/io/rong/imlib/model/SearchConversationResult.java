// Stand-in for RongCloud IMLib io.rong.imlib.model.SearchConversationResult (a conversation and its match count).
package io.rong.imlib.model;

/** 会话搜索结果。 */
public class SearchConversationResult {
    private final Conversation conversation;
    private final int matchCount;

    public SearchConversationResult(Conversation conversation, int matchCount) {
        this.conversation = conversation;
        this.matchCount = matchCount;
    }

    public Conversation getConversation() { return conversation; }
    public int getMatchCount() { return matchCount; }
}
