/*
 * Holds the group screens' server calls and publishes each outcome through public LiveData fields
 * that the views observe. Each method sends one request through GroupsApi and reports back through
 * a BaseObserver, which posts data on success or an error on failure. Two page counters, one for
 * the group list and one for members, are shared by the refresh and load-more methods. Most
 * settings calls read the current group from GroupManager, send a partial GroupBean that carries
 * only the changed field, and copy the new value into that shared GroupBean only after the server
 * accepts it. getInfo also writes the fetched group into the local database, the Rong group cache
 * and an MMKV flag.
 */
package com.im.vm;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.im.MainActivity;
import com.im.api.GroupsApi;
import com.im.bean.ErrorBean;
import com.im.bean.GroupData;
import com.im.bean.GroupPinBean;
import com.im.bean.GroupResponseBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.bean.GroupBean;
import com.im.framework.db.DBManager;
import com.im.framework.db.dao.GroupDao;
import com.im.framework.rxjava.RxJavaUtils;
import com.im.framework.rxjava.task.RxThreadTask;
import com.im.framework.rxjava.task.RxUITask;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.RongGenerate;
import com.im.framework.util.ToastUtils;
import com.im.manager.GroupManager;
import com.im.tydomain.provider.utils.LogUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Group;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import livedata.LiveDataWrap;

import org.devio.hi.library.util.AppGlobals;

public class GroupsVM extends BaseViewModel {
    /**
     * Group-list page counter. loadData resets it to 1 and loadMore advances it. A failed
     * load-more steps it back, but only if no other call has moved it in the meantime.
     */
    private int mPageNum = 1;
    /**
     * Page size for the group list. The apply-list request uses it as well.
     */
    public int mPageSize = 20;
    /**
     * Member-list page counter. It is separate from mPageNum, so paging groups and paging members
     * do not affect each other.
     */
    private int mPageNum_MEMBER = 1;
    /**
     * Default member page size, passed by loadDataMembers and loadMoreMembers. searchMembers and
     * getInfoAndMembers use their own fixed sizes instead.
     */
    public int mPageSize_MEMBER = 55;

    /**
     * Receives the whole response, not just its records, but only for page 1.
     */
    public MutableLiveData<GroupResponseBean> refreshList = new MutableLiveData<>();
    /**
     * Receives only the records of pages after the first, ready to be appended.
     */
    public MutableLiveData<List<GroupBean>> moreList = new MutableLiveData<>();
    /**
     * Shared by both group-list paths. The ErrorBean's last argument is 1 for a page-1 failure and
     * 2 for a later page.
     */
    public MutableLiveData<ErrorBean> errorMessage = new MutableLiveData<>();

    public LiveDataWrap<GroupData> refreshApplyListResult = new LiveDataWrap<>();   // 刷新群通知列表
    public LiveDataWrap<GroupData> moreApplyListResult = new LiveDataWrap<>();               // 加载更多群通知列表

    public LiveDataWrap<String> allowJoinRequestResult = new LiveDataWrap<>();      // 同意加群请求

    public LiveDataWrap<Integer> quitResult = new LiveDataWrap<>();
    public LiveDataWrap<Integer> dismissResult = new LiveDataWrap<>();
    public LiveDataWrap<Integer> updateInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> isMuteResult = new LiveDataWrap<>();  // 开启/关闭群禁言
    public LiveDataWrap<Boolean> inviteAuthResult = new LiveDataWrap<>();  // 设置群内成员可邀请朋友权限
    public LiveDataWrap<Boolean> addFridentAuthResult = new LiveDataWrap<>();  // 设置群内成员互加好友权限
    public LiveDataWrap<Boolean> editNameAuthResult = new LiveDataWrap<>();  // 设置群组显示成员昵称权限
    public LiveDataWrap<Boolean> canSpeakResult = new LiveDataWrap<>();  // 设置其他非讲者是否可以发言

    public LiveDataWrap<GroupBean> groupInfoResult = new LiveDataWrap<>();  // 获取群信息
    public LiveDataWrap<GroupData> groupMembersResult = new LiveDataWrap<>();  // 获取群成员
    public LiveDataWrap<GroupData> groupMembersRefreshResult = new LiveDataWrap<>();  // 获取群成员
    public LiveDataWrap<GroupData> searchMembersResult = new LiveDataWrap<>();  // search群成员
    public LiveDataWrap<GroupData> groupMemberLoadMoresResult = new LiveDataWrap<>();  // 获取群成员

