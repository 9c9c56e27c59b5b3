/*
 * Holds two lists that reuse the GroupInfoBean and UserFriendInfoBean nested types of
 * SeachFriendAndGroupBeanBean, one under groupInfo and one under friendInfo. Both start null and
 * are read and set as whole lists.
 */
package com.im.bean;

import java.util.List;

public class SeachMYFriendAndGroupBeanBean {

    private List<SeachFriendAndGroupBeanBean.GroupInfoBean> groupInfo;
    private List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> friendInfo;

    public List<SeachFriendAndGroupBeanBean.GroupInfoBean> getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(List<SeachFriendAndGroupBeanBean.GroupInfoBean> groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(List<SeachFriendAndGroupBeanBean.UserFriendInfoBean> friendInfo) {
        this.friendInfo = friendInfo;
    }
}
