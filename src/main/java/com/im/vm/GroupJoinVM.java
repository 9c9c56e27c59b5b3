/*
 * Uses the RongCoreClient SDK to check whether a member belongs to a group and to join a group.
 * Both results are reported as booleans in separate LiveDataWraps. SDK errors are turned into
 * false, so false can mean either a refusal or a failure.
 */
package com.im.vm;

import android.app.Application;
import android.text.TextUtils;

import com.im.framework.base.http.BaseViewModel;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.PagingQueryOption;
import io.rong.imlib.model.PagingQueryResult;

import livedata.LiveDataWrap;

/**
 * Desc 加入群聊--ViewModel
 */
public class GroupJoinVM extends BaseViewModel {

    /**
     * 人是否在群里--isJoinGroup
     */
    public LiveDataWrap<Boolean> isJoinGroupLW = new LiveDataWrap<>();

    /**
     * 加入群组 true成功 false失败
     */
    public LiveDataWrap<Boolean> joinResultGroupLW = new LiveDataWrap<>();

    public GroupJoinVM(Application application) {
        super(application);
    }

    /**
     * 搜索群成员
     */
    public void searchGroupMembers(String groupId,String memberId, String pageToken) {
        // Asks for one page of up to 20 matches. The caller's page token is passed through
        // unchanged.
        PagingQueryOption pagingQueryOption = new PagingQueryOption();
        pagingQueryOption.setCount(20);
        pagingQueryOption.setPageToken(pageToken);
        pagingQueryOption.setOrder(false);
        // The member id is used as the search key, and any non-empty page of matches is taken as
        // membership.
        RongCoreClient.getInstance().searchGroupMembers(groupId, memberId, pagingQueryOption, new IRongCoreCallback.PageResultCallback<GroupMemberInfo>() {
            @Override
            public void onSuccess(PagingQueryResult<GroupMemberInfo> result) {
                // A value is posted whether or not the reply has a next-page token, so observers
                // of isJoinGroupLW always get an answer.
                if (result != null) {
                    // If the SDK returns a null result, nothing is posted at all.
                    if (result.getData() != null && !result.getData().isEmpty()) {
                        isJoinGroupLW.postData(true);
                    }else {
                        isJoinGroupLW.postData(false);
                    }
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                isJoinGroupLW.postData(false);
            }
        });
    }

    /**
     * 加入群聊
     */
    public void joinGroup(String groupId) {
        // The returned processCode is ignored: any onSuccess posts true.
        RongCoreClient.getInstance().joinGroup(groupId, new IRongCoreCallback.ResultCallback<IRongCoreEnum.CoreErrorCode>() {
            @Override
            public void onSuccess(IRongCoreEnum.CoreErrorCode processCode) {
                joinResultGroupLW.postData(true);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                // The error code is dropped, so observers only learn that the join failed.
                joinResultGroupLW.postData(false);
            }
        });
    }

}
