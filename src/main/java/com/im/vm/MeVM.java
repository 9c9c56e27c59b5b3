/*
 * Fetches and updates the current user's profile data through MeApi and publishes each outcome on
 * a LiveDataWrap field that the UI observes. Every public method starts one request and returns
 * nothing. Each request gets a BaseObserver whose onSuccess calls postData and whose onFailed
 * calls postError with the code and message. The requests are independent: nothing is cached here
 * and no call order is required.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.MeApi;
import com.im.bean.AvatarBean;
import com.im.bean.ChannelBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;
import com.im.framework.bean.UserBean;

import java.util.HashMap;
import java.util.List;

import livedata.LiveDataWrap;

public class MeVM extends BaseViewModel {


    /**
     * Created once in the constructor and used by every request method. It is public, so code
     * outside the class can reach the same instance.
     */
    public MeApi mMeApi;


    /**
     * Receives the profile loaded by getUserInfo.
     */
    public LiveDataWrap<UserBean> userBeanMutableLiveData = new LiveDataWrap<>();

    /**
     * Receives the result of the same profile request when it is started by getUserSelInfo. This
     * keeps the two methods' responses on separate observers.
     */
    public LiveDataWrap<UserBean> userSelBeanMutableLiveData = new LiveDataWrap<>();

    /**
     * Shared by updateSelfInformation and modifyMoblile, so an observer cannot tell from the
     * posted value alone which request produced it.
     */
    public LiveDataWrap<String> updateSelfInformationResult = new LiveDataWrap<>();

    /**
     * Carries the server's answer to giveFeedback.
     */
    public LiveDataWrap<String> feekbackResult = new LiveDataWrap<>();

    /**
     * Carries the avatar list from getDefaultProfilePicture.
     */
    public LiveDataWrap<List<AvatarBean>> avatarBeanList = new LiveDataWrap<>();

    /**
     * Carries the channel data from getChannelInfo.
     */
    public LiveDataWrap<ChannelBean> channelInfoLivedata = new LiveDataWrap<>();

    /**
     * Carries the server's reply to loginOut.
     */
    public LiveDataWrap<String> loginOutResult = new LiveDataWrap<>();


    public MeVM(Application application) {
        super(application);
        mMeApi = new MeApi();
    }

    /**
     * Starts the profile fetch. The result arrives later on userBeanMutableLiveData, not as a
     * return value.
     */
    public void getUserInfo() {

        mMeApi.getUserInfo(this)
                .subscribe(new BaseObserver<UserBean>(this) {
                    @Override
                    public void onSuccess(UserBean bean) {
                        userBeanMutableLiveData.postData(bean);
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        userBeanMutableLiveData.postError(errCode, message);
                    }
                });

    }
    /**
     * Sends the same getUserInfo request as getUserInfo and differs only in which field receives
     * the result or error.
     */
    public void getUserSelInfo() {

        mMeApi.getUserInfo(this)
                .subscribe(new BaseObserver<UserBean>(this) {
                    @Override
                    public void onSuccess(UserBean bean) {
                        userSelBeanMutableLiveData.postData(bean);
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        userSelBeanMutableLiveData.postError(errCode, message);
                    }
                });

    }


    /**
     * The map goes straight to MeApi without any check here. Its keys are whatever the caller
     * filled in.
     */
    public void updateSelfInformation(HashMap map) {


        mMeApi.updateSelfInformation(map,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {
                updateSelfInformationResult.postData(bean);
            }

            @Override
            public void onFailed(int errCode, String message) {
                updateSelfInformationResult.postError(errCode, message);
            }

        });

    }

    /**
     * Reports through updateSelfInformationResult rather than a field of its own, so an observer
     * of that field reacts to a mobile change the same way as to a profile update.
     */
    public void modifyMoblile(HashMap map) {


        mMeApi.modifyMoblile(map,new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {
                updateSelfInformationResult.postData(bean);
            }

            @Override
            public void onFailed(int errCode, String message) {
                updateSelfInformationResult.postError(errCode, message);
            }

        });

    }

    /**
     * The text is forwarded unchanged. The outcome goes to feekbackResult.
     */
    public void giveFeedback(String conent) {

        mMeApi.giveFeedback(conent, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String bean) {
                feekbackResult.postData(bean);
            }

            @Override
            public void onFailed(int errCode, String message) {
                feekbackResult.postError(errCode, message);
            }

        });

    }

    /**
     * The list is forwarded as received, with no null or emptiness check, so observers of
     * avatarBeanList get exactly what the server returned.
     */
    public void getDefaultProfilePicture() {
        mMeApi.getDefaultProfilePicture(new BaseObserver<List<AvatarBean>>(this) {
            @Override
            public void onSuccess(List<AvatarBean> bean) {
                avatarBeanList.postData(bean);
            }

            @Override
            public void onFailed(int errCode, String message) {
                avatarBeanList.postError(errCode, message);
            }

        });

    }

    public void getChannelInfo() {

        mMeApi.getChannelInfo(new BaseObserver<ChannelBean>(this) {
            @Override
            public void onSuccess(ChannelBean data) {
                channelInfoLivedata.postData(data);

            }

            @Override
            public void onFailed(int errCode, String message) {
                channelInfoLivedata.postError(errCode, message);
            }
        });

    }

    /**
     * The outcome, success or error, is only posted to loginOutResult. No other local state is
     * cleared here.
     */
    public void loginOut() {

        mMeApi.loginOut(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String data) {
                loginOutResult.postData(data);
            }

            @Override
            public void onFailed(int errCode, String message) {
                loginOutResult.postError(errCode, message);
            }
        });

    }


}
