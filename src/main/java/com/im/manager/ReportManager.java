/*
 * Sends a one-off open-app count request, with a static status flag so that repeated calls are
 * skipped while a request is in flight or after one succeeds; a failure resets the flag so a later
 * call retries.
 */
package com.im.manager;

import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;

import rxhttp.RxHttp;

public class ReportManager {

    private static int reportOpenTimesStatus = -1;//-1：未上传 0:上传中 1：成功

    public static void countOpenAppTimes() {
        if (reportOpenTimesStatus != -1) {
            return;
        }
        // The flag is set before the request starts, so a second call made in the meantime returns
        // early.
        reportOpenTimesStatus = 0;
        new BaseHttpApi().getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + "/user/countOpenAppTimes")).asResponse(String.class).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                reportOpenTimesStatus = 1;
            }

            @Override
            public void onFailed(int code, String msg) {
                reportOpenTimesStatus = -1;
            }
        });
    }
}
