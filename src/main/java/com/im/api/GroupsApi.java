/*
 * Builds the group requests: listing and searching groups, reviewing join applications, quitting
 * and dismissing, mute, member paging, reading and editing group info, pinned messages and common
 * groups. Each method joins getBaseUrl with a path constant and uses GET, form post or JSON post
 * depending on the endpoint. Most return an ObservableLife bound to the caller's Scope, but
 * getMembers and getInfoById return a plain Observable, so their callers must subscribe to and
 * dispose of them directly. No request is sent until its result is subscribed.
 */
package com.im.api;

import android.text.TextUtils;

import com.im.bean.GroupData;
import com.im.bean.GroupResponseBean;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.bean.GroupBean;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * @function 群组相关
 */

public class GroupsApi extends BaseHttpApi {

    private static final String GROUPS_LIST = "/group/list";

    private static final String GROUP_APPLY_LIST = "/userGroup/applyList";

    private static final String GROUP_CHECK_FRIEND = "/userGroup/checkFriend";

    private static final String QUIT_GROUP = "/userGroup/quitGroup";

    private static final String DISMISS_GROUP = "/group/dismissGroup";

    private static final String GROUP_MUTE = "/userGroup/setGroupMute";

    private static final String GROUP_MEMBERS = "/userGroup/list";

    private static final String GROUP_INFO_BY_ID = "/group/getInfoById";

    private static final String GROUP_INFO_UPDATE = "/group/updateGroup";

    private static final String GROUP_CHECKINTRODUCE = "/userGroup/checkIntroduce";
    //搜索群
    private static final String SEARCH_MY_GROUPS_LIST = "/userGroup/getMyGroup";

    private static final String SET_GROUP_PINNED_MESSAGE = "/group/setGroupPinnedMessage";

    private static final String CANCLE_GROUP_PINNED_MESSAGE = "/group/cancelGroupPinnedMessage";

    private static final String COMMON_GROUP_LIST = "/user/getCommonGroups";

    public ObservableLife<GroupResponseBean> getGroupsList(Scope scope, int pageNum,int pageSize) {
        return getApi(RxHttp.get(getBaseUrl() + GROUPS_LIST)
        ).add("pageNum",pageNum
        ).add("pageSize",pageSize
        ).asResponse(GroupResponseBean.class).as(RxLife.as(scope));
    }

    /**
     *
     * @param scope
     * @param groupId
     * @param pageNum
     * @param pageSize
     * @param channel
     * @return
     */
    public ObservableLife<GroupData> getGroupsApplyList(Scope scope,String groupId, int pageNum,int pageSize,int channel) {
        // The paging values, the group id and channel all go out as query parameters, with channel
        // passed through as given.
        return getApi(RxHttp.get(getBaseUrl() + GROUP_APPLY_LIST)
        ).add("pageNum",pageNum
        ).add("pageSize",pageSize).add("groupId",groupId).add("channel",channel).asResponse(GroupData.class).as(RxLife.as(scope));

    }

    public ObservableLife<String> joinGroupRequestReply(Scope scope,String groudId,String userId,int value) {
        // The applicant's id is sent under the form key friendId, alongside status and groupId.
        return getApi(RxHttp.postForm(getBaseUrl() + GROUP_CHECK_FRIEND)
        ).add("friendId",userId
        ).add("status", value).add("groupId",groudId).asResponse(String.class).as(RxLife.as(scope));

    }


    public ObservableLife<String> quit(Scope scope,String groudId) {
        return getApi(RxHttp.postForm(getBaseUrl() + QUIT_GROUP)
        ).add("groupId",groudId).asResponse(String.class).as(RxLife.as(scope));
    }

    public ObservableLife<String> dismissGroup(Scope scope,String groupId) {
        return getApi(RxHttp.postForm(getBaseUrl() + DISMISS_GROUP)
        ).add("groupId",groupId).asResponse(String.class).as(RxLife.as(scope));
    }

    public ObservableLife<String> setGroupMute(Scope scope,String groupId, boolean mute) {
        return getApi(RxHttp.postForm(getBaseUrl() + GROUP_MUTE)
        ).add("groupId",groupId
        ).add("mute",mute ? "1" :"0" //0-取消免打扰；1-设置免打扰
        ).asResponse(String.class).as(RxLife.as(scope));
    }

    public Observable<GroupData> getMembers(String groupId, String key, int pageNum,int pageSize) {
        // The paging numbers are turned into strings before being added, the search key is sent as
        // keyWord, and with no scope attached the caller decides when the request is disposed.
        return getApi(RxHttp.get(getBaseUrl() + GROUP_MEMBERS))
                .add("groupId",groupId)
                .add("pageNum",String.valueOf(pageNum))
                .add("pageSize",String.valueOf(pageSize))
                .add("keyWord",key)
                .asResponse(GroupData.class);
    }

