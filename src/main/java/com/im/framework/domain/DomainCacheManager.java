/*
 * Holds the API domain chosen at runtime in a process-wide singleton, persisted through MmkvUtils
 * as JSON under the key NEW_DOMAIN so it survives restarts. setNewDomain writes memory and storage
 * together, getNewDomain prefers memory and falls back to the stored JSON, and getBaseUrl turns
 * that result into an API base URL or, when nothing is stored, into the build environment's
 * default. getHostFromInit gives a per-environment fallback domain, which
 * DomainProviderInterceptor saves through setNewDomain when it fails over.
 */
package com.im.framework.domain;

import android.text.TextUtils;

import com.im.framework.util.DebugUtils;
import com.im.framework.util.JsonUtil;
import com.im.framework.util.MmkvUtils;
import com.im.tydomain.provider.bean.DomainBean;

/*
 * 域名缓存数据管理类
 */
public class DomainCacheManager {

    private static DomainCacheManager instance;

    /**
     * Creates the instance on the first call, taking the lock only while it is still null.
     */
    public static DomainCacheManager getInstance() {
        if (instance == null) {
            synchronized (DomainCacheManager.class) {
                if (instance == null)
                    instance = new DomainCacheManager();
            }
        }
        return instance;
    }

    private DomainBean domainBean = null;

    public void setNewDomain(DomainBean domainBean) {
        // Null beans and beans with an empty domain are ignored, so they never replace the last
        // good value in memory or storage.
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain())) {
            this.domainBean = domainBean;
            MmkvUtils.put("NEW_DOMAIN", JsonUtil.toStr(domainBean));
        }
    }

    public DomainBean getNewDomain() {
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain()))
            return domainBean;
        // After a restart the field is empty, so the stored JSON is parsed; the parsed bean is
        // returned but not kept in the field.
        String domainJson = MmkvUtils.getString("NEW_DOMAIN", "");
        if (!TextUtils.isEmpty(domainJson)) {
            return JsonUtil.toObject(domainJson, DomainBean.class);
        }
        return null;
    }


    /*
     * 源码初始默认域名
     * */
    public DomainBean getHostFromInit() {
        if (DebugUtils.isDevModel()) {
            return StringConstant.getDevDomain();
        } else if (DebugUtils.isTestModel()) {
            return StringConstant.getTestDomain1();
        } else if (DebugUtils.isBetaModel()) {
            return StringConstant.getBetaDomain1();
        } else {
            // Release builds pick one of two release domains at random: Math.random() * 100 gives
            // 0 to 99, even values such as 42 choose the first, odd ones such as 17 the second.
            int mod = (int) (Math.random() * 100) % 2;
            if (mod == 0) {
                return StringConstant.getReleaseDomain1();
            } else {
                return StringConstant.getReleaseDomain2();
            }
        }
    }


    public String getBaseUrl() {
        // Overwrites the field with the stored value, which may be null; a stored domain loses its
        // protocol and gets the scheme that getApiUrl chooses for the environment.
        domainBean = getNewDomain();
        if (domainBean != null && !TextUtils.isEmpty(domainBean.getDomain()))
            return HttpApiConstant.getApiUrl(domainBean.getDomainNoProtocol());

        if (DebugUtils.isDevModel()) {
            return HttpApiConstant.getApiUrl(HttpApiConstant.DEV_DOMAIN);
        } else if (DebugUtils.isTestModel()) {
            return HttpApiConstant.getApiUrl(HttpApiConstant.TEST_DOMAIN);
        } else if (DebugUtils.isBetaModel()) {
            return HttpApiConstant.getApiUrl(HttpApiConstant.BETA_DOMAIN);
        } else {
            return HttpApiConstant.getApiUrl(HttpApiConstant.RELEASE_DOMAIN);
        }
    }


}
