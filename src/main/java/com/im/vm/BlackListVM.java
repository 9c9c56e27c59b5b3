/*
 * Wraps three blacklist calls of BlackListApi: list, add one user, and remove several users. Each
 * call subscribes a BaseObserver bound to this view model. Each result lands in its own
 * LiveDataWrap as posted data or as a posted error code and message. Add and remove post null on
 * success, so observers react to the event rather than to a value, and the server's string reply
 * is discarded.
 */
package com.im.vm;

import android.app.Application;

import com.im.api.BlackListApi;
import com.im.bean.BlackManBean;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.base.http.BaseViewModel;

import java.util.List;

import livedata.LiveDataWrap;

/**
 * Desc 黑名单--ViewModel
 */
public class BlackListVM extends BaseViewModel {

    /**
     * 黑名单列表
     */
    public LiveDataWrap<List<BlackManBean>> blackListLW = new LiveDataWrap<>();

    /**
     * 加入黑名单
     */
    public LiveDataWrap<String> addToBlackListLW = new LiveDataWrap<>();

    /**
     * 移除黑名单
     */
    public LiveDataWrap<String> removeToBlackListLW = new LiveDataWrap<>();

    /**
     * Public and created at field initialisation, so it exists before the constructor body runs.
     */
    public BlackListApi mApi = new BlackListApi();

    public BlackListVM(Application application) {
        super(application);
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList() {
        mApi.getBlackList(this).subscribe(new BaseObserver<List<BlackManBean>>(this) {
            @Override
            public void onSuccess(List<BlackManBean> responseBean) {
                blackListLW.postData(responseBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                blackListLW.postError(errorCode, errorMsg);
            }
        });
    }

    /**
     * 加入黑名单
     */
    public void addToBlackList(String targetUserId) {
        mApi.addToBlackList(this, targetUserId).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                // Posts null data: success is signalled by the post itself, not by its content.
                addToBlackListLW.postData(null);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                addToBlackListLW.postError(errorCode, errorMsg);
            }
        });
    }

    /**
     * 移除黑名单
     */
    public void removeToBlackList(List<String> targetUserIds) {
        // All ids go in one request, so observers get a single success or a single error for the
        // whole list.
        mApi.removeToBlackList(this, targetUserIds).subscribe(new BaseObserver<String>(this) {
            @Override
            public void onSuccess(String responseBean) {
                removeToBlackListLW.postData(null);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                removeToBlackListLW.postError(errorCode, errorMsg);
            }
        });
    }

}
