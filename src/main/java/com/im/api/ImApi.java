/*
 * Wraps the chat server's user, friend and group endpoints. Each method joins getBaseUrl() with
 * one path constant, adds the request fields, passes the RxHttp request through getApi and asks
 * for the body as a bean class. Most methods subscribe the given BaseObserver themselves and bind
 * it with RxLife.asOnMain to the observer's getOwner() scope, so results arrive on the main thread
 * and stop with that scope. getAppylyInfo, getUserfInfoById_APP and getUserfInfoById_noower skip
 * that binding. The mute methods return an ObservableLife for the caller to subscribe, and the two
 * filter methods return a Future.
 */
package com.im.api;

import capture.utils.SchedulersUtils;

import com.im.bean.AddFriendBean;
import com.im.bean.FengkongBean;
import com.im.bean.FridentListBean;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.bean.SeachMYFriendAndGroupBeanBean;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.bean.UserBean;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Future;

import rxhttp.RxHttp;

/**
 * 项目模块
 *
 */
public class ImApi extends BaseHttpApi {

    //用户信息
    private static final String GET_SELF_INFO = "/user/selfInformation";//获取个人信息
    /**
     * Shared by getUserfInfoById, getUserfInfoById_noower and getUserfInfoById_APP; they differ
     * only in the fields they add and how they deliver the result.
     */
    private static final String GET_INFO_BY_ID = "/user/getOtherUserById";//根据id获取用户信息
    private static final String SEARCHBYNICK = "/userFriend/searchByNick";//输入昵称查找用户
    private static final String GET_GROP_INFO = "/group/getInfoById";//根据id获取群组信息

    private static final String SEARCHFRIEND = "/userFriend/searchFriend";//搜索好友

    //禁言
    private static final String SET_USER_MUTE = "/userFriend/setFriendMute";//设置用户禁言
    private static final String FENG_KONG = "/app/chat/commonFilter";//敏感词过滤
    /**
     * Both FENGKONG_PRIVATE and FENGKONG_GROUP post to this v1 path.
     */
    private static final String FENG_KONG1 = "/app/chat/v1/commonFilter";//敏感词过滤

    private static final String REMOVE_FRIDENT = "/userFriend/delFriend";//删除好友

    private static final String S_GOURPANDFRIDNE = "/userFriend/findUserGroup";//查找群和好友

    private static final String TODADDFRIDENT = "/userFriend/addFriend";//添加好友


    private static final String APPLY_TO_GROUP = "/userGroup/addGroup";//发起加群请求
    private static final String GET_APPYINFO = "/userFriend/getApplyInfo";//获取请求信息
    private static final String CONTACTS_SEARCH_FRIEND_AND_GROUP_VAGUE = "/userFriend/search";//查找好友和群

    private static final String CREATE_GROUP = "/group/createGroup";//创建群


    private static final String ADD_TO_GROUP = "/userGroup/addFriend";//  [群聊]添加群聊成员


    private static final String REMOVE_FROM_GROUP = "/userGroup/kickGroup";//踢出群聊 [管理员群主踢出用户]

    private static final String SETTING_GROUP_MANAGERS = "/userGroup/setAdmin";//群组管理员 [设置管理员]
    private static final String SETTING_GROUP_MASTER = "/userGroup/setGroupOwer";//  设置群组群主 [转让群主]


    private static final String GET_FRIDENT_LIST = "/userFriend/list";//分页查找我的好友列表
    private static final String SETTING_FRIDENT_MARK = "/userFriend/setFriendProfile";//设置好友备注


    private static final String MUTE_MEMBER = "/userGroup/muteMember";//禁言群组某成员
    private static final String UNMUTE_MEMBER = "/userGroup/unmuteMember";//取消禁言群组某成员


