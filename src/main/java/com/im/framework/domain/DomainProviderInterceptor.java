/*
 * OkHttp interceptor that sends API calls to a working domain and fails over when a domain looks
 * bad. Each URL is split into protocol-and-host and the rest; unless the rest names a static file
 * or an upload part, or the host is whitelisted, the host is swapped for the domain-provider SDK's
 * optimal domain. After the call, a 200 reports the original host through updateDomain, a failed
 * uncached origin response demotes it, and listed error codes or a slow reply trigger up to two
 * retries on a domain from the SDK's reachability check or from DomainCacheManager's environment
 * default.
 */
package com.im.framework.domain;

import android.text.TextUtils;

import com.im.framework.util.DebugUtils;
import com.im.tydomain.provider.TYDomainProviderSDK;
import com.im.tydomain.provider.bean.DomainBean;
import com.im.tydomain.provider.bean.PingResultBean;
import com.scorenet.sncomponent.loglib.Logan;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.wrapper.utils.LogUtil;

public class DomainProviderInterceptor implements Interceptor {

    private final String TAG = "Interceptor";

    //重新请求次数,当然不能一直请求
    private static final int RETRY_COUNT = 2;

    public static String getProtocolAndHostByUrl(URL url) {
        if (url == null) {
            return "";
        }
        String urls = "";
        String protocol = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        if (port == -1) {
            urls = String.format("%s://%s/", protocol, host);
        } else {
            urls = String.format("%s://%s:%s/", protocol, host, port);
        }
        return urls;
    }

