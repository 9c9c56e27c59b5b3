/*
 * Gates third-party SDK startup behind a consent flag stored in MMKV. Each init method checks
 * INIT_THIRDSDK_KEY and starts its SDK only when it is true, so calls made before consent do
 * nothing. Umeng is the exception: release builds pre-initialize it without consent and fully
 * initialize it with consent, while other builds skip it.
 */
package com.im.framework.manager;

import android.app.Application;

import com.im.framework.domain.TYDomainProviderConfig;
import com.im.framework.proxy.IMproxy;
import com.im.framework.util.DebugUtils;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.umeng.UmengUtil;
import com.im.tydomain.provider.utils.LogUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.devio.hi.library.util.AppGlobals;

public class InitDataManager {

    public static final String KEY_AGREEMENT_STATE = "KEY_AGREEMENT_STATE";

    /**
     * MMKV key for the consent flag; a missing key reads as false.
     */
    public static final String INIT_THIRDSDK_KEY = "init_thirdsdk_key";

    public static boolean checkInitThirdSdkInit() {
        return MmkvUtils.getBoolean(INIT_THIRDSDK_KEY, false);
    }

    public static void setInitThirdSdkKey(boolean agree) {
        MmkvUtils.put(INIT_THIRDSDK_KEY, agree);
    }

    /**
     * 腾云域名
     */
    public static void initDomainProvider(Application context) {
        if (MmkvUtils.getBoolean(INIT_THIRDSDK_KEY, false)) {
            TYDomainProviderConfig.init(context);
        }
    }

    public static void initUmeng() {
        if (!DebugUtils.isReleaseModel()) return;
        if (MmkvUtils.getBoolean(INIT_THIRDSDK_KEY, false)) {
            UmengUtil.init();
        } else {
            UmengUtil.preInit();
        }
    }

    /**
     * 初始化IM相关信息
     */
    public static void initIM() {
        if (MmkvUtils.getBoolean(INIT_THIRDSDK_KEY, false)) {
            IMproxy.getInstance().initCloud(AppGlobals.INSTANCE.get());
        }
    }

    /**
     * Only triggers the captcha id request; the id arrives later through ServiceSettingManager.
     */
    public static void initJIYAN() {
        if (MmkvUtils.getBoolean(INIT_THIRDSDK_KEY, false)) {
            LogUtils.e("极验初始化");
            ServiceSettingManager.getInstance().getSetting();
        }
    }

    public static void initZxing(Application application) {
        if (MmkvUtils.getBoolean(INIT_THIRDSDK_KEY, false)) {
            ZXingLibrary.initDisplayOpinion(application);
        }
    }
}
