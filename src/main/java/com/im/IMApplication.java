package com.im;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.dordabex.im.BuildConfig;
import com.dordabex.im.R;
import com.im.framework.Framework;
import com.im.framework.manager.BigResManager;
import com.im.framework.manager.InitDataManager;
import com.im.framework.manager.PushMessageManager;
import com.im.framework.proxy.IMproxy;
import com.im.imfunction.RongYunClient;
import com.im.imfunction.provider.IMInfoProvider;

import java.util.Collections;

/**
 * The application: sets up the framework, then the SDKs that wait for the privacy agreement.
 */
public class IMApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        boolean mainProcess = getPackageName().equals(getProcessName(this));
        Framework.getFramework().initFramework(this, mainProcess, BuildConfig.ENV_DEVELOP);
        if (!mainProcess) {
            return;
        }
        IMproxy.init(RongYunClient.getInstance());
        BigResManager.getInstance().init(this, Collections.singletonList(R.drawable.me_bg));
        initThirdSdk(this);
    }

    /**
     * IM, its user info and receive listeners and the captcha id start only once the user agreed
     * to the privacy policy (InitDataManager's flag); the login screen calls this again after the
     * agreement.
     */
    public static void initThirdSdk(Application application) {
        if (!InitDataManager.checkInitThirdSdkInit()) {
            return;
        }
        InitDataManager.initIM();
        new IMInfoProvider().init(application);
        PushMessageManager.getInstance().addOnReceiveMessageListener();
        InitDataManager.initJIYAN();
    }

    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
