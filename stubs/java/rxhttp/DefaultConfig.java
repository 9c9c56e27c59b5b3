// Stand-in for the RxHttp fork's rxhttp.DefaultConfig (library not served): the settings
// Framework.initNetWork gives the OkHttp chain that every RxHttp request goes through.
package rxhttp;

import rxhttp.interceptor.LogcatInterceptor;
import rxhttp.wrapper.parse.SSOHandle;
import rxhttp.wrapper.utils.ISignature;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultConfig {

    /**
     * 默认域名: base 地址用于相对路径, update 地址用于更新请求
     */
    public interface DefaultDomain {
        String getBaseURL();

        String getUpdateURL();
    }

    private static boolean sOpenCapture;
    private static Interceptor sDomainProviderInterceptor;
    private static ISignature sSignature;
    private static SSOHandle sSsoHandle;
    static DefaultDomain sDefaultDomain;
    private static OkHttpClient sClient;

    public static void setOpenCapture(boolean openCapture) {
        sOpenCapture = openCapture;
        sClient = null;
    }

    public static void setDomainProviderInterceptor(Interceptor interceptor) {
        sDomainProviderInterceptor = interceptor;
        sClient = null;
    }

    public static void setSignature(ISignature signature) {
        sSignature = signature;
        sClient = null;
    }

    public static void setSsoHandle(SSOHandle ssoHandle) {
        sSsoHandle = ssoHandle;
        sClient = null;
    }

    /**
     * 按当前配置构建的 OkHttpClient; 配置变化后重建. 链路顺序: SSO(401) -> 域名切换 -> 签名 -> 抓包日志
     */
    static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            if (sSsoHandle != null) {
                final SSOHandle ssoHandle = sSsoHandle;
                builder.addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    if (response.code() == 401) {
                        ssoHandle.onHandler(chain.request().url().toString());
                    }
                    return response;
                });
            }
            if (sDomainProviderInterceptor != null) {
                builder.addInterceptor(sDomainProviderInterceptor);
            }
            if (sSignature != null) {
                final ISignature signature = sSignature;
                builder.addInterceptor(chain -> chain.proceed(sign(signature, chain.request())));
            }
            if (sOpenCapture) {
                builder.addInterceptor(new LogcatInterceptor());
            }
            sClient = builder.build();
        }
        return sClient;
    }

    /**
     * 签名返回的非空字符串作为新的请求地址; 签名对 headers 的修改写回请求
     */
    private static Request sign(ISignature signature, Request request) {
        Map<String, String> headers = new HashMap<>();
        for (String name : request.headers().names()) {
            headers.put(name, request.header(name));
        }
        String signed = signature.signature(request.url().toString(), headers, request.method());
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        if (signed != null && !signed.isEmpty() && HttpUrl.parse(signed) != null) {
            builder.url(signed);
        }
        return builder.build();
    }
}
