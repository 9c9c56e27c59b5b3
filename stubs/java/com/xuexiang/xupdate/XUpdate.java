// Stand-in for XUpdate (library not served): global settings (from init) that every UpdateManager.Builder starts from, and the
// failure listener every error of the flow reaches.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {

    private static final String TAG = "XUpdate";

    private static final XUpdate sInstance = new XUpdate();

    Application mContext;
    boolean mIsDebug;
    boolean mIsWifiOnly;
    boolean mIsGet;
    boolean mIsAutoMode;
    OnUpdateFailureListener mOnUpdateFailureListener;
    IUpdateHttpService mIUpdateHttpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return sInstance;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    /** 是否只在 wifi 下检查版本 */
    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    /** 版本检查用 get(true) 还是 post(false) */
    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** 自动模式: 发现新版本直接下载安装, 不弹提示 */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    /** 静默安装需要系统权限, 这里总是走系统安装界面 */
    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        // The flag is ignored in this stub, unlike XUpdate, which stores it for its installer to
        // use.
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        mContext = application;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public static void onUpdateError(UpdateError error) {
        if (sInstance.mIsDebug) {
            Log.e(TAG, "code:" + error.getCode() + " " + error.getMessage());
        }
        if (sInstance.mOnUpdateFailureListener != null) {
            sInstance.mOnUpdateFailureListener.onFailure(error);
        }
    }
}
