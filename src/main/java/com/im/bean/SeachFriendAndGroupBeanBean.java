/*
 * Read-only holder of an id lookup result, with one nested record for the matched group and one
 * for the matched user. Either reference stays null when the response carried no value for it.
 */
package com.im.bean;

/**
 * 按 id 查找人和群的结果（/userFriend/findUserGroup）：至多一个群、一个人
 */
public class SeachFriendAndGroupBeanBean {

    private GroupInfoBean groupInfo;
    private UserFriendInfoBean friendInfo;

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public UserFriendInfoBean getFriendInfo() {
        return friendInfo;
    }

    /**
     * Delegates to the nested toString methods, which print only ids and names, so urls and status
     * flags never reach the output.
     */
    @Override
    public String toString() {
        return "SeachFriendAndGroupBeanBean{groupInfo=" + groupInfo + ", friendInfo=" + friendInfo + '}';
    }

    /**
     * Group side of the lookup. selfIn and includeNick let a caller mark groups already joined and
     * show which member nickname matched.
     */
    public static class GroupInfoBean {
        private String groupId;
        private String groupName;
        /** 头像，可为逗号分隔的多个 url */
        private String img;
        /** 1 已在群中 */
        private int selfIn;
        /** 命中的群成员昵称 */
        private String includeNick;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getImg() {
            return img;
        }

        public int getSelfIn() {
            return selfIn;
        }

        public String getIncludeNick() {
            return includeNick;
        }

        /**
         * Shows only id and name; img, which may hold several comma-separated urls, is left out.
         */
        @Override
        public String toString() {
            return "GroupInfoBean{groupId='" + groupId + "', groupName='" + groupName + "'}";
        }
    }

    /**
     * User side of the lookup, read-only like the group side. hasFriend equal to 1 marks an
     * existing friend; any other value does not.
     */
    public static class UserFriendInfoBean {
        private String friendId;
        private String nick;
        private String img;
        /** 1 已是好友 */
        private int hasFriend;

        public String getFriendId() {
            return friendId;
        }

        public String getNick() {
            return nick;
        }

        public String getImg() {
            return img;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        /**
         * Prints friendId and nick only; img and hasFriend are left out.
         */
        @Override
        public String toString() {
            return "UserFriendInfoBean{friendId='" + friendId + "', nick='" + nick + "'}";
        }
    }
}
