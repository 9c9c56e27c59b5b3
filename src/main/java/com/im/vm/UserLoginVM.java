/*
 * Holds the account actions of the login screens: request a verification code, log in by code or
 * by password, change or reset the password, check a code and close the account. Each call goes to
 * UserLoginApi, and its reply lands in one of the public LiveDataWrap fields. Login failures also
 * carry the submitted inputs in a map keyed by the KEY_ constants. changePwd and deleteAccount
 * hand this view model to the API and subscribe to the returned stream themselves, while the rest
 * pass a BaseObserver built with this.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.UserLoginApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.bean.LoginBean;

import java.util.HashMap;

import livedata.LiveDataWrap;

/**
 * @Description: 登陆和账号相关的VM
 */
public class UserLoginVM extends BaseViewModel {
    /**
     * Map keys for the inputs attached to a login failure; KEY_PASSWORD holds the password or, for
     * code login, the verification code.
     */
    public final String KEY_PHONE_NUM = "KEY_PHONE_NUM";
    public final String KEY_PASSWORD = "KEY_PASSWORD";
    public final String KEY_AREA_NO = "KEY_AREA_NO";
    public final String KEY_USERNAME = "KEY_USERNAME";
    private final UserLoginApi userHttpApi = new UserLoginApi();
    /**
     * sendAuthCode, the two logins and changePwd write with setData and setError;
     * confirmPasswordCode, resetPassword and deleteAccount use postData and postError.
     */
    public LiveDataWrap<String> sendAuthCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<String> changePwdResult = new LiveDataWrap<>();
    public LiveDataWrap<String> deleteAccountResult = new LiveDataWrap<>();
    public LiveDataWrap<LoginBean> sendLoginByAuthCodeResult = new LiveDataWrap<>();
    public LiveDataWrap<LoginBean> sendLoginByPassResult = new LiveDataWrap<>();
    /**
     * Shared by confirmPasswordCode and resetPassword, so its value alone does not say which of
     * the two answered.
     */
    public LiveDataWrap<String> backResult = new LiveDataWrap<>();


    public static final int CODE_TYPE_LOGIN = 0;
    public static final int CODE_TYPE_RESET_PASSWORD = 1;
    public static final int CODE_TYPE_DEREGISTER_ACCOUNT = 2;
    public static final int CODE_TYPE_CHANGE_MOBILE = 3;
    public static final int CODE_TYPE_CHANGE_PASSWORD = 4;
    public UserLoginVM(Application application) {
        super(application);
    }

    /**
     * 发送验证码
     *
     * @param phoneNumber
     * @param areaNum
     * @param type
     */
    public void sendAuthCode(String phoneNumber, String areaNum, int type) {
        // The type is passed to the API unchanged, and the reply string or error goes to
        // sendAuthCodeResult.
        userHttpApi.getAuthCode(phoneNumber, areaNum, type, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                sendAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                sendAuthCodeResult.setError(errCode, errMsg);
            }
        });
    }

    /**
     * 发送登陆请求
     *
     * @param phoneNumber
     * @param authCode
     * @param areaNum
     */
    public void sendLoginByAuthCode(String phoneNumber, String authCode,String areaNum) {
        userHttpApi.appAuthCodeLogin(phoneNumber, authCode,areaNum, new BaseObserver<LoginBean>(this) {
            @Override
            public void onSuccess(LoginBean data) {
                sendLoginByAuthCodeResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure, the phone number, code and area number go back with the error, and
                // the code is stored under KEY_PASSWORD.
                HashMap<String, Object> infoMap = new HashMap<>();
                infoMap.put(KEY_PHONE_NUM, phoneNumber);
                infoMap.put(KEY_PASSWORD, authCode);
                infoMap.put(KEY_AREA_NO, areaNum);
                sendLoginByAuthCodeResult.setError(errCode, errMsg, infoMap);
            }
        });
    }

    /**
     * 发送登陆请求
     *
     * @param userName
     * @param pwd
     * @param areaNum
     */
    public void sendLoginByPass(String userName, String pwd,String areaNum) {
        userHttpApi.appLogin(userName, pwd, areaNum, new BaseObserver<LoginBean>(this) {
            @Override
            public void onSuccess(LoginBean data) {
                sendLoginByPassResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // Same as code login, but the user name is stored under KEY_USERNAME instead of
                // KEY_PHONE_NUM.
                HashMap<String, Object> infoMap = new HashMap<>();
                infoMap.put(KEY_USERNAME, userName);
                infoMap.put(KEY_PASSWORD, pwd);
                infoMap.put(KEY_AREA_NO, areaNum);
                sendLoginByPassResult.setError(errCode, errMsg, infoMap);
            }
        });
    }
    /**
     * 改密码
     *
     * @param newPwd
     * @param phoneCode
     * @param clearSession
     */
    public void changePwd(String newPwd, String phoneCode, int clearSession) {
        // Unlike the other requests, this view model is given to the API call and the observer is
        // built without it. clearSession is passed as an int along with the new password and the
        // code.
        userHttpApi.changePwd(this, newPwd, clearSession, phoneCode).subscribe(new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                changePwdResult.setData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                changePwdResult.setError(errCode, errMsg);
            }
        });
    }
    /**
     * 验证验证码是否正确
     *
     * @param map
     */
    public void confirmPasswordCode(HashMap<String, Object> map) {
        // The whole map is sent as given; its keys are up to the caller.
        userHttpApi.confirmPasswordCode(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String res) {
                backResult.postData(res);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                backResult.postError(errorCode, errorMsg);
            }
        });
    }
    /**
     * 注销账号
     *
     * @param phoneCode
     */
    public void deleteAccount(String phoneCode) {
        // Subscribes the same way as changePwd, sending only the phone code.
        userHttpApi.deleteAccount(this, phoneCode).subscribe(new BaseObserver<String>() {

            @Override
            public void onSuccess(String data) {
                deleteAccountResult.postData(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                deleteAccountResult.postError(errCode, errMsg);
            }
        });
    }
    /**
     * 重置密码
     */
    public void resetPassword(HashMap<String, Object> map) {
        userHttpApi.resetPassword(map, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String res) {
                backResult.postData(res);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                backResult.postError(errorCode, errorMsg);
            }
        });
    }

}
