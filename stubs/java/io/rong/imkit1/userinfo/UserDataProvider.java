// Stand-in for RongCloud IMKit io.rong.imkit1.userinfo.UserDataProvider: the app answers info look-ups through these.
package io.rong.imkit1.userinfo;

import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * 返回 null 表示稍后经 RongUserInfoManager 的 refresh* 方法异步补上。
 */
public class UserDataProvider {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }
}
