/*
 * Builds one DomainBean per built-in environment host. Each getter passes an HttpApiConstant host
 * through domain(), which turns it into an API URL and pairs it with an empty second value and the
 * flag "A".
 */
package com.im.framework.domain;

import com.im.tydomain.provider.bean.DomainBean;

/**
 * 源码内置的各环境接口域名
 */
public class StringConstant {

    /**
     * All getters share this wrapper, so a change to how DomainBean is filled reaches every
     * environment; each call returns a new instance.
     */
    private static DomainBean domain(String host) {
        return new DomainBean(HttpApiConstant.getApiUrl(host), "", "A");
    }

    public static DomainBean getDevDomain() {
        return domain(HttpApiConstant.DEV_DOMAIN);
    }

    public static DomainBean getTestDomain1() {
        return domain(HttpApiConstant.TEST_DOMAIN);
    }

    public static DomainBean getBetaDomain1() {
        return domain(HttpApiConstant.BETA_DOMAIN);
    }

    public static DomainBean getReleaseDomain1() {
        return domain(HttpApiConstant.RELEASE_DOMAIN);
    }

    public static DomainBean getReleaseDomain2() {
        return domain(HttpApiConstant.RELEASE_DOMAIN2);
    }
}
