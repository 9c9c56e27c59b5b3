/*
 * Assembles the start-up configuration for the domain-switching SDK from the current build mode
 * and hands it to TYDomainProviderSDK.init. The Application passed in becomes the SDK's context.
 */
package com.im.framework.domain;

import android.app.Application;

import com.im.framework.util.DebugUtils;
import com.im.tydomain.provider.TYDomainProviderSDK;
import com.im.tydomain.provider.bean.DomainBean;
import com.im.tydomain.provider.config.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾云域名切换 SDK 的配置: 当前环境的内置域名作为初始域名
 */
public class TYDomainProviderConfig {

    public static void init(Application application) {
        List<DomainBean> initDomains = new ArrayList<>();
        // Release builds start from both built-in release domains. Any other build starts from the
        // single host that DomainCacheManager returns from getHostFromInit.
        if (DebugUtils.isReleaseModel()) {
            initDomains.add(StringConstant.getReleaseDomain1());
            initDomains.add(StringConstant.getReleaseDomain2());
        } else {
            initDomains.add(DomainCacheManager.getInstance().getHostFromInit());
        }
        Config config = new Config().setContext(application);
        config.setInitDomainList(initDomains);
        // HTTPS is on only for release or beta builds; any other mode uses plain HTTP.
        config.setHttps(DebugUtils.isReleaseModel() || DebugUtils.isBetaModel());
        // The product flag is true only in release mode.
        config.setProduct(DebugUtils.isReleaseModel());
        TYDomainProviderSDK.init(config);
    }
}
