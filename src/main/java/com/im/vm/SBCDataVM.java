/*
 * Builds one list of SBCDataBean entries from three sources: the Rong conversation list, the
 * server group list and the server contact list. Each source has its own method, and every method
 * posts its result into the shared sbcDataBeanLW. Conversations are paged by send time: the sent
 * time of the last loaded conversation is kept and passed back on load-more. matcherSearch filters
 * a list the caller already holds and posts the matches to the same LiveDataWrap, so observers see
 * whichever call answered last.
 */
package com.im.vm;

import android.app.Application;
import android.os.Looper;

import com.im.api.ContactsApi;
import com.im.api.GroupsApi;
import com.im.bean.ContactsBean;
import com.im.bean.ContactsResponseBean;
import com.im.bean.GroupResponseBean;
import com.im.bean.SBCDataBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.bean.GroupBean;

import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataWrap;

public class SBCDataVM extends BaseViewModel {
    /**
     * 默认请求的会话类型
     */
    private static final Conversation.ConversationType[] defConversationType = new Conversation.ConversationType[]{
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
    /**
     * 每次加载会话条数
     */
    private int pageSize = 1000;
    /**
     * 最后一条已加载会话的时间戳
     */
    private long timestamp = 0;

    public SBCDataVM(Application application) {
        super(application);
    }

    public LiveDataWrap<List<Conversation>> conversationListLW = new LiveDataWrap<>();

    public LiveDataWrap<List<SBCDataBean>> sbcDataBeanLW = new LiveDataWrap<>();

    private GroupsApi mGroupsApi = new GroupsApi();

    private ContactsApi mContactsApi = new ContactsApi();


    /**
     * 获取Rong会话列表
     */
    public void getConversationList(boolean loadMore) {
        // A fresh load passes 0 as the start time, while load-more passes the sent time of the
        // last conversation already loaded, so the next page follows on from it.
        long currTimestamp = loadMore ? timestamp : 0;
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null && !conversations.isEmpty()) {
                    // The last entry's sent time becomes the cursor for the next loadMore. It
                    // changes only on a non-empty page, so an empty page leaves the cursor where
                    // it was.
                    timestamp = conversations.get(conversations.size() - 1).getSentTime();

                    List<SBCDataBean> sbcDataBeans = new ArrayList<>();
                    for (Conversation conversation : conversations) {
                        SBCDataBean sbcDataBean = new SBCDataBean();
                        // Private and encrypted chats are resolved as users with type 0, and every
                        // other type as a group with type 1. When the cached user or group info is
                        // null, the bean keeps only its id: name, image and type stay at their
                        // defaults, and the Conversation is not retitled.
                        if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE) || conversation.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                            if (userInfo != null) {
                                String name = RongUserInfoManager.getInstance().getUserDisplayName(userInfo);
                                conversation.setConversationTitle(name);
                                // The Conversation object itself also receives the resolved title
                                // and portrait, not just the bean.
                                conversation.setPortraitUrl(userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
                                sbcDataBean.setType(0);
                                sbcDataBean.setName(conversation.getConversationTitle());
                                sbcDataBean.setImg(userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : null);
                            }
                        } else {
                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());
                            if (groupInfo != null) {
                                conversation.setConversationTitle(groupInfo.getName());
                                conversation.setPortraitUrl(groupInfo.getPortraitUri() == null ? null : groupInfo.getPortraitUri().toString());
                                sbcDataBean.setType(1);
                                sbcDataBean.setName(conversation.getConversationTitle());
                                sbcDataBean.setImg(groupInfo.getPortraitUri() != null ? groupInfo.getPortraitUri().toString() : null);
                            }
                        }
                        // The id is set whether or not the lookup found info, so each conversation
                        // in the page yields exactly one bean.
                        sbcDataBean.setId(conversation.getTargetId());
                        sbcDataBeans.add(sbcDataBean);
                    }
                    sbcDataBeanLW.postData(sbcDataBeans);

                } else {
                    // A null or empty page is reported as error -1001 rather than as empty data.
                    // The message differs between a first load and a load-more.
                    sbcDataBeanLW.postError(-1001, loadMore ? "没有更多会话了" : "没有会话");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Rong's error code and message are passed through unchanged.
                sbcDataBeanLW.postError(errorCode.getValue(), errorCode.getMessage());
            }
        }, currTimestamp, pageSize, defConversationType);
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        getConversationList(true);
    }


    public void getGroupsList() {
        // Fetches page 1 with a page size of 1000 and never requests later pages.
        mGroupsApi.getGroupsList(this, 1, 1000)
                .subscribe(new BaseObserver<GroupResponseBean>() {
                    @Override
                    public void onSuccess(GroupResponseBean groupResponseBean) {
                        // looper lookups whose results are not used
                        Looper.getMainLooper();
                        Looper.myLooper();
                        // A null response or an empty record list posts nothing, neither data nor
                        // error, so observers keep whatever they last received.
                        if (groupResponseBean != null && groupResponseBean.getRecords() != null && !groupResponseBean.getRecords().isEmpty()) {

                            List<SBCDataBean> sbcDataBeans = new ArrayList<>();
                            // Server groups are always type 1. Setting id and type after add still
                            // reaches the listed bean because the list holds the same object.
                            for (GroupBean groupBean : groupResponseBean.getRecords()) {
                                SBCDataBean sbcDataBean = new SBCDataBean();
                                sbcDataBean.setName(groupBean.getGroupName());
                                sbcDataBean.setImg(groupBean.getUrl());
                                sbcDataBeans.add(sbcDataBean);
                                sbcDataBean.setId(groupBean.getGroupId());
                                sbcDataBean.setType(1);
                            }
                            sbcDataBeanLW.postData(sbcDataBeans);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        sbcDataBeanLW.postError(code, msg);
                    }
                });
    }


    public void getContactsList() {
        // Uses the same single page of up to 1000 entries as getGroupsList. Contacts map to type 0
        // with friend id, name and image, and a null or empty result posts nothing.
        mContactsApi.getContactsList(1, 1000, new BaseObserver<ContactsResponseBean>(this) {
            @Override
            public void onSuccess(ContactsResponseBean contactsDataBean) {
                if (contactsDataBean != null && contactsDataBean.getRecords() != null && !contactsDataBean.getRecords().isEmpty()) {
                    List<SBCDataBean> sbcDataBeans = new ArrayList<>();

                    for (ContactsBean contactsBean : contactsDataBean.getRecords()) {
                        SBCDataBean sbcDataBean = new SBCDataBean();
                        sbcDataBean.setName(contactsBean.getFriendName());
                        sbcDataBean.setImg(contactsBean.getImg());
                        sbcDataBeans.add(sbcDataBean);
                        sbcDataBean.setId(contactsBean.getFriendId());
                        sbcDataBean.setType(0);
                    }
                    sbcDataBeanLW.postData(sbcDataBeans);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                sbcDataBeanLW.postError(code, msg);
            }
        });
    }


    public void matcherSearch(String condition, List<SBCDataBean> dataList) {
        List<SBCDataBean> newSortBeans = new ArrayList<>();
        // Matching is a case-insensitive substring test on the name: condition "li" matches both
        // "Alice" and "LILY". A null or empty list or condition posts an empty list, not the input
        // list, and beans with a null name never match.
        if (dataList != null && !dataList.isEmpty() && condition != null && !condition.isEmpty()) {
            for (SBCDataBean bean : dataList) {
                if (bean.getName() != null && bean.getName().toLowerCase().contains(condition.toLowerCase())) {
                    newSortBeans.add(bean);
                }
            }
        }

        sbcDataBeanLW.postData(newSortBeans);
    }

}
