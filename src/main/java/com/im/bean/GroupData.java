/*
 * A page of group member records with size, total, current and pages counters, exposed only
 * through getters, together with the nested Member row type. Member answers role checks from its
 * role string, gives sort and index keys from its display name, and carries an itemType that is
 * USER by default. Two Member objects are equal when their friendId matches, whatever else
 * differs.
 */
package com.im.bean;

import android.text.TextUtils;

import com.im.framework.util.PinYinStringHelper;
import com.im.framework.util.TimeUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class GroupData {

    private int size;
    private int total;
    private int current;
    private int pages;
    private List<Member> records;

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Member> getRecords() {
        // A missing list becomes the shared immutable empty list, which is then kept in the field.
        // Callers may iterate it, but add or remove on it throws UnsupportedOperationException.
        if (records == null) {
            records = Collections.emptyList();
        }
        return records;
    }

    public static class Member {

        private String channel;
        private String inviteId;
        private String inviteName;
        private String inviteUrl;
        private String requestInfo;
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Starts true, unlike isCheck, which starts false.
         */
        private boolean UnAvalable = true;

        public boolean isUnAvalable() {
            return UnAvalable;
        }

        public void setUnAvalable(boolean unAvalable) {
            UnAvalable = unAvalable;
        }

        private String onlineTime;

        private int onlineStatus;


        public Member() {
            this.itemType = USER;
        }

        /**
         * Accepts any int as itemType. USER, REMOVE and ADD are the values this class defines.
         */
        public Member(int item) {
            this.itemType = item;
        }

        private String friendId;
        private String nick;
        private String friendName;
        private String role; // 身份（1 群主，2 群管理员）

        public boolean isOwner() {
            // TextUtils.equals accepts a null role, so a member without a role is neither owner,
            // admin nor manager.
            return TextUtils.equals(role, "1");
        }

        public boolean isAdmin() {
            // True for role "1" or "2", that is, owner or manager.
            return TextUtils.equals(role, "1") || TextUtils.equals(role, "2");
        }

        public boolean isManager() {
            return TextUtils.equals(role, "2");
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPinyin() {
            // Owners and managers get a fixed label instead of pinyin. Everyone else gets the
            // pinyin of their name.
            if (isOwner()) {
                return "群主";
            } else if (isManager()) {
                return "管理员";
            }
            // getFriendName returns " " for a null name, and TextUtils.isEmpty treats " " as not
            // empty, so nick is used only when friendName is the empty string.
            return PinYinStringHelper.getPingYin(!TextUtils.isEmpty(getFriendName()) ? getFriendName() : nick);
        }

        public char getPinyinFisrtChar() {
            // There is no owner or manager override here. It throws NullPointerException if
            // getPingYin returns null and StringIndexOutOfBoundsException if it returns an empty
            // string.
            return Objects.requireNonNull(PinYinStringHelper.getPingYin(!TextUtils.isEmpty(getFriendName()) ? getFriendName() : nick)).toUpperCase().charAt(0);
        }

        public String getJianpin() {
            return PinYinStringHelper.getPinYinHeadChar(!TextUtils.isEmpty(getFriendName()) ? getFriendName() : nick);
        }

        public String getWord() {
            if (isOwner()) {
                return "群主";
            } else if (isManager()) {
                return "管理员";
            }
            return PinYinStringHelper.getAlpha(!TextUtils.isEmpty(getFriendName()) ? getFriendName() : nick);
        }

        public String getFriendId() {
            return friendId;
        }

        public String getNick() {
            // Gives friendName unless it is empty, otherwise nick. A null friendName yields " "
            // through getFriendName.
            return TextUtils.isEmpty(getFriendName()) ? nick : getFriendName();
        }

        public String getFriendName() {
            return friendName == null ? " " : friendName;
        }

        public String getUrl() {
            return url;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getRole() {
            return role;
        }

        public static final int USER = 0;
        public static final int REMOVE = 1;
        public static final int ADD = 2;

        private String url;
        private String groupId;

        private int itemType;


        public int getItemType() {
            return itemType;
        }

        public String getRequestInfo() {
            return requestInfo;
        }

        public String getChannel() {
            return channel;
        }

        public String getInviteId() {
            return inviteId;
        }

        public String getInviteName() {
            return inviteName;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public String getCreateTime() {
            // Returns the createTime long formatted by TimeUtils.getTimeAgo, not the raw value.
            return TimeUtils.getTimeAgo(createTime);
        }


        private long createTime;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Member member = (Member) o;
            // Only friendId counts: the same user appearing as a USER item and as an ADD item
            // compares equal, and two members with a null friendId are equal.
            return Objects.equals(friendId, member.friendId);
        }

        @Override
        public int hashCode() {

            // Hashes friendId alone to stay consistent with equals, so hash-based sets and maps
            // treat members with the same friendId as one key.
            return Objects.hash(friendId);
        }
    }


}
