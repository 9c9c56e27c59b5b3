// Stand-in for RongCloud IMKit io.rong.imkit1.userinfo.RongUserInfoManager: an in-memory cache of user, group and
// group-member info, filled through the providers the app registers and by its refresh calls.
package io.rong.imkit1.userinfo;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 缓存里没有的信息向 provider 要；provider 返回 null 时，等 App 调 refresh* 写入缓存。
 * 每次写入缓存都在主线程通知观察者。
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager sInstance = new RongUserInfoManager();

    /**
     * All three caches live only in memory here and are lost when the process ends; IMKit with
     * caching enabled keeps them in a local database.
     */
    private final Map<String, UserInfo> mUserCache = new ConcurrentHashMap<>();
    private final Map<String, Group> mGroupCache = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> mGroupUserCache = new ConcurrentHashMap<>();
    private final List<UserDataObserver> mObservers = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private UserDataProvider.UserInfoProvider mUserInfoProvider;
    private UserDataProvider.GroupInfoProvider mGroupInfoProvider;
    private UserDataProvider.GroupUserInfoProvider mGroupUserInfoProvider;
    private boolean mIsCacheUserInfo;
    private boolean mIsCacheGroupInfo;
    private boolean mIsCacheGroupUserInfo;
    private String mCacheOwner;

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    /** 缓存属于当前登录用户：换了账号（如 Bob 在这台设备登录后 Alice 再登录）就清空，不沿用别人的备注名。 */
    private void checkOwner() {
        String user = RongIMClient.getInstance().getCurrentUserId();
        if (user != null && !user.equals(mCacheOwner)) {
            mCacheOwner = user;
            mUserCache.clear();
            mGroupCache.clear();
            mGroupUserCache.clear();
        }
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        mUserInfoProvider = provider;
        mIsCacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        mGroupInfoProvider = provider;
        mIsCacheGroupInfo = isCacheGroupInfo;
    }

    public void setGroupUserInfoProvider(
            UserDataProvider.GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        mGroupUserInfoProvider = provider;
        mIsCacheGroupUserInfo = isCacheGroupUserInfo;
    }

    public UserInfo getUserInfo(String userId) {
        checkOwner();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        UserInfo info = mUserCache.get(userId);
        if (info == null && mUserInfoProvider != null) {
            info = mUserInfoProvider.getUserInfo(userId);
            if (info != null && mIsCacheUserInfo) {
                refreshUserInfoCache(info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        checkOwner();
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        Group group = mGroupCache.get(groupId);
        if (group == null && mGroupInfoProvider != null) {
            group = mGroupInfoProvider.getGroupInfo(groupId);
            if (group != null && mIsCacheGroupInfo) {
                refreshGroupInfoCache(group);
            }
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        checkOwner();
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(userId)) {
            return null;
        }
        GroupUserInfo info = mGroupUserCache.get(groupId + "\n" + userId);
        if (info == null && mGroupUserInfoProvider != null) {
            info = mGroupUserInfoProvider.getGroupUserInfo(groupId, userId);
            if (info != null && mIsCacheGroupUserInfo) {
                refreshGroupUserInfoCache(info);
            }
        }
        return info;
    }

    public UserInfo getCurrentUserInfo() {
        return getUserInfo(RongIMClient.getInstance().getCurrentUserId());
    }

    /**
     * 有备注名（alias）时显示备注名，否则显示昵称。
     */
    public String getUserDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        return TextUtils.isEmpty(userInfo.getAlias()) ? userInfo.getName() : userInfo.getAlias();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        checkOwner();
        mUserCache.put(userInfo.getUserId(), userInfo);
        mMainHandler.post(() -> {
            for (UserDataObserver observer : mObservers) {
                observer.onUserUpdate(userInfo);
            }
        });
    }

    public void refreshGroupInfoCache(Group group) {
        checkOwner();
        mGroupCache.put(group.getId(), group);
        mMainHandler.post(() -> {
            for (UserDataObserver observer : mObservers) {
                observer.onGroupUpdate(group);
            }
        });
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        checkOwner();
        mGroupUserCache.put(groupUserInfo.getGroupId() + "\n" + groupUserInfo.getUserId(), groupUserInfo);
        mMainHandler.post(() -> {
            for (UserDataObserver observer : mObservers) {
                observer.onGroupUserInfoUpdate(groupUserInfo);
            }
        });
    }

    public void addUserDataObserver(UserDataObserver observer) {
        mObservers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        mObservers.remove(observer);
    }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }
}
