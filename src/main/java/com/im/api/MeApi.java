/*
 * Wraps the personal-profile endpoints: profile update and fetch, phone change, feedback, channel
 * config, default avatars, teen mode and logout. Each method prefixes a path constant with
 * getBaseUrl() and routes the request through getApi. Apart from the getUserInfo overloads, each
 * method subscribes the given BaseObserver bound with RxLife.as to its owner. That binding ties
 * the call to the owner's scope but does not switch delivery to the main thread. The getUserInfo
 * overloads return the stream for the caller to subscribe, with or without a scope.
 */
package com.im.api;

import com.im.bean.AvatarBean;
import com.im.bean.ChannelBean;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.bean.UserBean;
import com.im.framework.util.AppUtils;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 模块 个人资料
 *
 */
public class MeApi extends BaseHttpApi {

    //1:个人信息-更新个人信息
    public static final String UPDATE_SELF_INFORMATION = "/user/updateSelfInformation";

    //2:个人信息-获取个人信息
    private static final String SELF_INFORMATION = "/user/selfInformation";

    //3:个人信息-更换手机号
    public static final String MODIFY_MOBILE = "/user/modifyMobile";

    //4.个人中心-退出登录
    public static final String EXIT_ACCOUNT = "/user/logout";

    //5.意见反馈
    public static final String GIVE_FEEDBACK = "/user/giveFeedback";

    //6.渠道配置信息
    public static final String DEFAULT_CHANNEL_INFO = "/app/check/channelDataConfiguration";

    //7.默认头像
    public static final String DEFAULT_PROFILE_PICTURE = "/user/defaultProfilePicture";


    //8.设置青少年模式
    public static final String SET_TEENAGER_INFO = "/user/setTeenagerInfo";


    /**
     * 1:个人信息-更新个人信息
     *
     * @param params 个人信息字段
     * @param oberver
     */
    public void updateSelfInformation(HashMap params, BaseObserver<String> oberver) {
        // Every entry of params is added to the JSON body as is, so the keys must match the
        // server's field names. No key is checked here.
        getApi(RxHttp.postJson(getBaseUrl() + UPDATE_SELF_INFORMATION))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


    /**
     * 2:个人信息-获取个人信息
     */
    public ObservableLife<UserBean> getUserInfo(Scope owner) {

        // Returns the request bound to owner but unsubscribed.
        return getApi(RxHttp.get(getBaseUrl() + SELF_INFORMATION))
                .asResponse(UserBean.class)
                .as(RxLife.as(owner));
    }

    /**
     * Unbound variant for chaining into other Rx streams; the caller subscribes and disposes of
     * it.
     */
    public Observable<UserBean> getUserInfo() {
        return getApi(RxHttp.get(getBaseUrl() + SELF_INFORMATION))
                .asResponse(UserBean.class);
    }


    /**
     * 3:个人信息-更换手机号
     *
     * @param params
     * @param oberver
     */
    public void modifyMoblile(HashMap params, BaseObserver<String> oberver) {
        // Same map-to-JSON pattern as updateSelfInformation, sent to the phone-change path.
        getApi(RxHttp.postJson(getBaseUrl() + MODIFY_MOBILE))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 5.意见反馈
     *
     * @param content
     * @param oberver
     */
    public void giveFeedback(String content, BaseObserver<String> oberver) {
        // The single content string is sent both as title and as content.
        getApi(RxHttp.postJson(getBaseUrl() + GIVE_FEEDBACK))
                .add("title", content)
                .add("content", content)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 6.获取渠道配置信息
     */
    public void getChannelInfo(BaseObserver<ChannelBean> oberver) {
        // clientType is fixed at 1. channel and version are read from AppUtils at call time, so
        // the server sees the running build's values.
        getApi(RxHttp.postJson(getBaseUrl() + DEFAULT_CHANNEL_INFO))
                .add("clientType", 1)
                .add("channel", AppUtils.getIMChannel())
                .add("version",  AppUtils.getVersionName())
                .asResponse(ChannelBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


    /**
     * 7.默认头像
     */
    public void getDefaultProfilePicture( BaseObserver<List<AvatarBean>> oberver) {
        // asResponseList parses the body as a List<AvatarBean> instead of a single bean.
        getApi(RxHttp.get(getBaseUrl() + DEFAULT_PROFILE_PICTURE))
                .asResponseList(AvatarBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 设置青少年模式
     */
    public void setTeenagerInfo(String pw,int status, BaseObserver<String> oberver) {
        // Sends the status number and the password as teenagerStatus and teenagerPwd in one JSON
        // body.
        getApi(RxHttp.postJson(getBaseUrl() + SET_TEENAGER_INFO))
                .add("teenagerStatus", status)
                .add("teenagerPwd", pw)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 退出登录
     */
    public void loginOut( BaseObserver<String> oberver) {
        // Logout is a GET with no fields.
        getApi(RxHttp.get(getBaseUrl()+EXIT_ACCOUNT))
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }
}
