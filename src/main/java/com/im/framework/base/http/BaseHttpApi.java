/*
 * Attaches a shared set of request headers to an RxHttp request and exposes the base URL held by
 * the domain cache. getApi changes the request it is given and returns that same instance, so
 * callers build the request first and pass it through here before running it.
 */
package com.im.framework.base.http;

import android.os.Build;
import android.text.TextUtils;

import com.im.framework.domain.DomainCacheManager;
import com.im.framework.manager.LoginManager;
import com.im.framework.util.AppUtils;

import rxhttp.RxHttp;

public class BaseHttpApi {
    public static String getBaseUrl() {
        return DomainCacheManager.getInstance().getBaseUrl();
    }

    public RxHttp getApi(RxHttp rxHttp){
        buildCommonHeader(rxHttp);
        return rxHttp;
    }

    /**
     * The Authorization header is added only when a non-empty token exists, so logged-out requests
     * carry no such header; every other header is added on each call.
     */
    private void buildCommonHeader(RxHttp rxHttp){
        String token = LoginManager.getToken();
        if(!TextUtils.isEmpty(token)){
            rxHttp.addHeader("Authorization",token);
        }
        rxHttp.addHeader("channel", AppUtils.getIMChannel());
        rxHttp.addHeader("version",AppUtils.getVersionName());
        rxHttp.addHeader("client-type","android");
        rxHttp.addHeader("deviceId",AppUtils.getDeviceId32());
        rxHttp.addHeader("deviceName",Build.BRAND);
        rxHttp.addHeader("client-tag","LLM001");
    }
}
