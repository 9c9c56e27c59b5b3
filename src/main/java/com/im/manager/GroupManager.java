/*
 * Keeps one shared group record in a lazily created singleton, written by setGroupInfo and read
 * back by getGroupInfo.
 */
package com.im.manager;

import com.im.framework.bean.GroupBean;

public class GroupManager {
    private GroupManager() {
    }

    public static GroupManager getInstance() {
        return GroupManager.Holder.manager;
    }

    //群数据
    private GroupBean groupInfo;

    public GroupBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * This class is loaded only on the first getInstance call, so class initialization builds the
     * single instance once.
     */
    private static final class Holder {
        private static final GroupManager manager = new GroupManager();
    }
}
