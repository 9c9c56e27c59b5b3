/*
 * Exposes the instant-messaging screens' server calls and local message searches as observable
 * results for the UI. Each public method issues one ImApi request or one
 * RongIMClient/RongCoreClient search and routes the callback into its own dedicated LiveDataWrap
 * or MutableLiveData field, with data on success and an error code and message on failure. The
 * only shared mutable state is mPageNum, which loadData and loadMore set before calling
 * getMyFridentList and which that method's failure callback may roll back. getUserfInfoById also
 * persists the fetched user on an IO thread to the local user table and the IM user-info cache.
 */
package com.im.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.im.api.ImApi;
import com.im.bean.AddFriendBean;
import com.im.bean.ChatRecordDetailBean;
import com.im.bean.ChatRecordTotalSearchBean;
import com.im.bean.ErrorBean;
import com.im.bean.FridentListBean;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.bean.SeachMYFriendAndGroupBeanBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.bean.UserBean;
import com.im.framework.db.DBManager;
import com.im.framework.db.dao.UserDao;
import com.im.framework.event.EventManager;
import com.im.framework.rxjava.RxJavaUtils;
import com.im.framework.rxjava.task.RxThreadTask;
import com.im.framework.util.AppUtils;
import com.im.framework.util.RongGenerate;
import com.im.imfunction.NewRongYunClient;

import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataWrap;

import org.devio.hi.library.util.AppGlobals;

/**
 * View model whose callers trigger a method and observe the matching public field; no method
 * returns a result directly.
 */
public class ImVM extends BaseViewModel {

    /**
     * Assigned in the instance initializer below, so every method can use it as soon as
     * construction finishes.
     */
    private final ImApi imApi;

    /**
     * Receives the result of getGetSelfInfo, which takes no user id, unlike
     * getUserInfoByIdLiveData and loginUserInfoLiveData, which are both filled from
     * getUserfInfoById on the API.
     */
    public LiveDataWrap<UserBean> getUserInfoLiveData = new LiveDataWrap<>();
    public LiveDataWrap<UserBean> getUserInfoByIdLiveData = new LiveDataWrap<>();
    public LiveDataWrap<UserBean> loginUserInfoLiveData = new LiveDataWrap<>();
    public LiveDataWrap<FridentListBean.RecordsBean> getUserInfoByNickLiveData = new LiveDataWrap<>();
    public LiveDataWrap<AddFriendBean> toSearchFridentsByIdLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> setUserMarkLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> removeFridentsByIdLiveData = new LiveDataWrap<>();
    public LiveDataWrap<SeachFriendAndGroupBeanBean> toSearchFridentAndGroupByIdLiveData = new LiveDataWrap<>();
    public LiveDataWrap<SeachMYFriendAndGroupBeanBean> toSearchMyridentAndMYGroupByIdLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> addToFridentLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> appLyToGouupLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> createGroupLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> setGroupManagersLiveData = new LiveDataWrap<>();
    public LiveDataWrap<String> getSetGroupMastersLiveDada = new LiveDataWrap<>();
    public LiveDataWrap<String> addToGroupLiveData = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> isMuteResult = new LiveDataWrap<>();
    public LiveDataWrap<String> removeGroupLiveData = new LiveDataWrap<>();
    /**
     * Only getMyFridentList writes here; the third ErrorBean argument is 1 or 2 depending on
     * mPageNum, letting the observer tell a refresh failure from a load-more failure.
     */
    public MutableLiveData<ErrorBean> errorMessage = new MutableLiveData<>();
    /**
     * Gets the records of page 1 only, so observers can replace the whole list rather than append.
     */
    public MutableLiveData<List<FridentListBean.RecordsBean>> refreshContactsList = new MutableLiveData<>();
    public MutableLiveData<List<FridentListBean.RecordsBean>> moreContactsList = new MutableLiveData<>();
    public LiveDataWrap<List<ChatRecordTotalSearchBean>> chatRecordTotalSearchBeanList = new LiveDataWrap<>();
    public LiveDataWrap<List<ChatRecordDetailBean>> chatRecordDetailBeanList = new LiveDataWrap<>();
    public LiveDataWrap<String> unMuteResultLW = new LiveDataWrap<>();
    public LiveDataWrap<String> muteResultLW = new LiveDataWrap<>();
    /**
     * Passed as the page size on every friend-list request; changing it before loadMore changes
     * the size of later pages without re-fetching earlier ones.
     */
    public int mPageSize = 20;
    /**
     * Starts at 0, so a loadMore before any loadData requests page 1, and that result goes to
     * refreshContactsList because the routing checks the requested page number.
     */
    private int mPageNum = 0;
    {
        // Instance initializers run before the constructor body, so imApi is ready even though the
        // constructor only calls super.
        imApi = new ImApi();
    }

