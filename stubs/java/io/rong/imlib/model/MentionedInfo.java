// Stand-in for RongCloud IMLib io.rong.imlib.model.MentionedInfo (@ mentions carried in a message body).
package io.rong.imlib.model;

import java.util.List;

/** @ 信息。 */
public class MentionedInfo {

    public enum MentionedType {
        ALL(1),
        PART(2);

        private final int value;

        MentionedType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MentionedType valueOf(int value) {
            return value == 1 ? ALL : PART;
        }
    }

    private MentionedType type;
    private List<String> userIdList;
    private String mentionedContent;

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() { return type; }
    public List<String> getMentionedUserIdList() { return userIdList; }
    public String getMentionedContent() { return mentionedContent; }
}