    /**
     * 动态更新请求地址
     */
    private Request updateRequestURL(Request request, String urls, String relativeUrl) {
        // Keeps the original scheme, path, query and headers. The host comes from the SDK's
        // optimal domain (with its port), or stays the original when there is none. A malformed
        // URL leaves the request unchanged.
        DomainBean domainBean = TYDomainProviderSDK.getOptimalDomain();
        if (domainBean == null || TextUtils.isEmpty(domainBean.getDomain())) {
            //传递的url是全链接地址
            try {
                URL urlc = new URL(urls);
                String urlPath = getProtocolAndHostByUrl(urlc) + relativeUrl;
                Headers headers = request.headers();
                Request newRequest = request.newBuilder()
                        .url(urlPath)
                        .headers(headers)
                        .build();
                return newRequest;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                URL urlc = new URL(urls);
                URL urlOptimal = new URL(domainBean.getDomain());
                String urlPath = getProtocolAndHostByUrl(new URL(urlc.getProtocol(), urlOptimal.getHost(), urlOptimal.getPort(), "")) + relativeUrl;
                Headers headers = request.headers();
                Request newRequest = request.newBuilder()
                        .url(urlPath)
                        .headers(headers)
                        .build();
                return newRequest;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return request;
    }


    private static boolean checkNeedUpdate(String urls, String relativeUrl) {
        // Each extension is matched as a substring anywhere in the lowercased relative part, query
        // included, so "a?f=x.png" also keeps the original host.
        if (!TextUtils.isEmpty(relativeUrl)) {
            // 静态资源与上传请求不切换域名
            if (relativeUrl.toLowerCase().contains(".jpg") || relativeUrl.toLowerCase().contains(".png")
                    || relativeUrl.toLowerCase().contains(".jpeg") || relativeUrl.toLowerCase().contains(".gif")
                    || relativeUrl.toLowerCase().contains(".bmp") || relativeUrl.toLowerCase().contains(".webp")
                    || relativeUrl.toLowerCase().contains(".svg")
                    || relativeUrl.toLowerCase().contains(".zip") || relativeUrl.toLowerCase().contains(".7z")
                    || relativeUrl.toLowerCase().contains(".rar") || relativeUrl.toLowerCase().contains(".skin")
                    || relativeUrl.toLowerCase().contains(".gzip") || relativeUrl.toLowerCase().contains(".apk")
                    || relativeUrl.toLowerCase().contains(".mp4")
                    || relativeUrl.toLowerCase().contains(".flv")
                    || relativeUrl.toLowerCase().contains(".mp3")
                    || relativeUrl.toLowerCase().contains(".m3u8")
                    || relativeUrl.toLowerCase().contains("/uploadpart")) {
                return false;
            }
        }
        List<String> whiteList = HttpApiConstant.getDomainWhiteList();
        if (whiteList != null) {
            for (String s : whiteList) {
                if (s != null) {
                    // Whitelist entries are matched as substrings of protocol-and-host; a match
                    // keeps the request on its original host.
                    if (urls.contains(s)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取到url
        HttpUrl url = chain.request().url();
        //获取到url全链接字符串
        String urls = url.toString();
        //获取域名+协议+端口号
        String protocolAndHost = getProtocolAndHostByUrl(url.url());
        LogUtil.log("--------->signature protocolAndHost:" + protocolAndHost);
        String relativeUrl = urls.replace(protocolAndHost, "");
        LogUtil.log("--------->signature relativeUrl:" + relativeUrl);

        boolean isNeedUpdate = checkNeedUpdate(protocolAndHost, relativeUrl);
        //重新构建新的URL，并且设置到request中
        Request request = isNeedUpdate ? updateRequestURL(chain.request(), protocolAndHost, relativeUrl) : chain.request();

        long start = System.currentTimeMillis();
        Response response = null;
        // A call that throws is printed, not rethrown, and leaves response null, which the next
        // lines count as 404 so it enters the retry path.
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        int code = 404;
        if (response != null) {
            code = response.code();
        }

        Logan.i("domain/code", "code=" + code + "/");

        // Only a 200 on a switchable request reports success, and it reports the host the request
        // arrived with, not the rewritten one.
        if (code == 200 && isNeedUpdate) {
            DomainBean domainBean = new DomainBean(protocolAndHost, "", "");
            TYDomainProviderSDK.updateDomain(domainBean);
        }

        if (response != null && null != response.headers() && null != response.headers().names()) {
            // A response whose x-hit-server header is "origin" in any case returns at once, after
            // demoting the host if the code is not 200, and so never reaches the retry loop.
            String cacheInfo = response.headers().get("x-hit-server");
            Logan.i("domain/code", "x-hit-server=" + cacheInfo);
            Boolean isNotCached = "origin".equalsIgnoreCase(cacheInfo);
            if (isNotCached && code != 200) {
                // 回源且请求失败，降低该域名使用权限
                DomainBean domainBean = new DomainBean(protocolAndHost, "", "");
                TYDomainProviderSDK.lowTestDomain(domainBean);
                return response;
            } else if (isNotCached && code == 200) {
                return response;
            }
        }

        // Covers only the first call; each retry below measures its own duration again.
        long responseTime = end - start;

        int LoopCount = 0;

        // Retries on 403, 404, 405, 502, 503 or 504, or on a reply that took from 30 s up to but
        // not including 60 s: a 200 after 45 s retries, one after 61 s does not. RETRY_COUNT caps
        // this at two extra calls.
        if (code == 504 || code == 503 || code == 502 || code == 405 || code == 404 || code == 403 || ((responseTime >= 30000 && responseTime < 60000))) {
            while ((code == 504 || code == 503 || code == 502 || code == 405 || code == 404 || code == 403 || (responseTime >= 30000 && responseTime < 60000))
                    && LoopCount < RETRY_COUNT) {
                Logan.i("domain/code", "code=" + code + "/进入循环" + LoopCount);
                LoopCount++;
                DomainBean domainBean = new DomainBean(protocolAndHost, "", "");
                // After the first round protocolAndHost is the host just tried, so each round
                // demotes the latest failing domain before asking the SDK for a reachable one.
                TYDomainProviderSDK.lowTestDomain(domainBean);
                PingResultBean pingResultBean = TYDomainProviderSDK.getValidDomainReachbility();
                if (null != pingResultBean && pingResultBean.isNetState() && pingResultBean.isState()) {
                    // A reachable domain that differs from the current host is adopted and saved;
                    // the same host, or no reachable domain, falls back to getHostFromInit, and
                    // with no fallback the last response is returned.
                    if (!protocolAndHost.contains(pingResultBean.getDomainBean().getDomain())) {
                        protocolAndHost = pingResultBean.getDomainBean().getDomain();
                        DomainCacheManager.getInstance().setNewDomain(pingResultBean.getDomainBean());
                    } else {
                        DomainBean pingResultBean1 = DomainCacheManager.getInstance().getHostFromInit();
                        if (null != pingResultBean1) {
                            DomainCacheManager.getInstance().setNewDomain(pingResultBean1);
                            protocolAndHost = pingResultBean1.getDomain();
                        } else {
                            return response;
                        }
                    }
                } else {
                    DomainBean pingResultBean1 = DomainCacheManager.getInstance().getHostFromInit();
                    if (null != pingResultBean1) {
                        DomainCacheManager.getInstance().setNewDomain(pingResultBean1);
                        protocolAndHost = pingResultBean1.getDomain();
                    } else {
                        return response;
                    }
                }
                if (!TextUtils.isEmpty(protocolAndHost) && !TextUtils.isEmpty(relativeUrl) && !protocolAndHost.endsWith("/") && !relativeUrl.startsWith("/")) {
                    protocolAndHost = protocolAndHost + "/";
                }
                String urlPath = protocolAndHost + relativeUrl;
                LogUtil.log("--------->signature urlPath:" + urlPath);
                if (!urlPath.startsWith("https://") && !urlPath.startsWith("http://")) {
                    if (urlPath.startsWith("https//")) {
                        urlPath = urlPath.replace("https//", "https://");
                    } else if (urlPath.startsWith("http//")) {
                        urlPath = urlPath.replace("http//", "http://");
                    } else {
                        urlPath = "https://" + urlPath;
                    }
                }
                LogUtil.log("--------->signature urlPath2:" + urlPath);
                Request newRequest = request.newBuilder()
                        .url(urlPath).headers(request.headers()).build();
                long start2 = System.currentTimeMillis();
                // The previous response is closed before the next call so its body and connection
                // are released.
                if (response != null) {
                    response.close();
                }
                // Unlike the first call, a throw here is not caught and leaves intercept.
                response = chain.proceed(newRequest);
                code = response.code();
                long end2 = System.currentTimeMillis();
                responseTime = end2 - start2;
                if (code != 200 && !DebugUtils.isReleaseModel()) {
                }
            }
        }

        return response;
    }
}
