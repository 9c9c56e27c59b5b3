/*
 * Runs application startup as a lazily created singleton. initFramework first sets up toasts, MMKV
 * storage, the AppGlobals holder and the environment mode in every process. Only in the main
 * process does it post a task to the main looper, 600 ms later, that starts logging, the update,
 * window and toast helpers, networking and the remaining InitDataManager setups. initNetWork
 * configures RxHttp's global defaults: debug and capture flags derived from release mode, a domain
 * interceptor, a request signer delegating to CDNSignature, an SSO handler, and a default domain
 * whose base URL comes from BaseHttpApi.
 */
package com.im.framework;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.Toaster;
import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.domain.DomainProviderInterceptor;
import com.im.framework.manager.InitDataManager;
import com.im.framework.manager.WindowHelper;
import com.im.framework.update.UpdateHelper;
import com.im.framework.util.DebugUtils;
import com.im.framework.util.ToastUtils;
import com.im.tydomain.provider.cdn.CDNSignature;
import com.scorenet.sncomponent.loglib.Logan;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import org.devio.hi.library.util.AppGlobals;

import rxhttp.DefaultConfig;
import rxhttp.RxHttp;
import rxhttp.wrapper.parse.SSOHandle;
import rxhttp.wrapper.utils.ISignature;
import rxhttp.wrapper.utils.LogUtil;

public class Framework {

    /**
     * volatile so the double-checked locking in getFramework publishes a fully constructed
     * instance to other threads.
     */
    private static volatile Framework mFramework;

    private Framework() {
    }

    public static Framework getFramework() {
        // The first check skips the lock once the instance exists. The second check, made under
        // the lock, stops two threads that both saw null from each creating an instance.
        if (mFramework == null) {
            synchronized (Framework.class) {
                if (mFramework == null) {
                    mFramework = new Framework();
                }
            }
        }
        return mFramework;
    }



    /**
     * app 启动初始化
     *
     * @param mContext    上下文
     * @param mainProcess 是否是主进程，非主进程只做基础初始化
     * @param envDevelop  当前环境模式
     */
    public void initFramework(Application mContext, boolean mainProcess, Integer envDevelop) {
        Toaster.init(mContext);
        MMKV.initialize(mContext);
        AppGlobals.INSTANCE.init(mContext);
        // Set before the process check, so DebugUtils.isReleaseModel, read later in initNetWork,
        // already reflects envDevelop.
        DebugUtils.setCurrentEnvModel(envDevelop);

        // Secondary processes stop here with only the basic setup above; networking and the
        // helpers below are never configured for them.
        if (!mainProcess) {
            return;
        }
        //第三方库初始化
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Logan.init(true,0, new String[]{"zongsuan"});
            UpdateHelper.getInstance().initManager(AppGlobals.INSTANCE.get());

            DebugUtils.setEnvLog(false);

            WindowHelper.getInstance().initWindow(mContext);

            ToastUtils.init(mContext);
            initNetWork(mContext);
            InitDataManager.initUmeng();
            InitDataManager.initZxing(mContext);
        }, 600);

    }



    private void initNetWork(Application application) {
        InitDataManager.initDomainProvider(application);
        // Debug logging and capture are on in every mode except release.
        RxHttp.setDebug(!DebugUtils.isReleaseModel());
        DefaultConfig.setOpenCapture(!DebugUtils.isReleaseModel());
        DefaultConfig.setDomainProviderInterceptor(new DomainProviderInterceptor());
        // Each request's signature is computed by CDNSignature from its uri, headers and method;
        // the two log lines bracket that call.
        DefaultConfig.setSignature(new ISignature() {
            @Override
            public String signature(String uri, Map<String, String> headers, String method) {
                LogUtil.log("--------->signature start:" + uri);
                String sign = CDNSignature.getInstance().autoSignature(uri, headers, method);
                LogUtil.log("--------->signature end:" + sign);
                return sign;
            }
        });

        DefaultConfig.setSsoHandle(new SSOHandle() {
            @Override
            public void onHandler(String url) {
            }
        });


        // The base URL is supplied through this callback from BaseHttpApi.getBaseUrl rather than
        // as a fixed string; getUpdateURL returns an empty string.
        RxHttp.setDefaultDomain(new DefaultConfig.DefaultDomain() {

            @Override
            public String getBaseURL() {
                return BaseHttpApi.getBaseUrl();
            }

            @Override
            public String getUpdateURL() {
                return "";
            }
        });
    }


}
