/*
 * Sends a teen-mode password and status to the server through MeApi. The server's string reply, or
 * its error code and message, is published on teenModelSettingResult for the screen to observe.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.MeApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import livedata.LiveDataWrap;

public class TeenModelVM extends BaseViewModel {
    public LiveDataWrap<String> teenModelSettingResult = new LiveDataWrap<>();
    public MeApi mMeApi = new MeApi();
    public TeenModelVM(Application application) {
        super(application);
    }

    public void setTeenagerInfo(String  teenagerAuthPassword, int teenagerStatus){
        // Both values are passed unchanged; nothing here checks the password or limits the status.
        mMeApi.setTeenagerInfo(teenagerAuthPassword, teenagerStatus, new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                teenModelSettingResult.postData(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                teenModelSettingResult.postError(errorCode, errorMsg);
            }
        });
    }

}
