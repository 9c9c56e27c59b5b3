/*
 * Issues the friend and contact requests: the paged contact list, the new-friend list and its
 * count, replying to a friend request, and a keyword search across friends and groups. Unlike the
 * other API classes here, each method subscribes the given BaseObserver itself and binds the
 * request's lifetime to that observer's owner. Results therefore arrive only through the observer,
 * and nothing is returned to the caller.
 */
package com.im.api;

import com.im.bean.ContactsResponseBean;
import com.im.bean.NewFriendResponseBean;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.rxjava.rxlife.RxLife;

import java.util.Map;

import rxhttp.RxHttp;

public class ContactsApi extends BaseHttpApi {
    // 联系人列表
    private static final String CONTACTS_LIST = "/userFriend/list";
    // 新朋友列表
    private static final String NEW_FRIEND_LIST = "/userFriend/getNewFriendPage";
    // 新朋友列表个数
    private static final String UNAGREE_FRIEND_COUNT = "/userFriend/getRecentFriendNum";
    // 同意/拒绝与好友关注
    private static final String CHECK_FRIEDN = "/userFriend/checkFriend";
    // 搜索群和好友
    private static final String CONTACTS_SEARCH_GROUP_AND_FRIEND = "/userFriend/findUserGroup";


    /**
     * 联系人列表查询
     * @param pageNum
     * @param pageSize
     * @param oberver
     */
    public void getContactsList(int pageNum,int pageSize,BaseObserver<ContactsResponseBean> oberver){
        // pageNum and pageSize go out as query parameters, exactly as given.
        getApi(RxHttp.get(getBaseUrl() + CONTACTS_LIST))
                .add("pageNum",pageNum)
                .add("pageSize",pageSize)
                .asResponse(ContactsResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


    /**
     * 新朋友列表查询
     * @param map
     * @param oberver
     */
    public void getNewFriendList(Map<String,Object> map,BaseObserver<NewFriendResponseBean> oberver){
        // Every map entry becomes a query parameter, so the paging and filter keys are whatever
        // the caller puts into the map.
        getApi(RxHttp.get(getBaseUrl() + NEW_FRIEND_LIST))
                .add(map)
                .asResponse(NewFriendResponseBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 新朋友列表个数查询
     * @param oberver
     */
    public void getNewFriendListCount(BaseObserver<Integer> oberver){
        // The response payload is parsed as a single Integer count.
        getApi(RxHttp.get(getBaseUrl() + UNAGREE_FRIEND_COUNT))
                .asResponse(Integer.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 接受或拒绝朋友申请
     * @param userId
     * @param value
     * @param oberver
     */
    public void checkFriend(String userId,int value,BaseObserver<String> oberver){
        // A form post that sends the friend's id under friendId and the caller's value under
        // status.
        getApi(RxHttp.postForm(getBaseUrl() + CHECK_FRIEDN))
                .add("friendId",userId)
                .add("status",value)
               .addHeader("Content-Type", "www.form")
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 聊天模块首页搜索群和好友
     */
    public void searchFriendAndGroup(String keyWord, BaseObserver<SeachFriendAndGroupBeanBean> oberver) {
        // keyWord is passed through unchanged as a query parameter.
        getApi(RxHttp.get(getBaseUrl() + CONTACTS_SEARCH_GROUP_AND_FRIEND))
                .add("keyWord", keyWord)
                .asResponse(SeachFriendAndGroupBeanBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }
}