    public ImVM(Application application) {
        super(application);
    }

    /**
     * Passing this to BaseObserver ties the request to this view model; the success and failure
     * paths both end in getUserInfoLiveData.
     */
    public void getGetSelfInfo(){
        imApi.getGetSelfInfo(new BaseObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean responseBean) {
                getUserInfoLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getUserInfoLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //根据id获取用户信息，并写入本地数据库和融云缓存
    public void getUserfInfoById(String userid,String groupId){
        // An id equal to AppUtils.getAsentID() is ignored entirely, with no request and no
        // LiveData update; an empty or null id is not caught here and is sent to the API.
        if(!TextUtils.isEmpty(userid) && userid.equals(AppUtils.getAsentID())){
            return;
        }

        imApi.getUserfInfoById(userid,groupId,new BaseObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean data) {
                // Observers get the object before the IO task below runs, so they may see data
                // whose img the task fills in afterwards, since it is the same instance.
                getUserInfoByIdLiveData.setData(data);
                if(null != data){
                    // The database writes and cache update run on an IO thread; the Object
                    // parameter of doInThread is not used, because the task reads the captured
                    // data.
                    RxJavaUtils.doInIOThread(new RxThreadTask<Object>(null) {
                        @Override
                        public Void doInThread(Object data1) {
                            // When no DAO is available the database step is skipped, but the cache
                            // update further down still runs.
                            UserDao userDao = DBManager.getInstance(AppGlobals.INSTANCE.get()).getUserDao();
                            if (null != userDao) {
                                String img = data.getImg();
                                // Only a missing image gets a generated default avatar, and it is
                                // written back into data so the DAO call and the cache update both
                                // use the same image.
                                if (TextUtils.isEmpty(img)) {
                                    img = RongGenerate.generateDefaultAvatar(AppGlobals.INSTANCE.get(),data.getUserId(), data.getNick());
                                    data.setImg(img);
                                }
                                // Stays 0 if the update throws, so a failing update falls through
                                // to an insert instead of stopping the task.
                                int updateCount = 0;
                                try {
                                    updateCount = userDao.updateNameAndPortrait(data.getUserId(), data.getNick(), img);
                                }catch (Exception e){
                                    // Only the exception message is logged; the task continues.
                                    Log.e("xxxxxxxx",e.getMessage());
                                }
                                //未更新到记录时插入新用户
                                if (updateCount == 0) {
                                    userDao.insertUser(data);
                                }
                            }
                            // The cached display name is the friend remark when set, else the
                            // nick; for example friendName "Boss" with nick "Li" caches "Boss",
                            // while an empty friendName caches "Li".
                            NewRongYunClient.getInstance().updateUserInfoCache(data.getUserId(), TextUtils.isEmpty(data.getFriendName()) ? data.getNick() : data.getFriendName(), data.getImg());
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getUserInfoByIdLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //获取登录用户个人信息
    public void getLoginUserfInfoById(String userid,String groupId) {
        // Unlike getUserfInfoById, an empty id returns silently, and the fetched user is neither
        // saved to the database nor pushed to the cache.
        if (TextUtils.isEmpty(userid)) {
            return;
        }
        // Uses the same API call as getUserfInfoById but reports into loginUserInfoLiveData, so
        // the two lookups can be observed apart.
        imApi.getUserfInfoById(userid,groupId,new BaseObserver<UserBean>(this) {
            @Override
            public void onSuccess(UserBean data) {
                loginUserInfoLiveData.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                loginUserInfoLiveData.setError(errorCode, errorMsg);
            }
        });
    }

    //昵称获取用户信息
    public void getUserfInfoByNick(String nick){
        // Result is a single friend-list record, not a full UserBean.
        imApi.getUserfInfoByNick(nick,new BaseObserver<FridentListBean.RecordsBean>(this) {
            @Override
            public void onSuccess(FridentListBean.RecordsBean responseBean) {
                getUserInfoByNickLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getUserInfoByNickLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //按id搜索用户
    public void searchFriend(String userId){
        // The id is passed through unchanged; the response type differs from the other user
        // lookups.
        imApi.searchFriend(userId,new BaseObserver<AddFriendBean>(this) {
            @Override
            public void onSuccess(AddFriendBean responseBean) {
                toSearchFridentsByIdLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toSearchFridentsByIdLiveData.setError(errorCode,errorMsg);
            }
        });

    }

    //设置好友备注
    public void setFridentMark(String userId,String mark){
        // The returned string is forwarded to setUserMarkLiveData as is.
        imApi.setFridentMark(userId,mark,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                setUserMarkLiveData.setData(responseBean);
            }
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setUserMarkLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //移除联系人
    public void removeFriend(String userId){
        // Calls reMoveFriend on the API; the local user table and cache are left untouched here.
        imApi.reMoveFriend(userId,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                removeFridentsByIdLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                removeFridentsByIdLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //查询所用群组和联系人
    public void searchFriendAndGruop(String content){
        // Searches all groups and users by content; searchMyGroupAndMYFriend limits the search to
        // the caller's own groups and contacts.
        imApi.searchGroupAndFriend(content,new BaseObserver<SeachFriendAndGroupBeanBean>(this) {
            @Override
            public void onSuccess(SeachFriendAndGroupBeanBean responseBean) {
                toSearchFridentAndGroupByIdLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toSearchFridentAndGroupByIdLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //只查我的群组和联系人 找人找群
    public void searchMyGroupAndMYFriend(String content){
        // Same shape as searchFriendAndGruop, but the result type and target field are separate so
        // both searches can run at once.
        imApi.searchMyGroupAndMYFriend(content,new BaseObserver<SeachMYFriendAndGroupBeanBean>(this) {
            @Override
            public void onSuccess(SeachMYFriendAndGroupBeanBean responseBean) {
                toSearchMyridentAndMYGroupByIdLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                toSearchMyridentAndMYGroupByIdLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //查找聊天记录
    public void searchChatRecord(String msg){
        //筛选会话类型
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        //筛选消息类型
        String[] objectNames = {"RC:TxtMsg"};
        // The search runs locally through RongIMClient; no server API is involved, and the results
        // are counted per conversation.
        RongIMClient.getInstance().searchConversations(msg, conversationTypes, objectNames, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                // An empty result set still produces an empty list, so observers always receive a
                // value on success.
                List<ChatRecordTotalSearchBean> beanList = new ArrayList<>();
                for(SearchConversationResult searchConversationResult : searchConversationResults){
                    ChatRecordTotalSearchBean chatRecordTotalSearchBean = new ChatRecordTotalSearchBean();
                    Conversation conversation = searchConversationResult.getConversation();
                    // Group conversations take name and portrait from the cached group info, and
                    // all other types from the cached user info of the target.
                    if (conversation.getConversationType()  ==  Conversation.ConversationType.GROUP) {
                        Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                        // Conversations whose group or user is not in RongUserInfoManager's cache
                        // are dropped, so the list can be shorter than the search results.
                        if(groupInfo != null){
                            chatRecordTotalSearchBean.setTargetId(groupInfo.getId());
                            chatRecordTotalSearchBean.setName(groupInfo.getName());
                            // A missing portrait becomes an empty string rather than null.
                            chatRecordTotalSearchBean.setImg(groupInfo.getPortraitUri() != null ? groupInfo.getPortraitUri().toString() : "");
                            // Type 1 marks a group row and type 2, set in the other branch, a
                            // private row; searchMessages uses the same values.
                            chatRecordTotalSearchBean.setType(1);
                            chatRecordTotalSearchBean.setChannelId(conversation.getChannelId());
                            // The match count per conversation lets the UI show how many messages
                            // matched before opening searchMessages.
                            chatRecordTotalSearchBean.setTotalCount(searchConversationResult.getMatchCount());
                            beanList.add(chatRecordTotalSearchBean);
                        }
                    }else{
                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                        if(userInfo != null){
                            chatRecordTotalSearchBean.setTargetId(userInfo.getUserId());
                            chatRecordTotalSearchBean.setName(userInfo.getName());
                            chatRecordTotalSearchBean.setImg(userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "");
                            chatRecordTotalSearchBean.setType(2);
                            chatRecordTotalSearchBean.setChannelId(conversation.getChannelId());
                            chatRecordTotalSearchBean.setTotalCount(searchConversationResult.getMatchCount());
                            beanList.add(chatRecordTotalSearchBean);
                        }
                    }
                }
                chatRecordTotalSearchBeanList.setData(beanList);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The library's error enum is split into its numeric value and message to fit the
                // same setError shape as the API calls.
                chatRecordTotalSearchBeanList.setError(errorCode.getValue(),errorCode.getMessage());
            }
        });


    }

    //查找聊天记录详情
    public void searchMessages(Conversation.ConversationType conversationType,String targetId,String msg){
        // Searches one conversation for msg through RongCoreClient, passing a count of 100 and a
        // time of 0L.
        RongCoreClient.getInstance().searchMessages(conversationType, targetId, msg, 100, 0L, new IRongCoreCallback.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                List<ChatRecordDetailBean> beans = new ArrayList<>();
                    for(Message message : messages){
                        ChatRecordDetailBean chatRecordDetailBean = new ChatRecordDetailBean();
                        // Branches on the caller's conversationType argument rather than on each
                        // message's own type.
                        if(conversationType == Conversation.ConversationType.GROUP){
                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
                            // Group rows need both the group and the sender cached; a miss on
                            // either skips the message.
                            if(groupInfo == null) continue;
                            chatRecordDetailBean.setTargetId(groupInfo.getId());
                            chatRecordDetailBean.setType(1);
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                            if(userInfo == null) continue;
                            // In a group the name and image come from the sender, while the target
                            // id stays the group's id.
                            chatRecordDetailBean.setName(userInfo.getName());
                            chatRecordDetailBean.setImg(userInfo != null && userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "");
                        }else{
                            // In a private chat the row shows the other party, looked up by the
                            // message's target id, not its sender.
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                            if(userInfo == null) continue;
                            chatRecordDetailBean.setName(userInfo.getName());
                            chatRecordDetailBean.setImg(userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "");
                            chatRecordDetailBean.setTargetId(userInfo.getUserId());
                            chatRecordDetailBean.setType(2);
                        }
                        // The uid and sent time identify and order the hit for the UI.
                        chatRecordDetailBean.setUid(message.getUId());
                        chatRecordDetailBean.setTime(message.getSentTime());
                        // The content is cast straight to TextMessage to read its text.
                        TextMessage textMessage = (TextMessage) message.getContent();
                        chatRecordDetailBean.setMessage(textMessage.getContent());
                        beans.add(chatRecordDetailBean);
                    }
                // Set once after the loop with every message that passed the cache checks.
                chatRecordDetailBeanList.setData(beans);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                chatRecordDetailBeanList.setError(e.getValue(),e.getMessage());
            }
        });
    }

    //申请添加好友
    public void addToFriend(String memberId,String reason){
        // Sends a friend request with the reason text; the returned string goes to
        // addToFridentLiveData.
        imApi.addToFriend(memberId,reason,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                addToFridentLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                addToFridentLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //申请加群
    public void applyToGroup(String groupId,String message){
        // Sends a join request for the group with the message text.
        imApi.applyToGroup(groupId,message,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                appLyToGouupLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                appLyToGouupLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //创建群组
    public void createGroup(String name, List<String> userIds){
        // The new group's name and initial member ids go to the server in one request.
        imApi.createGroup(name,userIds,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                createGroupLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                createGroupLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //设置禁言，成功时回传设置值，失败时回传相反值
    public void setUserMute(String userId,final boolean isMute){
        // The observer is built without this, unlike the other calls, and the request is obtained
        // from the API then subscribed here.
        imApi.setUsetMute(this,userId,isMute).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String responseBean) {
                // On success the requested state is posted back; for example, muting true posts
                // true.
                isMuteResult.postData(isMute);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // On failure the opposite value is posted, so a toggle set to true before the call
                // receives false and can return to its prior state.
                isMuteResult.postData(!isMute);
            }
        });
    }

    //增加群员
    public void addToGroup(String groupId,final List<String> userIds){
            // Both groupId and userIds are captured by the callback; the list is read only after
            // the server confirms.
            imApi.addToGroup(groupId,userIds,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                // The event with what 1015, arg1 set to the number of added ids and obj to the group id is posted
                // before addToGroupLiveData is set. userIds must be non-null for size().
                android.os.Message message =new android.os.Message();
                message.what = 1015;
                message.arg1 = userIds.size();
                message.obj = groupId;
                EventManager.post(message);
                addToGroupLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                addToGroupLiveData.setError(errorCode,errorMsg);
            }
        });

    }

    //移除群成员
    public void removeToGroup(String groupId,final  List<String> userIds){
        imApi.removeToGroup(groupId,userIds,new BaseObserver<String>(this) {

            @Override
            public void onSuccess(String responseBean) {
                // Mirrors addToGroup with what 1011, posting the event with the removed count and
                // group id before updating the LiveData.
                android.os.Message message =new android.os.Message();
                message.what = 1011;
                message.arg1 = userIds.size();
                message.obj = groupId;
                EventManager.post(message);
                // Sets a fixed text instead of the server response string, unlike addToGroup.
                removeGroupLiveData.setData("移除成功");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                removeGroupLiveData.setError(errorCode,errorMsg);
            }
        });
    }

    //设置群管理员
    public void setGrupManagers(String groupId, List<String> userIds) {
        // Sends the whole list of manager ids for the group in one request.
        imApi.setGrupManagers(groupId, userIds, new BaseObserver<String>(this) {

            @Override
            public void onSuccess(String responseBean) {
                setGroupManagersLiveData.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                setGroupManagersLiveData.setError(errorCode, errorMsg);
            }
        });
    }

    //禅让群主
    public void setGrupMaster(String groupId, String frendId) {

        // Hands group ownership to frendId; the result goes to getSetGroupMastersLiveDada.
        imApi.setGroupMaster(groupId, frendId,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                getSetGroupMastersLiveDada.setData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getSetGroupMastersLiveDada.setError(errorCode, errorMsg);
            }
        });
    }


    /**
     * Normally called through loadData or loadMore, which set mPageNum first so the failure path
     * can compare against it.
     */
    public void getMyFridentList(int pageNum) {
        imApi.getMyFridentList(pageNum,mPageSize,new BaseObserver<FridentListBean>(this) {
            @Override
            public void onSuccess(FridentListBean responseBean) {
                // Routing uses the requested page: page 1 replaces the list through
                // refreshContactsList, any other page appends through moreContactsList; postValue
                // is used, so it may be called from a background thread.
                if (pageNum == 1) {
                    refreshContactsList.postValue(responseBean.getRecords());
                } else {
                    moreContactsList.postValue(responseBean.getRecords());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error kind is chosen from mPageNum at the time of failure, so it follows the
                // page most recently requested.
                if (mPageNum == 1) {
                    errorMessage.postValue(new ErrorBean(errorCode, errorMsg, 1));
                } else {
                    errorMessage.postValue(new ErrorBean(errorCode, errorMsg, 2));
                }
                // Rolls the page back only if it is still the latest request; for example,
                // mPageNum 3 with a failed page 3 becomes 2, so the next loadMore asks for 3
                // again, while a loadData that reset mPageNum to 1 meanwhile blocks the rollback.
                if (pageNum > 1 && pageNum == mPageNum) {
                    mPageNum = pageNum - 1;
                }
            }
        });

    }


    //下拉刷新
    public void loadData() {
        // Resets paging so that later loadMore calls continue from page 2.
        mPageNum = 1;
        getMyFridentList(mPageNum);
    }

    //上拉加载
    public void loadMore() {
        // Increments before the request; getMyFridentList's failure path undoes this if the page
        // fails.
        mPageNum += 1;
        getMyFridentList(mPageNum);
    }

    //禁言某个成员
    public void muteMember(String groupId, String targetUserId, Integer muteDurationMinutes) {

        // Passes this to both the API call and the observer; the duration is in minutes as named
        // and goes to the server unchanged.
        imApi.muteMember(this,groupId,targetUserId, muteDurationMinutes).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                muteResultLW.postData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                muteResultLW.postError(errorCode, errorMsg);
            }
        });
    }

    //解禁某个成员
    public void unMuteMember(String groupId, String targetUserId) {
        // Lifts a member's mute in the group; the result or error is posted to unMuteResultLW.
        imApi.unMuteMember(this,groupId,targetUserId).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                unMuteResultLW.postData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                unMuteResultLW.postError(errorCode, errorMsg);
            }
        });
    }


}
