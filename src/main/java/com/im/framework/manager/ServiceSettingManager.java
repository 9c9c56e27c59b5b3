/*
 * Fetches and caches the captcha id. getSetting requests it from the server and stores it in
 * memory and in MMKV under GEE_KEY. getGeeTestFourId reads memory first, then MMKV, then falls
 * back to the placeholder constant.
 */
package com.im.framework.manager;

import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.base.http.BaseObserver;
import com.im.framework.util.MmkvUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.RxHttp;

/**
 * 服务器配置
 */
public class ServiceSettingManager {
    private static ServiceSettingManager instance;

    private BaseHttpApi httpApi = new BaseHttpApi();

    private String geeTestFourId = "";

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized ServiceSettingManager getInstance() {
        if (instance == null) {
            instance = new ServiceSettingManager();
        }
        return instance;
    }

    /**
     * Fire-and-forget request: only a success updates the id, and nothing here handles a failure,
     * so the previous value stays.
     */
    public void getSetting() {
        String url = BaseHttpApi.getBaseUrl() + "/web/chat/getJiYanId";
        httpApi.getApi(RxHttp.get(url)).asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        setGeeTestFourId(bean);
                    }
                });
    }

    /**
     * 设置极验id
     */
    public void setGeeTestFourId(String id) {
        geeTestFourId = id;
        MmkvUtils.put("GEE_KEY", id);
    }

    /**
     * Example: with memory empty and no GEE_KEY stored, the placeholder is returned and cached in
     * memory. A stored empty string ends the same way.
     */
    public String getGeeTestFourId() {
        if (!TextUtils.isEmpty(geeTestFourId)) {
            return geeTestFourId;
        }
        String s = MmkvUtils.getString("GEE_KEY", "YOUR_GEETEST_CAPTCHA_ID");
        if (s != null) {
            geeTestFourId = s;
        }

        if (!TextUtils.isEmpty(geeTestFourId)) {
            return geeTestFourId;
        } else {
            geeTestFourId = "YOUR_GEETEST_CAPTCHA_ID";
            return "YOUR_GEETEST_CAPTCHA_ID";
        }
    }
}
