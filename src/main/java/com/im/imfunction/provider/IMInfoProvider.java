/*
 * Supplies user, group, group-member and mention-list data to the RongIM SDK on demand. init first
 * creates the two REST clients and then registers the providers. Each provider, apart from one
 * fixed user id, returns null at once and starts a request; its result later lands in the IM cache
 * through NewRongYunClient or RongUserInfoManager. User and group lookups also write the fetched
 * record to the local database on an IO thread, generating a default avatar when none came back.
 */
package com.im.imfunction.provider;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.im.api.GroupsApi;
import com.im.api.ImApi;
import com.im.bean.GroupData;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.bean.GroupBean;
import com.im.framework.bean.UserBean;
import com.im.framework.db.DBManager;
import com.im.framework.db.dao.GroupDao;
import com.im.framework.db.dao.UserDao;
import com.im.framework.rxjava.RxJavaUtils;
import com.im.framework.rxjava.task.RxThreadTask;
import com.im.framework.util.AppUtils;
import com.im.framework.util.RongGenerate;
import com.im.imfunction.NewRongYunClient;
import com.im.tydomain.provider.utils.LogUtils;
import com.dordabex.im.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.rong.imkit1.RongIM;
import io.rong.imkit1.feature.mention.RongMentionManager;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imkit1.utils.RongUtils;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.devio.hi.library.util.AppGlobals;

public class IMInfoProvider {


    /**
     * Both REST clients stay null until init runs initTask, and every provider callback below uses
     * them.
     */
    private GroupsApi groupTask;
    private ImApi userTask;

    /**
     * initTask runs first so the REST clients exist before any registered provider can use them.
     */
    public void init(Context context) {
        initTask(context);
        initInfoProvider(context);
    }

    private void initTask(Context context) {
        groupTask = new GroupsApi();
        userTask = new ImApi();
    }

    private void initInfoProvider(Context context) {
        // For the fixed id __group_apply__, a notification entry is built from local string and
        // drawable resources and returned at once. Any other id starts updateUserInfo and returns
        // null, so its data reaches the SDK later through the cache update.
        RongUserInfoManager.getInstance().setUserInfoProvider(userId -> {
            if (userId.equals("__group_apply__")) {
                return new UserInfo("__group_apply__", context.getResources().getString(R.string.seal_conversation_notification_group), RongUtils.getUriFromDrawableRes(context, R.drawable.seal_group_notice_portrait));
            }
            updateUserInfo(userId);
            return null;
        }, true);

        // Group lookups fetch the group's name and avatar and refresh member names; this provider
        // returns null, and the cache is filled once those requests complete.
        RongUserInfoManager.getInstance().setGroupInfoProvider(s -> {
            updateGroupInfo(s);
            updateGroupMemberList(s);
            return null;
        }, true);

        // Group nicknames come from the user's profile nick through updateGroupMember, and null is
        // returned while that request runs.
        RongUserInfoManager.getInstance().setGroupUserInfoProvider((s, s1) -> {
            updateGroupMember(s, s1);
            return null;
        }, true);

        // Feeds the member list used for mentions; updateIMGroupMember answers the SDK's callback
        // asynchronously.
        RongIM.getInstance().setGroupMembersProvider((groupId, callback) -> {
            updateIMGroupMember(groupId, callback);
        });
    }

