/*
 * Constant hosts for each build environment, and helpers that make a full URL from a host, with
 * the scheme chosen by DebugUtils: https for release and beta builds, http otherwise. It also
 * supplies the host whitelist that DomainProviderInterceptor never switches away from, and the
 * remote configuration URLs handed out singly or as OOSDomainUrl entries tagged 1 or 2.
 */
package com.im.framework.domain;

import com.im.framework.util.DebugUtils;
import com.im.tydomain.provider.bean.OOSDomainUrl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpApiConstant {

    //生产环境域名
    public static final String RELEASE_DOMAIN = "api-prod.alpha.example";
    public static final String RELEASE_DOMAIN2 = "api-prod02.alpha.example";

    //测试域名
    public static final String TEST_DOMAIN = "api-test.alpha.example";

    //预发布域名
    public static final String BETA_DOMAIN = "api-test.beta-site.example";

    //内部开发域名
    public static final String DEV_DOMAIN = "api-test.beta-site.example";


    public static final String Http_Prefix = "http://";
    public static final String Https_Prefix = "https://";


    public static final String KEY_H5_STATIC_DOMAIN = "KEY_H5_STATIC_DOMAIN";

    public static final String KEY_VIDEO_LIVE_REFERER = "KEY_VIDEO_LIVE_REFERER_";



    /*
     * 不切换域名的白名单host
     * */

    private final static List<String> mDomainWhiteList = new CopyOnWriteArrayList<>();

    /**
     * Fills the list with two hosts on the first call that finds it empty; callers get the shared
     * list itself, so anything they add is seen by every later caller and by the interceptor's
     * whitelist check.
     */
    public static List<String> getDomainWhiteList() {
        try {
            List<String> domainWhiteList = mDomainWhiteList;
            if (domainWhiteList.size() == 0) {
                domainWhiteList.add("media-a.storage.example");
                domainWhiteList.add("media-b.storage.example");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return mDomainWhiteList;
    }

    /*
     * 获取web 端域名
     */
    public static String getWebUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {
            return "https://" + domain + "/m/";
        } else {
            return "http://" + domain + "/m/";
        }
    }

    /*
     * 获取接口域名
     */
    public static String getApiUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {
            return "https://" + domain;
        } else {
            return "http://" + domain;
        }
    }

    //直播域名
    public static String getLiveApiUrl(String domain) {
        if (DebugUtils.isReleaseModel() || DebugUtils.isBetaModel()) {
            return "https://" + domain + "/live-product";
        } else {
            return "http://" + domain + "/live-product";
        }
    }



    /*
     * 获取OOS环境域名
     * */
    public static String getOOSRequestDomainUrl() {
        // Release and beta share one URL, dev gets an empty string, and when no environment flag
        // matches the release URL is returned.
        if (DebugUtils.isReleaseModel()) {
            return "https://settings-a.storage.example/env/a.json";
        } else if (DebugUtils.isBetaModel()) {
            return "https://settings-a.storage.example/env/a.json";
        } else if (DebugUtils.isTestModel()) {
            return "https://settings-b.storage.example/env/b.json";
        } else if (DebugUtils.isDevModel()) {
            return "";
        }
        return "https://settings-a.storage.example/env/a.json";
    }


    /**
     * Dev builds share the "test" name, and a build matching no flag falls back to "prod".
     */
    private static String getEnvName() {
        if (DebugUtils.isReleaseModel()) {
            return "prod";
        } else if (DebugUtils.isBetaModel()) {
            return "beta";
        } else if (DebugUtils.isTestModel()) {
            return "test";
        } else if (DebugUtils.isDevModel()) {
            return "test";
        }
        return "prod";
    }

    public static Set<OOSDomainUrl> getOOSRequestDomainUrls() {
        // Builds a new set on each call, so callers may change it freely: release and test first
        // add their own URL tagged 1, beta and dev add none.
        Set<OOSDomainUrl> mOOSRequestDomainUrl = new HashSet<>();
        if (DebugUtils.isReleaseModel()) {
            mOOSRequestDomainUrl.add(new OOSDomainUrl("https://settings-a.storage.example/env/a.json", 1));
        } else if (DebugUtils.isBetaModel()) {
            // beta 仅使用下方的备用地址
        } else if (DebugUtils.isTestModel()) {
            mOOSRequestDomainUrl.add(new OOSDomainUrl("https://settings-b.storage.example/env/b.json", 1));
        } else if (DebugUtils.isDevModel()) {
        }

        // The same five mirror URLs, each tagged 2, are added in every environment, differing only
        // in the suffix from getEnvName, e.g. "-test" for test and dev builds; release and test
        // thus add six URLs in all, beta and dev five.
        mOOSRequestDomainUrl.add(new OOSDomainUrl("https://unpkg.com/@example-org/app-config-" + getEnvName(), 2));
        mOOSRequestDomainUrl.add(new OOSDomainUrl("https://r.cnpmjs.org/@example-org/app-config-" + getEnvName(), 2));
        mOOSRequestDomainUrl.add(new OOSDomainUrl("https://registry.npmmirror.com/@example-org/app-config-" + getEnvName(), 2));
        mOOSRequestDomainUrl.add(new OOSDomainUrl("https://mirrors.cloud.tencent.com/npm/@example-org/app-config-" + getEnvName(), 2));
        mOOSRequestDomainUrl.add(new OOSDomainUrl("https://registry.yarnpkg.com/@example-org/app-config-" + getEnvName(), 2));
        return mOOSRequestDomainUrl;
    }


}
