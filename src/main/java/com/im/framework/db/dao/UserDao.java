/*
 * Declares the storage operations on user records by user id: two ways to insert a list,
 * single-user insert, updates of individual fields or of name and portrait together, and a read as
 * LiveData or blocking.
 */
package com.im.framework.db.dao;

import androidx.lifecycle.LiveData;

import com.im.framework.bean.UserBean;

import java.util.List;

public interface UserDao {
    void insertUser(UserBean userBean);

    void insertUserList(List<UserBean> userList);

    void insertUserListIgnoreExist(List<UserBean> userList);

    int updateName(String userId, String nickName);

    int updateAlias(String userId, String alias);

    int updateSAccount(String userId, String sAccount);

    int updatePortrait(String userId, String portraitUri);

    int updateNameAndPortrait(String userId, String name, String portraitUri);

    LiveData<UserBean> getUserById(String userId);

    UserBean getUserByIdSync(String userId);
}
