/*
 * Wraps RongCoreClient's event-subscription calls for user online status. subscribeOnlineStatus
 * reports only success or failure through subscribeSuccessDataWarp, and unsubscribeOnlineStatus
 * only logs. getSubscribeEventList is the one path that fills subscribeInfoEventLiveDataWrap with
 * status events. The listener registered by addSubscribeEventListener has empty callbacks, so
 * pushed status changes reach no LiveDataWrap, and a screen has to query again to see new states.
 */
package com.im.vm;

import android.app.Application;
import android.util.Log;

import com.im.framework.base.http.BaseViewModel;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnSubscribeEventListener;
import io.rong.imlib.model.SubscribeEvent;
import io.rong.imlib.model.SubscribeEventRequest;
import io.rong.imlib.model.SubscribeInfoEvent;

import java.util.ArrayList;
import java.util.List;

import livedata.LiveDataWrap;

public class SubscribeOnlineStatusVM extends BaseViewModel {
    /**
     * Holds a page of online-status events from getSubscribeEventList, or the SDK error code and
     * message.
     */
    public LiveDataWrap<List<SubscribeInfoEvent> > subscribeInfoEventLiveDataWrap = new LiveDataWrap<>();
    /**
     * Set to true after a subscribe succeeds and false after it fails; the list of users that the
     * SDK passes on failure is dropped.
     */
    public LiveDataWrap<Boolean> subscribeSuccessDataWarp = new LiveDataWrap<>();

    public SubscribeOnlineStatusVM(Application application) {
        super(application);
    }
    /**
     * 订阅在线状态
     */
    public void subscribeOnlineStatus(List<String> list) {
        // The users are copied into a new list, so later changes to the caller's list do not alter
        // the request.
        List<String> subUsers = new ArrayList<>();
        subUsers.addAll(list);
        // Subscribes with an expiry argument of 3 * 60 * 1000 = 180000; unsubscribing passes no
        // expiry.
        SubscribeEventRequest request = new SubscribeEventRequest(SubscribeEvent.SubscribeType.ONLINE_STATUS, 3 * 60 * 1000, subUsers);
        RongCoreClient.getInstance().subscribeEvent(request, new IRongCoreCallback.SubscribeEventCallback<List<String>>() {
            @Override
            public void onSuccess() {
                // 已成功订阅用户在线状态
                Log.e("SubscribeOnlineStatusVM", "订阅成功");
                subscribeSuccessDataWarp.postData(true);
            }

            @Override
            public void onError(int code, List<String> list) {
                // 订阅在线状态失败
                Log.e("SubscribeOnlineStatusVM", "订阅失败："+code);
                subscribeSuccessDataWarp.postData(false);
            }
        });
    }
    /**
     * 取消订阅在线状态
     */
    public void unsubscribeOnlineStatus(List<String> list) {
        List<String> subUsers = new ArrayList<>();
        subUsers.addAll(list);
        // No LiveDataWrap is updated here; success, and the users that failed, go only to the log.
        SubscribeEventRequest request = new SubscribeEventRequest(SubscribeEvent.SubscribeType.ONLINE_STATUS, subUsers);
        RongCoreClient.getInstance().unSubscribeEvent(request, new IRongCoreCallback.SubscribeEventCallback<List<String>>() {
            @Override
            public void onSuccess() {
                // 已成功取消订阅用户在线状态
                Log.e("SubscribeOnlineStatusVM", "取消订阅成功");
            }

            @Override
            public void onError(int code, List<String> list) {
                // 取消订阅在线状态失败
                Log.e("SubscribeOnlineStatusVM", "取消订阅失败"+code+"，取消订阅失败的用户："+list);
            }
        });
    }
    /**
     * 添加订阅监听器
     */
    public void addSubscribeEventListener(){
        // Each call registers a new listener object, and all four callbacks are empty, so status
        // events, sync completion and changes made on other devices are ignored.
        RongCoreClient.getInstance().addSubscribeEventListener(new OnSubscribeEventListener() {

            /**
             * 收到用户在线状态变更事件的监听器。
             *
             * @param events 在线状态
             */
            @Override
            public void onEventChange(List<SubscribeInfoEvent> events) {
            }

            /**
             * 已完成同步订阅事件
             *
             */
            @Override
            public void onSubscriptionSyncCompleted() {

            }

            /**
             * 已完成同步指定类型的订阅事件
             *
             * @param type 同步事件的类型
             */
            @Override
            public void onSubscriptionSyncCompleted(SubscribeEvent.SubscribeType type) {

            }

            /**
             * 收到其他设备上变更的用户关注事件的监听器。
             *
             * @param events 订阅事件
             */
            @Override
            public void onSubscriptionChangedOnOtherDevices(List<SubscribeEvent> events) {

            }
        });
    }

    /**
     * 获取订阅事件列表
     */
    public void getSubscribeEventList(int pageIndex, int pageSize){
        SubscribeEventRequest request = new SubscribeEventRequest(SubscribeEvent.SubscribeType.ONLINE_STATUS);
        RongCoreClient.getInstance().querySubscribeEvent(request, pageSize, pageIndex, new IRongCoreCallback.ResultCallback<List<SubscribeInfoEvent>>() {
            @Override
            public void onSuccess(List<SubscribeInfoEvent> subscribeInfoEvents) {
                subscribeInfoEventLiveDataWrap.postData(subscribeInfoEvents);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                // The SDK error enum is split into its numeric code and message so it fits
                // postError's int and String arguments.
                subscribeInfoEventLiveDataWrap.postError(coreErrorCode.getCode(), coreErrorCode.getMessage());
            }
        });
    }
}
