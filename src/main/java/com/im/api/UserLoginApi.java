/*
 * Builds and sends the account requests: password or code login, auth-code request, password
 * change, password reset, code check and account closure. Every endpoint path is appended to
 * getBaseUrl(), and each request passes through getApi before fields are added. The two login
 * methods call LoginManager.logout() first, strip one leading zero from the phone number and parse
 * a LoginBean, working on SchedulersUtils' scheduler and delivering on the main thread. changePwd
 * and deleteAccount return an ObservableLife that sends nothing until the caller subscribes. The
 * other methods subscribe the given observer themselves.
 */
package com.im.api;

import capture.utils.SchedulersUtils;

import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.bean.LoginBean;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.AppUtils;
import com.im.framework.util.Md5Utils;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.rxjava.rxlife.Scope;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.RxHttp;

public class UserLoginApi extends BaseHttpApi {
    private final static String APP_LOGIN = "/user/login"; //登录
    private final static String APP_SEND_CODE = "/user/getMobileAuthCode"; //获取验证码
    private final static String CHANGE_PWD = "/user/modifyPassword"; //修改密码
    private final static String DELETE_ACCOUNT = "/user/userClosure"; //注销账号
    private final static String CONFIRM_PASSWORD_CODE= "/user/confirmPasswordCode";//验证码验证
    private final static String RESET_PASSWORD= "/user/resetPassword";//重置密码


    public void appLogin(String userName, String passWord, String areaNo, BaseObserver<LoginBean> callback) {
        LoginManager.logout();//退出登录
        // Only one zero is removed: "0123" becomes "123" and "00123" becomes "0123". A null
        // userName throws here.
        String elevenAccount = userName.startsWith("0") ? userName.substring(1) : userName;//去除手机号开头的0

        RxHttp api = getApi(RxHttp.postJson(getBaseUrl() + APP_LOGIN));//登录接口
        api.addHeader("phoneType", AppUtils.getDeviceModel());
        // The password is not sent as typed. It is replaced by md5WithSalt with the same salt
        // string that changePwd uses, so both requests send the same form for a given password.
        api.add("mobile", elevenAccount)// 手机号
                .add("password", Md5Utils.md5WithSalt(passWord, "PASSWORD_SALT_PLACEHOLDER")) //密码加密
                .add("type", "android") //android
                .add("areaCode", areaNo) //区号

                .asResponse(LoginBean.class)//自动解析成实体类，
                .subscribeOn(SchedulersUtils.getScheduler())//设置异步线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中使用最终结果
                .subscribe(callback);//回调
    }

    public void appAuthCodeLogin(String userName, String code, String areaNo, BaseObserver<LoginBean> callback) {
        LoginManager.logout();//退出登录
        String elevenAccount = userName.startsWith("0") ? userName.substring(1) : userName;//去除手机号开头的0
        // Same endpoint as appLogin, but the body carries authCode and has no password field.
        RxHttp api = getApi(RxHttp.postJson(getBaseUrl() + APP_LOGIN));
        api.add("mobile", elevenAccount)// 手机号
        .add("authCode", code)//验证码
                .add("areaCode", areaNo) //区号
                .add("type", "android");
        // The header is added after the body fields and still goes out, because nothing is sent
        // until subscribe below.
        api.addHeader("phoneType", AppUtils.getDeviceModel());

        api.asResponse(LoginBean.class)//自动解析成实体类，
                .subscribeOn(SchedulersUtils.getScheduler())//设置异步线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中使用最终结果
                .subscribe(callback);//回调
    }


    /**
     * 获取验证码
     *
     * @param phone    手机号
     * @param areaCode 区号
     * @param sendType 验证码类型
     * @param callback 验证码发送回调
     */
    public void getAuthCode(String phone, String areaCode, int sendType, BaseObserver<String> callback) {
        getApi(RxHttp.postJson(getBaseUrl() + APP_SEND_CODE))
                .add("mobile", phone)// 手机号
                .add("areaCode", areaCode)// 区号
                .add("sendType", sendType)
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(callback);

    }

    /**
     * @param newPassword 新密码
     * @param hasLogout   是否退出登录
     * @param code        验证码
     */
    public ObservableLife<String> changePwd(Scope owner, String newPassword, int hasLogout, String code) {
        return getApi(RxHttp.postJson(getBaseUrl() + CHANGE_PWD))
                .add("newPassword", Md5Utils.md5WithSalt(newPassword, "PASSWORD_SALT_PLACEHOLDER"))
                .add("hasLogout", hasLogout)
                .add("code", code)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner));
    }

    /**
     * @param code 验证码
     */
    public ObservableLife<String> deleteAccount(Scope owner, String code) {
        // This is a GET, so code travels as a query parameter rather than in a JSON body.
        return getApi(RxHttp.get(getBaseUrl() + DELETE_ACCOUNT))
                .add("code", code)
                .asResponse(String.class)
                .as(RxLife.asOnMain(owner));
    }

    /**
     * 验证码验证
     *
     * @param params 请求参数
     */
    public void confirmPasswordCode(Map<String, Object> params ,BaseObserver<String> oberver) {
        getApi(RxHttp.postJson(getBaseUrl() + CONFIRM_PASSWORD_CODE))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

    /**
     * 重置密码
     *
     * @param params 请求参数
     */
    public void resetPassword(Map<String, Object> params ,BaseObserver<String> oberver) {
        getApi(RxHttp.postJson(getBaseUrl() + RESET_PASSWORD))
                .add(params)
                .asResponse(String.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }

}