    public Observable<GroupBean> getInfoById(String groupId) {
        return getApi(RxHttp.get(getBaseUrl() + GROUP_INFO_BY_ID))
                .add("groupId",groupId)
                .asResponse(GroupBean.class);
    }

    public ObservableLife<String> updateInfo(Scope scope,GroupBean groupBean) {
        // groupId and hasSpeak (true as 1, false as 0) are always in the JSON body, while each
        // string field is added only when TextUtils.isEmpty reports it non-empty; for example,
        // groupName "" with invite "1" produces a body holding groupId, hasSpeak and invite.
        return getApi(RxHttp.postJson(getBaseUrl() + GROUP_INFO_UPDATE))
                .add("groupId",groupBean.getGroupId())
                .add("hasSpeak",groupBean.getHasSpeak() ? 1 :0)
                .add("groupName",groupBean.getGroupName(), !TextUtils.isEmpty(groupBean.getGroupName()))
                .add("editName",groupBean.getEditName(), !TextUtils.isEmpty(groupBean.getEditName()))
                .add("invite",groupBean.getInvite(), !TextUtils.isEmpty(groupBean.getInvite()))
                .add("addFriend",groupBean.getAddFriend(), !TextUtils.isEmpty(groupBean.getAddFriend()))
                .asResponse(String.class)
                .as(RxLife.as(scope));
    }

    public ObservableLife<String> updateGonggao(Scope scope,GroupBean groupBean) {
        // Posts to the same update endpoint as updateInfo, adding introduceImgs unconditionally
        // and introduce only when it is non-empty, so one call carries the announcement together
        // with the other group settings.
        return getApi(RxHttp.postJson(getBaseUrl() + GROUP_INFO_UPDATE))
                .add("groupId",groupBean.getGroupId())
                .add("introduceImgs",groupBean.getIntroduceImgs())
                .add("hasSpeak",groupBean.getHasSpeak() ? 1 :0)
                .add("groupName",groupBean.getGroupName(), !TextUtils.isEmpty(groupBean.getGroupName()))
                .add("introduce",groupBean.getIntroduce(), !TextUtils.isEmpty(groupBean.getIntroduce()))
                .add("editName",groupBean.getEditName(), !TextUtils.isEmpty(groupBean.getEditName()))
                .add("invite",groupBean.getInvite(), !TextUtils.isEmpty(groupBean.getInvite()))
                .add("addFriend",groupBean.getAddFriend(), !TextUtils.isEmpty(groupBean.getAddFriend()))
                .asResponse(String.class).as(RxLife.as(scope));
    }
    // 群事件检测接口
    public ObservableLife<String> cheack_Introduce(Scope scope,String groupId){
        // Sends the group id as a GET query parameter and returns the response as a string.
        return getApi(RxHttp.get(getBaseUrl()+GROUP_CHECKINTRODUCE)
        ).add("groupId",groupId
        ).asResponse(String.class).as(RxLife.as(scope));
    }

    /**
     *   搜索群
     * @param scope
     * @param params
     * @return
     */
    public ObservableLife<GroupResponseBean> searchMyGroups(Scope scope,  Map<String,Object> params) {
        // The map entries become query parameters verbatim.
        return getApi(RxHttp.get(getBaseUrl() + SEARCH_MY_GROUPS_LIST)
        ).add(params).asResponse(GroupResponseBean.class).as(RxLife.as(scope));
    }

// 设置群公告
    public ObservableLife<String> setGroupPinnedMessage(Scope scope,Map<String,Object> params){
        // Here the map entries form the JSON body of a post rather than query parameters.
        return getApi(RxHttp.postJson(getBaseUrl() + SET_GROUP_PINNED_MESSAGE)
        ).add(params).asResponse(String.class).as(RxLife.as(scope));
    }

// 取消群公告
    public ObservableLife<String> cancelGroupPinnedMessage(Scope scope,String groupId){
        // Cancelling is a GET carrying only groupId, whereas setting a pinned message is a JSON
        // post.
        return getApi(RxHttp.get(getBaseUrl() + CANCLE_GROUP_PINNED_MESSAGE)
        ).add("groupId",groupId
        ).asResponse(String.class).as(RxLife.as(scope));
    }

    // 查询共同群聊
    public ObservableLife<List<GroupBean>> getCommonGroups(Scope scope,String userId){
        // asResponseList parses the payload into a list of GroupBean.
        return getApi(RxHttp.get(getBaseUrl() + COMMON_GROUP_LIST)
        ).add("userId",userId
        ).asResponseList(GroupBean.class).as(RxLife.as(scope));
    }
}
