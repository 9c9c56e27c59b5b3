/*
 * Runs a combined fuzzy search over friends and groups through ContactsApi and posts either the
 * result bean or the error code and message to one LiveDataWrap.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.ContactsApi;
import com.im.bean.SeachFriendAndGroupBeanBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import livedata.LiveDataWrap;

/**
 * Desc 好友及群组搜索
 */
public class FriendAndGroupSearchVM extends BaseViewModel {

    public LiveDataWrap<SeachFriendAndGroupBeanBean> searchGroupAndFriendResultBeanLiveDataWrap = new LiveDataWrap<>();
    private final ContactsApi mContactsApi;

    public FriendAndGroupSearchVM(Application application) {
        super(application);
        mContactsApi = new ContactsApi();
    }

    /**
     * 好友+群组模糊搜索
     */
    public void searchFriendAndGroup(String keyWord) {
        // The keyword is passed on as given, with no empty or null check here, so an empty keyword
        // still makes a request.
        mContactsApi.searchFriendAndGroup(keyWord,new BaseObserver<SeachFriendAndGroupBeanBean>(FriendAndGroupSearchVM.this) {
            @Override
            public void onSuccess(SeachFriendAndGroupBeanBean res) {
                searchGroupAndFriendResultBeanLiveDataWrap.postData(res);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                searchGroupAndFriendResultBeanLiveDataWrap.postError(errorCode, errorMsg);
            }
        });
    }
}
