/*
 * Declares the read and write operations on stored group records, keyed by group id, with an
 * observable read and a blocking read of the same group.
 */
package com.im.framework.db.dao;

import androidx.lifecycle.LiveData;

import com.im.framework.bean.GroupBean;

import java.util.List;

public interface GroupDao {
    void insertGroup(GroupBean groupBean);

    void insertGroup(List<GroupBean> groupBeans);

    int updateGroupPortrait(String groupId, String groupPhotoUri);

    int updateGroupName(String groupId, String groupName);

    int updateGroupSeeNotice(String groupId, int hasSeenIntroduce);

    void deleteGroup(String groupId);

    LiveData<GroupBean> getGroupInfo(String groupId);

    GroupBean getGroupInfoSync(String groupId);
}
