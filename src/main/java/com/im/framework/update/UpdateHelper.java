/*
 * Configures the XUpdate library once, runs version checks against the server's upgrade endpoint,
 * and limits how often an update prompt may return after the user cancels it. initManager must run
 * before update, because it installs the HTTP service and the failure listener that later checks
 * rely on. Each call to update builds a fresh UpdateManager, and the from value decides whether a
 * loading dialog and a "latest version" toast appear. The cancel count and the last-prompt time
 * live in MMKV under keys from getSPKey, so each combination of download URL, channel and version
 * name is limited separately.
 */
package com.im.framework.update;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.im.framework.base.http.BaseHttpApi;
import com.im.framework.dialog.LoadingDialog;
import com.im.framework.event.CommonMessageEvent;
import com.im.framework.update.http.RXHttpUpdateHttpService;
import com.im.framework.update.parser.CustomUpdateParser;
import com.im.framework.update.parser.CustomUpdatePrompter;
import com.im.framework.util.AppUtils;
import com.im.framework.util.MmkvUtils;
import com.im.framework.util.ToastUtils;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import org.devio.hi.library.util.AppGlobals;
import org.greenrobot.eventbus.EventBus;

/**
 * 更新帮助类
 */
public class UpdateHelper {

    /**
     * 从设置界面点击检查更新
     */
    public static final int FROM_SETING = 0;

    /**
     * 从首页检查更新
     */
    public static final int FROM_HOME = 1;

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile UpdateHelper mInstance = null;
    private Context mContext;
    private InputMethodManager imm;
    private LoadingDialog mLoadingDialog;

    /**
     * Creates the shared instance lazily. The second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static UpdateHelper getInstance() {
        if (mInstance == null) {
            synchronized (UpdateHelper.class) {
                if (mInstance == null) {
                    mInstance = new UpdateHelper();
                }
            }
        }
        return mInstance;
    }

    private UpdateHelper() {

    }


    public void initManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity that was
        // passed in.
        this.mContext = context.getApplicationContext();
        //初始化Xupdate更新
        XUpdate.get()
                .debug(true)
                .isWifiOnly(false)                                               //不限于只在wifi下检查版本更新
                .isGet(false)                                                       //使用post请求检查版本
                .isAutoMode(false)                                               //默认设置非自动模式，可根据具体使用配置
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {     //设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                        error.printStackTrace();
                        error.getCode();
                    }
                })
                .supportSilentInstall(false)                                    //不支持静默安装
                .setIUpdateHttpService(new RXHttpUpdateHttpService())           //这个必须设置！实现网络请求功能。
                .init(AppGlobals.INSTANCE.get());

    }


    /**
     * Starts one version check. The request sends channel, type and the app's version name to the
     * upgrade endpoint. CustomUpdateParser turns the reply into an update entity, and
     * CustomUpdatePrompter, built with the same from value, handles the prompt.
     */
    public void update(Context context, int from) {

        LoadingDialog dialog = null;
        if (from == FROM_SETING) {
            // The dialog exists only for the settings path. Every callback that touches
            // the dialog checks the same condition, so the home path never uses it.
            dialog = new LoadingDialog(context);
        }
        // Copied into a final local so the anonymous checker below can capture it. It stays null
        // on the home path.
        final LoadingDialog loadingDialog = dialog;
        UpdateManager build = XUpdate.newBuild(context)
                .updateUrl(BaseHttpApi.getBaseUrl() + "/app/check/upgrade")
                .param("channel", AppUtils.getIMChannel())
                .param("type", 1)
                .param("version", AppUtils.getVersionName())
                .updateParser(new CustomUpdateParser())
                .updateChecker(new DefaultUpdateChecker() {
                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                        if (from == FROM_SETING) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfterCheck() {
                        super.onAfterCheck();
                        if (from == FROM_SETING) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void noNewVersion(Throwable throwable) {
                        super.noNewVersion(throwable);
                        // Posted on every "no new version" result, whatever the caller; kept
                        // (sticky) for the me tab, which may start listening after the check.
                        EventBus.getDefault().postSticky(new CommonMessageEvent<>(2018, false));
                        if (from == FROM_SETING) {
                            ToastUtils.showCenter(context, "当前已是最新版本");
                        }
                    }
                })
                .updatePrompter(new CustomUpdatePrompter(context, from))
                .build();
        // Asks the manager to cancel any running download before update() starts the check through
        // the callbacks above.
        build.cancelDownload();
        build.update();

    }




    /**
     * 当前是否允许弹出更新弹窗
     */
    public boolean enableTPopDialog(UpdateEntity pkgInfo) {
        // A null entity never allows the prompt. Otherwise the first two cancels still allow it,
        // since a count of 0 or 1 returns true.
        if (pkgInfo == null) {
            return false;
        }

        //小于最大点击拦截次数 2 次
        if (getClickCancelCount(pkgInfo) < 2) {
            return true;
        } else {
            //判断拦截 3天 后的时间
            long now = System.currentTimeMillis();
            // The stored time defaults to 0, so the first call after the second cancel always
            // passes the 3-day test and records the current time.
            long l = MmkvUtils.getLong(getSPKey(pkgInfo) + "pop_dialog", 0);
            // 3 days is 259,200,000 ms, which fits in an int, so the product does not overflow.
            // For example, with the last prompt at time T, a call at T + 2 days returns false, and
            // a call at T + 3 days + 1 ms returns true and becomes the new T.
            if (now - l > 3 * 24 * 60 * 60 * 1000) {
                // Recording now restarts the window, so after two cancels this method returns true
                // at most once every 3 days.
                setLastPopDialogTime(pkgInfo, now);
                return true;
            } else {
                return false;
            }
        }
    }

    //记录取消更新次数
    public void recordCancelCount(UpdateEntity pkgInfo) {

        if (pkgInfo == null) {
            return;
        }
        // The count starts from 0 when nothing is stored, so the first cancel stores 1 and the
        // second stores 2. At 2, enableTPopDialog switches to the time check.
        saveClickCancelCount(pkgInfo, getClickCancelCount(pkgInfo) + 1);
    }


    public void saveClickCancelCount(UpdateEntity pkgInfo, int count) {
        // Negative counts are stored as 0, so the counter can be reset but never goes below zero.
        if (count < 0) {
            count = 0;
        }
        // The key is the entity's prefix plus "available". The same prefix plus "pop_dialog" holds
        // the last prompt time.
        MmkvUtils.put(getSPKey(pkgInfo) + "available", count);
    }

    public int getClickCancelCount(UpdateEntity pkgInfo) {
        return MmkvUtils.getInt(getSPKey(pkgInfo) + "available", 0);
    }

    //保存最后的 弹窗的时间
    public void setLastPopDialogTime(UpdateEntity pkgInfo, long last_time) {
        if (pkgInfo == null) {
            return;
        }
        MmkvUtils.put(getSPKey(pkgInfo) + "pop_dialog", last_time);
    }


    /**
     * 获取保存统计次数，记录最后一次弹窗时间 的key。
     */
    public String getSPKey(UpdateEntity pkgInfo) {
        // Joining the download URL, the channel and the version name gives one key prefix per
        // release and channel. If building it throws, for example on a null entity, the exception
        // is logged and an empty prefix is returned.
        try {
            String finalStr = pkgInfo.getDownloadUrl() + AppUtils.getIMChannel() + pkgInfo.getVersionName();
            return finalStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