    /**
     * 获取个人信息
     *
     * @param callback
     */
    public void getGetSelfInfo(BaseObserver<UserBean> callback) {
        // Plain GET with no fields. The owner binding drops the callback if its scope ends before
        // the response.
        getApi(RxHttp.get(getBaseUrl() + GET_SELF_INFO))
                .asResponse(UserBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * Not bound to the callback's owner. The request runs on the scheduler from SchedulersUtils
     * and is delivered on the main thread, so the callback can still fire after its screen has
     * closed.
     */
    public void getAppylyInfo(String userId, final BaseObserver<String> callback) {
        getApi(RxHttp.get(getBaseUrl() + GET_APPYINFO))
                .add("friendId", userId)
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 根据userid  groupId获取用户信息
     *
     * @param userId
     * @param groupId
     * @param callback
     */
    public void getUserfInfoById(String userId, String groupId, BaseObserver<UserBean> callback) {
        // Sends both ids as query parameters to the same path that the other two lookups call with
        // userId alone.
        getApi(RxHttp.get(getBaseUrl() + GET_INFO_BY_ID))
                .add("userId", userId)
                .add("groupId", groupId)
                .asResponse(UserBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }


    /**
     * 根据userid获取用户信息
     *
     * @param userId
     * @param callback
     */
    public void getUserfInfoById_noower(String userId, BaseObserver<UserBean> callback) {
        // Has no owner binding and no observeOn step. The callback therefore runs on whatever
        // thread delivers the response and is not cancelled with any scope, so a caller that
        // touches views must switch threads itself.
        getApi(RxHttp.get(getBaseUrl() + GET_INFO_BY_ID))
                .add("userId", userId)
                .asResponse(UserBean.class)
                .subscribe(callback);
    }

    /**
     * 根据昵称查找用户
     *
     * @param nick
     * @param callback
     */
    public void getUserfInfoByNick(String nick, BaseObserver<FridentListBean.RecordsBean> callback) {
        // The reply is parsed as a single FridentListBean.RecordsBean, the same record type used
        // for entries in the friend list.
        getApi(RxHttp.get(getBaseUrl() + SEARCHBYNICK))
                .add("nick", nick)
                .asResponse(FridentListBean.RecordsBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }


    /**
     * 根据userid获取用户信息
     *
     * @param userId
     * @param callback
     */
    public void getUserfInfoById_APP(String userId, BaseObserver<UserBean> callback) {
        // Follows the same thread pattern as getAppylyInfo: SchedulersUtils scheduler for the
        // request, main thread for the result, and no lifecycle binding.
        getApi(RxHttp.get(getBaseUrl() + GET_INFO_BY_ID))
                .add("userId", userId)
                .asResponse(UserBean.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    /**
     * 添加好友的时候查看好友信息
     *
     * @param userId
     * @param callback
     */
    public void searchFriend(String userId, BaseObserver<AddFriendBean> callback) {
        // The argument is sent under the key keyWord, so any search text can be passed here, not
        // only an id.
        getApi(RxHttp.get(getBaseUrl() + SEARCHFRIEND))
                .add("keyWord", userId)
                .asResponse(AddFriendBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * 设置用户禁言
     *
     * @param owner
     * @param userid
     * @param isMute
     */
    public ObservableLife<String> setUsetMute(Scope owner, String userid, boolean isMute) {

        // Form POST in which the boolean becomes the string field mute: true sends mute=1 and
        // false sends mute=0. The bound observable is returned unsubscribed, and the caller
        // subscribes to it to run the request.
        return getApi(RxHttp.postForm(getBaseUrl() + SET_USER_MUTE))
                .add("friendId", userid)
                .add("mute", isMute ? "1" : "0")
                .asResponse(String.class)
                .as(RxLife.as(owner));
    }


    //敏感词过滤
    public Future<FengkongBean> FENGKONG_PRIVATE( String content) {

        // JSON POST of {content}. toFuture subscribes at once, so the request starts before this
        // method returns. Calling get() on the Future blocks the calling thread until the
        // FengkongBean or an error arrives, so get() must not be called on the main thread.
        // observeOn(Schedulers.io()) only sets the thread that completes the Future.
        return getApi(RxHttp.postJson(getBaseUrl() + FENG_KONG1))
                .add("content", content)
                .asResponse(FengkongBean.class)
                .observeOn(Schedulers.io())
                .toFuture();

    }

    //敏感词过滤
    public Future<FengkongBean> FENGKONG_GROUP( String content,String groupid) {

        // Same as FENGKONG_PRIVATE except that groupId is added to the JSON body next to content.
        return getApi(RxHttp.postJson(getBaseUrl() + FENG_KONG1))
                .add("content", content)
                .add("groupId", groupid)
                .asResponse(FengkongBean.class)
                .observeOn(Schedulers.io())
                .toFuture();

    }


    /**
     * 删除好友
     *
     * @param userId
     * @param callback
     */
    public void reMoveFriend(String userId, BaseObserver<String> callback) {
        // Form POST carrying the single field friendId.
        getApi(RxHttp.postForm(getBaseUrl() + REMOVE_FRIDENT))
                .add("friendId", userId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * m模糊查找群和好友
     *
     * @param userId
     * @param callback
     */
    public void searchGroupAndFriend(String userId, BaseObserver<SeachFriendAndGroupBeanBean> callback) {
        // keyWord carries the search text despite the parameter name. This call goes to
        // findUserGroup and is parsed as SeachFriendAndGroupBeanBean.
        getApi(RxHttp.get(getBaseUrl() + S_GOURPANDFRIDNE))
                .add("keyWord", userId)
                .asResponse(SeachFriendAndGroupBeanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * m模糊查找群和好友
     *
     * @param userId
     * @param callback
     */
    public void searchMyGroupAndMYFriend(String userId, BaseObserver<SeachMYFriendAndGroupBeanBean> callback) {
        // Same keyWord query as searchGroupAndFriend, but sent to /userFriend/search and parsed as
        // the different bean SeachMYFriendAndGroupBeanBean.
        getApi(RxHttp.get(getBaseUrl() + CONTACTS_SEARCH_FRIEND_AND_GROUP_VAGUE))
                .add("keyWord", userId)
                .asResponse(SeachMYFriendAndGroupBeanBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * 添加好友
     *
     * @param userId
     * @param mesaage
     * @param callback
     */
    public void addToFriend(String userId, String mesaage, BaseObserver<String> callback) {
        // JSON body in which the greeting message travels as extra next to friendId.
        getApi(RxHttp.postJson(getBaseUrl() + TODADDFRIDENT))
                .add("friendId", userId)
                .add("extra", mesaage)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * 添加群
     *
     * @param groupId
     * @param mesaage
     * @param callback
     */
    public void applyToGroup(String groupId, String mesaage, BaseObserver<String> callback) {
        // Form POST, unlike the JSON body of addToFriend. The message is sent as requestInfo.
        getApi(RxHttp.postForm(getBaseUrl() + APPLY_TO_GROUP))
                .add("groupId", groupId)
                .add("requestInfo", mesaage)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);

    }


    /**
     * 创建群
     *
     * @param groupName
     * @param userIds
     * @param callback
     */
    public void createGroup(String groupName, List<String> userIds, BaseObserver<String> callback) {
        // userIds is added as a list, so the JSON body carries it as an array. For example,
        // groupName "A" with ids u1 and u2 gives {"groupName":"A","userIds":["u1","u2"]}.
        getApi(RxHttp.postJson(getBaseUrl() + CREATE_GROUP))
                .add("groupName", groupName)
                .add("userIds", userIds)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }


    /**
     * 添加群聊成员
     *
     * @param groupId
     * @param userIds
     * @param callback
     */
    public void addToGroup(String groupId, List<String> userIds, BaseObserver<String> callback) {
        // Uses the same groupId plus userIds array body as createGroup and the next two methods;
        // only the path differs.
        getApi(RxHttp.postJson(getBaseUrl() + ADD_TO_GROUP))
                .add("groupId", groupId)
                .add("userIds", userIds)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * 踢出群聊成员
     *
     * @param groupId
     * @param userIds
     * @param callback
     */
    public void removeToGroup(String groupId, List<String> userIds, BaseObserver<String> callback) {
        // Kicks every id in userIds from the group with one request.
        getApi(RxHttp.postJson(getBaseUrl() + REMOVE_FROM_GROUP))
                .add("groupId", groupId)
                .add("userIds", userIds)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }


    /**
     * 群聊 [设置管理员]
     *
     * @param groupId
     * @param userIds
     * @param callback
     */
    public void setGrupManagers(String groupId, List<String> userIds, BaseObserver<String> callback) {
        // Uses a list body, so several admins can be set in one call.
        getApi(RxHttp.postJson(getBaseUrl() + SETTING_GROUP_MANAGERS))
                .add("groupId", groupId)
                .add("userIds", userIds)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    /**
     * 群聊 [转让群主]
     *
     * @param groupId
     * @param friendId
     * @param callback
     */
    public void setGroupMaster(String groupId, String friendId, BaseObserver<String> callback) {
        // Form POST with a single friendId for the new owner, unlike the list body of
        // setGrupManagers.
        getApi(RxHttp.postForm(getBaseUrl() + SETTING_GROUP_MASTER))
                .add("groupId", groupId)
                .add("friendId", friendId)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }


    /**
     * Paging values go out as query parameters. For example, pageNum 1 and pageSize 20 request
     * /userFriend/list?pageNum=1&pageSize=20 under the base URL.
     */
    public void getMyFridentList(int pageNum, int pageSize, BaseObserver<FridentListBean> callback) {
        getApi(RxHttp.get(getBaseUrl() + GET_FRIDENT_LIST))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asResponse(FridentListBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    public void setFridentMark(String friendId, String extra, BaseObserver<String> callback) {
        // The remark text is sent as extra next to friendId in a JSON body.
        getApi(RxHttp.postJson(getBaseUrl() + SETTING_FRIDENT_MARK))
                .add("friendId", friendId)
                .add("extra", extra)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);
    }

    //禁言 取消禁言
    /**
     * 禁言群组某成员
     *
     * @param groupId               会话ID
     * @param targetUserId          目标用户ID，被禁言的成员ID
     * @param muteDurationMinutes   禁言时长，单位分钟
     */
    public ObservableLife<String> muteMember(Scope owner, String groupId,
                                             String targetUserId,
                                             Integer muteDurationMinutes) {

        // muteDurationMinutes is sent as a JSON number of minutes, so 30 asks for a thirty-minute
        // mute. The observable is returned unsubscribed.
        return getApi(RxHttp.postJson(getBaseUrl() + MUTE_MEMBER))
                .add("groupId", groupId)
                .add("targetUserId", targetUserId)
                .add("muteDurationMinutes", muteDurationMinutes)
                .asResponse(String.class)
                .as(RxLife.as(owner));
    }

    /**
     * 取消禁言群组某成员
     */
    public ObservableLife<String> unMuteMember(Scope owner, String groupId,
                                               String targetUserId) {

        // Same body as muteMember without the duration field.
        return getApi(RxHttp.postJson(getBaseUrl() + UNMUTE_MEMBER))
                .add("groupId", groupId)
                .add("targetUserId", targetUserId)
                .asResponse(String.class)
                .as(RxLife.as(owner));
    }

}