    public LiveDataWrap<String> setGroupPinnedMessageLW = new LiveDataWrap<>();  // 设置置顶消息
    public LiveDataWrap<String> cancleGroupPinnedMessageLW = new LiveDataWrap<>();  // 取消置顶消息

    public LiveDataWrap<List<GroupBean>> commonGroupListLW = new LiveDataWrap<>();  // 共同群列表

    private final GroupsApi mApi = new GroupsApi();

    public GroupsVM(Application application) {
        super(application);
    }

    /**
     * Sends the list page to refreshList when pageNum is 1 and to moreList otherwise. A failure on
     * a later page steps mPageNum back only if it still equals pageNum. For example, loadMore
     * moves the counter from 1 to 2. If that request fails while the counter is still 2, it
     * returns to 1, so the next loadMore asks for page 2 again. If loadData has already reset it
     * to 1, it stays at 1.
     */
    public void getGroupsList(final int pageNum) {
        mApi.getGroupsList(this, pageNum, mPageSize)
                .subscribe(new BaseObserver<GroupResponseBean>() {
                    @Override
                    public void onSuccess(GroupResponseBean responseBean) {
                        if (pageNum == 1) {
                            refreshList.postValue(responseBean);
                        } else {
                            moreList.postValue(responseBean.getRecords());
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (pageNum == 1) {
                            errorMessage.postValue(new ErrorBean(errorCode, errorMsg, 1));
                        } else {
                            if (mPageNum == pageNum) {
                                mPageNum--;
                            }
                            errorMessage.postValue(new ErrorBean(errorCode, errorMsg, 2));
                        }
                    }
                });
    }

    public void loadData() {
        mPageNum = 1;
        getGroupsList(mPageNum);
    }

    /**
     * The advanced counter is read right away as the request's page, so two quick calls ask for
     * two different pages.
     */
    public void loadMore() {
        // The page advances before the request is made. A failed request steps it back.
        mPageNum++;
        getGroupsList(mPageNum);
    }

    /**
     * The keyword is passed through as a filter. Page 1 results go to both groupMembersResult and
     * groupMembersRefreshResult.
     */
    public void loadDataMembers(String groupId, String keyWord) {
        mPageNum_MEMBER = 1;
        getMembers(groupId,keyWord,mPageSize_MEMBER);
    }

    public void searchMembers(String groupId, String keyWord) {
        // A single request for page 1 with up to 100 members. It does not read or change
        // mPageNum_MEMBER, so a search leaves normal paging where it was.
        mApi.getMembers(groupId, keyWord, 1, 100).as(RxLife.as(this))
                .subscribe(new BaseObserver<GroupData>() {
                    @Override
                    public void onSuccess(GroupData groupData) {
                        searchMembersResult.postData(groupData);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        searchMembersResult.postError(errorCode, errorMsg);
                    }
                });
    }

    public void loadMoreMembers(String groupId, String keyWord) {
        // The counter is advanced before the request is made and is not stepped back here on
        // failure.
        mPageNum_MEMBER++;
        getMembers(groupId,keyWord,mPageSize_MEMBER);
    }

    //获取群成员
    public void getMembers(String groupId, String keyWord, int pageSize) {
        // The page number is read once here, and the callbacks use that same value to pick the
        // target.
        final int pageNum = mPageNum_MEMBER;
        // Page 1 is posted to two observers, the general member result and the refresh result.
        // Later pages go only to groupMemberLoadMoresResult. Errors follow the same split.
        mApi.getMembers(groupId, keyWord, pageNum, pageSize).as(RxLife.as(this))
                .subscribe(new BaseObserver<GroupData>() {
                    @Override
                    public void onSuccess(GroupData groupData) {
                        if (1 == pageNum){
                            groupMembersResult.postData(groupData);
                            groupMembersRefreshResult.postData(groupData);
                        }else {
                            groupMemberLoadMoresResult.postData(groupData);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (pageNum == 1){
                            groupMembersRefreshResult.postError(errorCode, errorMsg);
                            groupMembersResult.postError(errorCode, errorMsg);
                        }else {
                            groupMemberLoadMoresResult.postError(errorCode, errorMsg);
                        }

                    }
                });
    }

    //通过群id 获取 群信息
    public void getInfo(String groupId) {
        // The fetched bean is posted first, before the null check. On a background IO thread it is
        // then completed and persisted.
        mApi.getInfoById(groupId).as(RxLife.as(this)).subscribe(new BaseObserver<GroupBean>() {
            @Override
            public void onSuccess(GroupBean data) {
                groupInfoResult.postData(data);
                LogUtils.e("请求数据打印", String.valueOf(data));
                if (data!=null) {
                    //更新群信息
                    RxJavaUtils.doInIOThread(new RxThreadTask<Object>(null) {
                        @Override
                        public Void doInThread(Object o) {
                            // Fetches the DAO from the application-wide database instance. The
                            // task works on the app context, not on an activity.
                            GroupDao groupDao = DBManager.getInstance(AppGlobals.INSTANCE.get()).getGroupDao();
                            if (groupDao != null) {
                                // A group with no image gets a generated default avatar, built
                                // from its user id and name. The path is stored in the bean, so
                                // both the database row and the Rong cache get a non-empty image.
                                if (TextUtils.isEmpty(data.getImg())){
                                    String s = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), data.getUserId(), data.getGroupName());
                                    data.setImg(s);
                                }
                                groupDao.insertGroup(data);
                            }
                            // The Group is built from the groupId argument rather than data's own
                            // id. It uses the image chosen above, and the Rong user-info cache is
                            // refreshed with it.
                            Group group = new Group(groupId, data.getGroupName(), Uri.parse(data.getImg()));
                            RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
                            // Stores true under the group's id in MMKV.
                            MmkvUtils.put(data.getGroupId(), true);
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                groupInfoResult.postError(errorCode, errorMsg);
            }
        });
    }

    // 即群已经解散
    private void dimssGroup() {
        // 直接退出到主页
        Intent intent = new Intent(getApplication(), MainActivity.class);
        // The activity is started from the application context, which has no task of its own, so
        // NEW_TASK is needed. CLEAR_TASK drops the existing back stack, so MainActivity becomes
        // the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppGlobals.INSTANCE.get().startActivity(intent);
        // The toast is sent to the UI thread because this method may run from a background
        // callback.
        RxJavaUtils.doInUIThread(new RxUITask<Object>(null) {
            @Override
            public void doInUIThread(Object o) {
                ToastUtils.showToast("群已解散");
            }
        });
    }

    public void getInfoAndMembers(String groupId) {
        // zip waits for both requests and pairs the info with the first 20 members, using no
        // keyword. If either request fails, the combined stream fails, and only groupInfoResult
        // receives the error.
        Observable.zip(mApi.getInfoById(groupId),
                mApi.getMembers(groupId, "", 1, 20),
                Pair::new)
                .as(RxLife.as(this)).subscribe(new BaseObserver<Pair<GroupBean, GroupData>>() {
            @Override
            public void onSuccess(Pair<GroupBean, GroupData> pair) {
                // Both results are posted together, so an observer of either sees data from the
                // same round trip.
                groupInfoResult.postData(pair.first);
                groupMembersResult.postData(pair.second);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                groupInfoResult.postError(errorCode, errorMsg);
            }
        });
    }

    // 退出群聊
    public void quitGroup(String groupId, int position) {
        // On success this posts back the caller's position, not the server response, so the
        // observer learns which list entry it was.
        mApi.quit(this, groupId)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        quitResult.postData(position);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        quitResult.postError(errorCode, errorMsg);
                    }
                });
    }

    // 解散群
    public void dismissGroup(String groupId, int position) {
        // Like quitGroup, success posts back the position that was passed in.
        mApi.dismissGroup(this, groupId)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        dismissResult.postData(position);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        dismissResult.postError(errorCode, errorMsg);
                    }
                });
    }

    public void setGroupMute(String groupId, boolean isMute) {
        // A failure is posted as data, not as an error: the negation of the requested state is
        // sent. For example, a failed request to mute posts false.
        mApi.setGroupMute(this, groupId, isMute)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String responseBean) {
                        isMuteResult.postData(isMute);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        isMuteResult.postData(!isMute);
                    }
                });
    }

    // 修改群名
    public void updateName(String groupName) {
        // Works on the group held by GroupManager. If there is none, nothing is sent and no
        // observer is notified.
        GroupBean info = GroupManager.getInstance().getGroupInfo();
        if (info == null) {
            return;
        }
        // The request body is a fresh bean with only the id, the new name and the existing
        // introduce images, so other fields are not included.
        GroupBean bean = new GroupBean();
        bean.setGroupId(info.getGroupId());
        bean.setGroupName(groupName);
        bean.setIntroduceImgs(info.getIntroduceImgs());
        mApi.updateInfo(this, bean)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        // The shared cached GroupBean is renamed only after the server accepts the
                        // change. Other screens that read GroupManager then see the new name.
                        info.setGroupName(groupName);
                        updateInfoResult.postData(1);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        updateInfoResult.postError(errorCode, errorMsg);
                    }
                });
    }

    // 修改群公告
    public void updateIntroduce(String groupid, String introduce, List<String> imgs) {
        // Unlike the other update methods, this one takes the group id as an argument and does not
        // need a cached group to send the request.
        GroupBean bean = new GroupBean();
        bean.setGroupId(groupid);
        bean.setIntroduce(introduce);
        bean.setIntroduceImgs(imgs);
        mApi.updateGonggao(this, bean)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        // The cached introduce text is set to the server's response string, not to
                        // the introduce argument. It is skipped if no group is cached.
                        GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();//已设置过，这里再保存需要更新
                        if (groupInfo!=null)
                        groupInfo.setIntroduce(responseBean);
                        updateInfoResult.postData(1);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        updateInfoResult.postError(errorCode, errorMsg);
                    }
                });
    }

    // 群内成员可邀请朋友
    public void setGroupInviteAuth(boolean isInvite) {
        // Same pattern as updateName. It needs the cached group, sends only the id and the invite
        // flag, and updates the cache only on success.
        GroupBean info = GroupManager.getInstance().getGroupInfo();
        if (info == null) {
            return;
        }
        GroupBean bean = new GroupBean();
        bean.setGroupId(info.getGroupId());
        bean.setInvite(isInvite);
        mApi.updateInfo(this, bean)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        info.setInvite(isInvite);
                        inviteAuthResult.postData(isInvite);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A failure posts the negation of the requested flag as data. An observer
                        // receives false after a failed attempt to enable inviting.
                        inviteAuthResult.postData(!isInvite);
                    }
                });
    }

    // 设置群内成员互加好友权限
    public void setGroupAddFridentuth(boolean isAdd) {
        // Sends only the id and the add-friend flag. The cached bean changes only after success.
        GroupBean info = GroupManager.getInstance().getGroupInfo();
        if (info == null) {
            return;
        }
        GroupBean bean = new GroupBean();
        bean.setGroupId(info.getGroupId());
        bean.setAddFriend(isAdd);
        mApi.updateInfo(this, bean)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        info.setAddFriend(isAdd);
                        addFridentAuthResult.postData(isAdd);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A failure is posted as the negated flag, in the same way as the other
                        // toggles.
                        addFridentAuthResult.postData(!isAdd);
                    }
                });
    }

    // 设置群组显示成员昵称权限
    public void setGroupEditNameAuth(boolean editNameAuth) {
        // Sends only the id and the edit-name flag, following the same cached-group pattern.
        GroupBean info = GroupManager.getInstance().getGroupInfo();
        if (info == null) {
            return;
        }
        GroupBean bean = new GroupBean();
        bean.setGroupId(info.getGroupId());
        bean.setEditName(editNameAuth);
        mApi.updateInfo(this, bean)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        info.setEditName(editNameAuth);
                        editNameAuthResult.postData(editNameAuth);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A failure posts !editNameAuth as data rather than an error.
                        editNameAuthResult.postData(!editNameAuth);
                    }
                });
    }

    /**
     * Sends only the id and the has-speak flag. The cached bean is updated on success.
     */
    public void setOtherCanSpeak(boolean canSpeak) {
        GroupBean info = GroupManager.getInstance().getGroupInfo();
        if (info == null) {
            return;
        }
        GroupBean bean = new GroupBean();
        bean.setGroupId(info.getGroupId());
        bean.setHasSpeak(canSpeak);
        mApi.updateInfo(this, bean)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        info.setHasSpeak(canSpeak);
                        canSpeakResult.postData(canSpeak);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Unlike the other toggles, a failure here is posted as an error. Its code
                        // slot holds the requested flag as 1 or 0, not the server's errorCode. For
                        // example, a failed request to allow speaking posts code 1 with the server
                        // message.
                        canSpeakResult.postError(canSpeak ? 1 : 0, errorMsg);
                    }
                });
    }

    // 获取群通知列表 【0=新请求 其他=更多 】
    public void getGroupApplyList(final int pageNum, int channel) {
        // Uses the cached group's id. If no group is cached, it returns without sending a request.
        GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
        if (groupInfo == null) {
            return;
        }
        mApi.getGroupsApplyList(this, groupInfo.getGroupId(), pageNum, mPageSize, channel)
                .subscribe(new BaseObserver<GroupData>() {
                    @Override
                    public void onSuccess(GroupData data) {
                        // This list treats page 0 as the refresh page, while the group list starts
                        // at 1. Page 0 results and errors go to the refresh observer, and all
                        // other pages go to the load-more observer.
                        if (pageNum == 0) {
                            refreshApplyListResult.postData(data);
                        } else {
                            moreApplyListResult.postData(data);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (pageNum == 0) {
                            refreshApplyListResult.postError(errorCode, errorMsg);
                        } else {
                            moreApplyListResult.postError(errorCode, errorMsg);
                        }
                    }
                });
    }

    // 同意申请加群请求
    public void allowJoinRequest(String requestUserId) {
        // If no group is cached, the call returns with no request and no posted result.
        GroupBean groupInfo = GroupManager.getInstance().getGroupInfo();
        if (groupInfo == null) {
            return;
        }
        // Passes 1 as the reply value. On success it posts the requesting user's id, so the
        // observer knows which request was handled.
        mApi.joinGroupRequestReply(this, groupInfo.getGroupId(), requestUserId, 1)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        allowJoinRequestResult.postData(requestUserId);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // Runs the base observer's failure handling first, then posts the error to
                        // the observer.
                        super.onFailed(errorCode, errorMsg);
                        allowJoinRequestResult.postError(errorCode, errorMsg);
                    }
                });

    }

    public void cheack_Introduce(String group_id) {
        // No LiveData is involved. Both the response and the failure message are only written to
        // the log.
        mApi.cheack_Introduce(this, group_id)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        LogUtils.e(responseBean);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        LogUtils.e(errorMsg);
                    }
                });
    }

    //设置置顶消息
    public void setGroupPinnedMessage(String group_id, GroupPinBean groupPinBean) {
        // The pin bean is serialized to a JSON string and sent as the "content" value next to
        // "groupId". The server therefore receives the pin as a string field inside the map, not
        // as a nested object.
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        String s = gson.toJson(groupPinBean);
        map.put("groupId", group_id);
        map.put("content", s);

        mApi.setGroupPinnedMessage(this, map)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        setGroupPinnedMessageLW.postData(responseBean);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        setGroupPinnedMessageLW.postError(errorCode, errorMsg);
                    }
                });
    }

    //取消置顶消息
    public void cancleGroupPinnedMessage(String group_id) {
        // Posts the server's response string on success, or the error on failure.
        mApi.cancelGroupPinnedMessage(this, group_id)
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String responseBean) {
                        cancleGroupPinnedMessageLW.postData(responseBean);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        cancleGroupPinnedMessageLW.postError(errorCode, errorMsg);
                    }
                });
    }

    //共同群列表
    public void getCommonGroups(String userId) {
        // Success posts the list as returned by the server. Failure posts the error code and
        // message to the same LiveData.
        mApi.getCommonGroups(this, userId)
                .subscribe(new BaseObserver<List<GroupBean>>(this) {
                    @Override
                    public void onSuccess(List<GroupBean> responseBean) {
                        commonGroupListLW.postData(responseBean);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        commonGroupListLW.postError(errorCode, errorMsg);
                    }
                });
    }
}