    /**
     * Caches each member's display name for the group, taking friendName and falling back to nick
     * when friendName is empty. A null response or an empty record list caches nothing.
     */
    private void updateGroupMemberList(String id) {
        // The request runs on the scheduler from SchedulersUtils, and onSuccess is delivered on
        // the main thread.
        groupTask.getMembers(id, "", 1, 5000)
                 .subscribeOn(SchedulersUtils.getScheduler())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<GroupData>() {
                     @Override
                     public void onSuccess(GroupData groupData) {
                         if (groupData != null) {
                             List<GroupData.Member> records = groupData.getRecords();
                             if (records != null && records.size() > 0) {
                                 for (GroupData.Member record : records) {
                                     NewRongYunClient.getInstance().updateGroupMemberInfoCache(id, record.getFriendId(), TextUtils.isEmpty(record.getFriendName()) ? record.getNick() : record.getFriendName());
                                 }
                             }
                         }
                     }
                 });
    }

    /**
     * Caches the server's name and avatar right away. Then, on an IO thread, it puts in a
     * generated avatar when the image is empty, stores the group through GroupDao and caches
     * again, so the second update carries any generated avatar.
     */
    public void updateGroupInfo(final String groupId) {
        groupTask.getInfoById(groupId)
                 .subscribeOn(SchedulersUtils.getScheduler())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<GroupBean>() {
                     @Override
                     public void onSuccess(GroupBean groupBean) {
                         if (groupBean != null) {
                             NewRongYunClient.getInstance().updateGroupInfoCache(groupId, groupBean.getGroupName(), Uri.parse(groupBean.getImg()));
                             // Database work is moved off the main thread, where onSuccess runs.
                             RxJavaUtils.doInIOThread(new RxThreadTask<Object>(null) {
                                 @Override
                                 public Void doInThread(Object o) {
                                     GroupDao groupDao = DBManager.getInstance(AppGlobals.INSTANCE.get())
                                                                  .getGroupDao();
                                     // Without a GroupDao, avatar generation and the insert are
                                     // skipped, but the cache is still refreshed below.
                                     if (groupDao != null) {
                                         if (TextUtils.isEmpty(groupBean.getImg())) {
                                             String pic = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), groupBean.getUserId(), groupBean.getGroupName());
                                             groupBean.setImg(pic);
                                         }
                                         LogUtils.e("更新数据数据", groupBean.toString());
                                         groupDao.insertGroup(groupBean);
                                     }
                                     LogUtils.e("更新数据数据1", groupBean.toString());
                                     NewRongYunClient.getInstance().updateGroupInfoCache(groupId, groupBean.getGroupName(), Uri.parse(groupBean.getImg()));
                                     return null;
                                 }
                             });

                         }
                     }
                 });
    }

    public void updateGroupNameInDb(String groupId1, String groupName) {

    }

    public void refreshGroupNotideInfo() {

    }

    public void refreshGroupExitedInfo(String groupExit) {

    }

    public void deleteGroupInfoInDb(String groupExit) {
    }

    /**
     * Builds the group-specific entry from the member's profile nick only; no friend name is
     * consulted here.
     */
    public void updateGroupMember(final String groupId, final String userId) {
        userTask.getUserfInfoById_APP(userId, new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                GroupUserInfo userInfo = new GroupUserInfo(groupId, userId, userBean.getNick());
                RongUserInfoManager.getInstance().refreshGroupUserInfoCache(userInfo);
            }
        });
    }

    /**
     * The id returned by AppUtils.getAsentID() is answered locally with a generated avatar and a
     * fixed nickname, with no request and no database write. Every other id is fetched from the
     * server.
     */
    public void updateUserInfo(String userId) {
        if (userId.equals(AppUtils.getAsentID())) {
            UserBean data1 = new UserBean();
            data1.setUserId(userId);
            data1.setImg(RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), userId, "小助手"));
            data1.setNick("小助手");
            NewRongYunClient.getInstance().updateUserInfoCache(data1.getUserId(), data1.getNick(), data1.getImg());
            return;
        }
        userTask.getUserfInfoById_APP(userId, new BaseObserver<UserBean>() {
            @Override
            public void onSuccess(final UserBean data) {
                if (data != null) {

                    // The database write and the cache refresh run on an IO thread instead of the
                    // main-thread callback.
                    RxJavaUtils.doInIOThread(new RxThreadTask<Object>(null) {
                        @Override
                        public Void doInThread(Object o) {
                            UserDao userDao = DBManager.getInstance(AppGlobals.INSTANCE.get()).getUserDao();
                            if (userDao != null) {
                                String pic = data.getImg();
                                if (TextUtils.isEmpty(pic)) {
                                    pic = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), data.getUserId(), data.getNick());
                                    data.setImg(pic);
                                }
                                // Starting at 0 means an update that throws is handled like one
                                // that matched no row, so the record is inserted instead.
                                int result = 0;
                                try {
                                    result = userDao.updateNameAndPortrait(data.getUserId(), data.getNick(), pic);

                                } catch (Exception e) {

                                }
                                if (result == 0) {//If not update, insert.
                                    userDao.insertUser(data);
                                }
                            }
                            // Runs even without a UserDao. The cache shows the friend name when
                            // one is set and the nick otherwise, while the database row keeps the
                            // nick.
                            NewRongYunClient.getInstance().updateUserInfoCache(data.getUserId(), TextUtils.isEmpty(data.getFriendName()) ? data.getNick() : data.getFriendName(), data.getImg());
                            return null;
                        }
                    });


                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                super.onFailed(errorCode, msg);
                // Only this error code replaces the entry with a fixed placeholder name and a
                // generated avatar. Other failures add nothing here beyond what the base observer
                // does.
                if (100500 == errorCode) {
                    String pic = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(), userId, "已注销用户");
                    NewRongYunClient.getInstance().updateUserInfoCache(userId, "已注销用户", pic);
                }
            }
        });
    }

    /**
     * Fetches the group's members and maps each one to a UserInfo built from its id, nick and
     * avatar URL, then hands the list to the mention callback.
     */
    private void updateIMGroupMember(String groupId, RongMentionManager.IGroupMemberCallback callback) {
        groupTask.getMembers(groupId, "", 0, 5000)
                 .subscribeOn(SchedulersUtils.getScheduler())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<GroupData>() {
                     @Override
                     public void onSuccess(GroupData infoResponseData) {
                         List<UserInfo> userInfos = new ArrayList<>();
                         if (infoResponseData != null) {
                             List<GroupData.Member> members = infoResponseData.getRecords();
                             if (members != null && members.size() > 0) {
                                 for (GroupData.Member member : members) {

                                     userInfos.add(new UserInfo(member.getFriendId(), member.getNick(), Uri.parse(member.getUrl())));

                                 }
                             }
                         }
                         // The callback receives an empty list when the response or its records
                         // are null or empty.
                         callback.onGetGroupMembersResult(userInfos);
                     }

                 });
    }
}
