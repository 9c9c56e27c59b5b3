// Stand-in for RongCloud IMLib io.rong.imlib.model.GroupMemberInfo (one member found by searchGroupMembers).
package io.rong.imlib.model;

/** 群成员信息。 */
public class GroupMemberInfo {
    private String userId;
    private String name;
    private long joinTime;

    public GroupMemberInfo(String userId, String name, long joinTime) {
        this.userId = userId;
        this.name = name;
        this.joinTime = joinTime;
    }

    public String getUserId() { return userId; }
    public String getName() { return name; }
    public long getJoinTime() { return joinTime; }
}
