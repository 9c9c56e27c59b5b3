/*
 * Wraps the three blacklist endpoints: a GET that fetches the blocked users as a list, and two
 * JSON posts that add one target user id or remove several at once. Each request is built from
 * getBaseUrl plus a path constant and is returned tied to the caller's scope, so nothing is sent
 * until it is subscribed.
 */
package com.im.api;

import com.im.bean.BlackManBean;
import com.im.framework.base.http.BaseHttpApi;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import java.util.List;

import rxhttp.RxHttp;

/**
 * @function 黑名单管理
 */

public class BlackListApi extends BaseHttpApi {

    private static final String QUERY_BLACK_LIST = "/blackList/query";

    private static final String ADD_TO_BLACK_LIST = "/blackList/add";

    private static final String REMOVE_TO_BLACK_LIST = "/blackList/remove";

    public ObservableLife<List<BlackManBean>> getBlackList(Scope scope) {
        return getApi(RxHttp.get(getBaseUrl() + QUERY_BLACK_LIST)
        ).asResponseList(BlackManBean.class).as(RxLife.as(scope));
    }

    public ObservableLife<String> addToBlackList(Scope scope,String userId) {
        return getApi(RxHttp.postJson(getBaseUrl() + ADD_TO_BLACK_LIST)
        ).add("targetUserId",userId).asResponse(String.class).as(RxLife.as(scope));
    }

    public ObservableLife<String> removeToBlackList(Scope scope, List<String> targetUserIds) {
        // Unlike adding, removal takes a list, which goes into the JSON body under targetUserIds.
        return getApi(RxHttp.postJson(getBaseUrl() + REMOVE_TO_BLACK_LIST)
        ).add("targetUserIds",targetUserIds).asResponse(String.class).as(RxLife.as(scope));
    }

}
