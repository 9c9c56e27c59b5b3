/*
 * Holds the session. The login record with tokens and ids is cached in memory and persisted as
 * JSON under sp_common_user, and the getters reload it when memory is empty. getUserInfo fetches
 * the profile, stores it, and pushes the name and portrait into the local user table and the IM
 * SDK's user cache. logout clears memory and the stored session, disconnects IM, and closes the
 * database.
 */
package com.im.framework.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.bean.LoginBean;
import com.im.framework.bean.UserBean;
import com.im.framework.db.DBManager;
import com.im.framework.db.dao.UserDao;
import com.im.framework.util.JsonUtil;
import com.im.framework.util.MmkvUtils;

import io.rong.imkit1.RongIM;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import livedata.LiveDataWrap;

import org.devio.hi.library.util.AppGlobals;

import rxhttp.RxHttp;

/**
 * 记录用户信息、token等
 */
public class LoginManager {

    /**
     * Profile from the last successful getUserInfo; null before that and after logout.
     */
    public static UserBean currentUserInfo;

    private static final BaseHttpApi api = new BaseHttpApi();

    /**
     * Null means not yet loaded or logged out; the getters then try MMKV.
     */
    private static LoginBean currentLogin;

    /**
     * One shared instance, so every getUserInfo caller observes the same results.
     */
    private static final LiveDataWrap<UserBean> userResult = new LiveDataWrap<>();

    private static List<LoginBean> loginBeanList;

    private static boolean sendLogoutEvent;

    public static boolean isSendLogoutEvent() {
        return sendLogoutEvent;
    }

    public static void setSendLogoutEvent(boolean sendLogoutEvent) {
        LoginManager.sendLogoutEvent = sendLogoutEvent;
    }

    /**
     * Null is ignored, so this cannot clear the session; logout does that.
     */
    public static void setUserInfo(LoginBean bean) {
        if (bean == null) return;
        currentLogin = bean;
        String json = JsonUtil.toStr(bean);
        MmkvUtils.put("sp_common_user", json);
    }

    public static LoginBean getCurrentLogin() {
        return currentLogin;
    }

    /**
     * Reads a separately stored list; empty or unparsable JSON yields null, not an empty list.
     */
    public static List<LoginBean> getUserBeanList() {
        String json = MmkvUtils.getString("SP_COMMON_USER_INFO_LIST", "");
        try {
            if (!TextUtils.isEmpty(json)) {
                return JsonUtil.toList(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when a token exists in memory or in the stored JSON.
     */
    public static boolean isLogin() {
        String token = getToken();
        return !TextUtils.isEmpty(token);
    }

    /**
     * Also removes the stored privacy agreement key along with the session.
     */
    public static void logout() {
        currentLogin = null;
        currentUserInfo = null;
        MmkvUtils.remove("sp_common_user");
        // 同意隐私协议
        MmkvUtils.remove("SP_ALREADY_AGEREE_PRIVACY_AGREEMENT");
        // 融云断开连接
        RongIM.getInstance().disconnect();
        DBManager.getInstance(AppGlobals.INSTANCE.get()).closeDb();
    }

    /**
     * Loads the stored session on first use and returns an empty string when none exists;
     * getImToken and getToken follow the same path.
     */
    public static String getUserId() {
        if (currentLogin == null) {
            String json = MmkvUtils.getString("sp_common_user", "");
            currentLogin = JsonUtil.toObject(json, LoginBean.class);
        }
        if (currentLogin == null) {
            return "";
        }
        return currentLogin.getUserId();
    }

    /**
     * 获取融云的Token
     */
    public static String getImToken() {
        if (currentLogin == null) {
            String json = MmkvUtils.getString("sp_common_user", "");
            currentLogin = JsonUtil.toObject(json, LoginBean.class);
        }
        if (currentLogin == null) {
            return "";
        }
        return currentLogin.getRongYunToken();
    }

    /**
     * 获取自己的Token
     */
    public static String getToken() {
        if (currentLogin == null) {
            String json = MmkvUtils.getString("sp_common_user", "");
            currentLogin = JsonUtil.toObject(json, LoginBean.class);
        }
        if (currentLogin == null) {
            return "";
        }
        return currentLogin.getToken();
    }

    /**
     * Returns the shared LiveDataWrap at once and posts the result later. onSuccess writes into
     * currentLogin, so a session must already be loaded.
     */
    public static LiveDataWrap<UserBean> getUserInfo() {
        String url = BaseHttpApi.getBaseUrl() + "/user/selfInformation";
        api.getApi(RxHttp.get(url)).asResponse(UserBean.class)
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        currentLogin.setId(bean.getId());
                        currentLogin.setRole(bean.getRole());
                        // 更新内存里的用户信息
                        currentUserInfo = bean;
                        saveAndSyncUserInfo(bean.getUserId(), bean.getNick(), bean.getImg());
                        userResult.postData(bean);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        userResult.postError(errorCode, errorMsg);
                    }
                });
        return userResult;
    }

    /**
     * A null name or portrait keeps the stored value, or becomes empty if the user is not in the
     * table. Example: name null with stored nick "A" keeps "A". Nothing happens when the DAO is
     * null.
     */
    public static void saveAndSyncUserInfo(String userId, String name, String portrait) {
        UserDao userDao = DBManager.getInstance(AppGlobals.INSTANCE.get()).getUserDao();
        if (userDao != null) {
            UserBean userBean = userDao.getUserByIdSync(userId);
            final String resultName = name == null ? (userBean == null ? "" : userBean.getNick()) : name;
            final String resultPortrait = portrait == null ? (userBean == null ? "" : userBean.getImg()) : portrait;
            userDao.updateNameAndPortrait(userId, resultName, resultPortrait);
            // 及时刷新融云的userInfo缓存
            updateUserInfoCache(userId, resultName, resultPortrait);
        }
    }

    /**
     * 刷新融云的用户信息缓存
     */
    public static void updateUserInfoCache(String userId, String userName, String portraitUri) {
        // Refreshes only when the cached entry is missing or its name or portrait differs; an
        // empty or null portrait is stored as Uri.parse("").
        UserInfo oldUserInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (oldUserInfo == null
                || !oldUserInfo.getName().equals(userName)
                || oldUserInfo.getPortraitUri() == null
                || !oldUserInfo.getPortraitUri().toString().equals(portraitUri)) {
            if (TextUtils.isEmpty(portraitUri)) {
                portraitUri = "";
            }
            final UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(portraitUri));
            RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
        }
    }

    public static UserBean getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** The logged-in user's name: the IM cache's entry, or the profile's nick while the cache has none. */
    public static String getCurrentUserName() {
        UserInfo cached = RongUserInfoManager.getInstance().getUserInfo(RongIM.getInstance().getCurrentUserId());
        return cached != null ? cached.getName() : currentUserInfo.getNick();
    }
}
