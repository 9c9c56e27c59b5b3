/*
 * Sends one GET request through getApi, parses the reply as a TestBean, ties the subscription to
 * the observer's owner through RxLife, and hands the result to that observer.
 */
package com.im.api;

import com.im.bean.TestBean;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.rxjava.rxlife.RxLife;

import rxhttp.RxHttp;

public class TestApi extends BaseHttpApi {
    private final static String PREFIX="";
    private final static String TEST_URL=PREFIX+"";
    public void test(BaseObserver<TestBean> oberver){
        getApi(RxHttp.get(TEST_URL + getBaseUrl())).asResponse(TestBean.class)
                .as(RxLife.as(oberver.getOwner()))
                .subscribe(oberver);
    }


}
