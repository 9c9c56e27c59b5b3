// Stand-in for XUpdate (library not served): one update run: check (through the checker and the app's http service), parse
// (the app's parser), prompt (the app's prompter) and download/install (through the http service).
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class UpdateManager implements IUpdateProxy {

    private final Context mContext;
    private final String mUpdateUrl;
    private final Map<String, Object> mParams;
    private final IUpdateParser mUpdateParser;
    private final DefaultUpdateChecker mUpdateChecker;
    private final IUpdatePrompter mUpdatePrompter;
    private final IUpdateHttpService mHttpService;
    private final boolean mIsGet;
    private final boolean mIsWifiOnly;
    private final boolean mIsAutoMode;
    private String mDownloadingUrl;

    private UpdateManager(Builder builder) {
        XUpdate config = XUpdate.get();
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mParams = builder.params;
        mUpdateParser = builder.updateParser;
        mUpdateChecker = builder.updateChecker != null ? builder.updateChecker : new DefaultUpdateChecker();
        mUpdatePrompter = builder.updatePrompter;
        mHttpService = config.mIUpdateHttpService;
        // In this stub these three flags come only from the global XUpdate settings at build time;
        // the library's Builder can also set them for a single check.
        mIsGet = config.mIsGet;
        mIsWifiOnly = config.mIsWifiOnly;
        mIsAutoMode = config.mIsAutoMode;
    }

    /** 开始版本检查 */
    public void update() {
        if (mIsWifiOnly && !isWifi()) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_WIFI, "当前不是wifi网络", null));
            return;
        }
        mUpdateChecker.checkVersion(mIsGet, mUpdateUrl, mParams, this);
    }

    public IUpdateHttpService getIUpdateHttpService() {
        return mHttpService;
    }

    /** 检查结果交给解析器, 有新版本时提示(自动模式直接下载) */
    public void parseJson(String json) {
        try {
            if (mUpdateParser.isAsyncParser()) {
                mUpdateParser.parseJson(json, this::onParsed);
            } else {
                onParsed(mUpdateParser.parseJson(json));
            }
        } catch (Exception e) {
            XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_PARSE, e.getMessage(), e));
        }
    }

    private void onParsed(UpdateEntity updateEntity) {
        if (updateEntity == null || !updateEntity.isHasUpdate()) {
            mUpdateChecker.noNewVersion(null);
        } else if (mIsAutoMode) {
            startDownload(updateEntity, null);
        } else {
            mUpdatePrompter.showPrompt(updateEntity, this, new PromptEntity());
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /** 下载到缓存目录 xupdate/ 下; 监听为空或 onCompleted 返回 true 时安装 */
    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener listener) {
        String url = updateEntity.getDownloadUrl();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        String path = new File(new File(dir, "xupdate"), fileName).getAbsolutePath();
        mDownloadingUrl = url;
        // This stub downloads straight through the app's http service and shows no notification;
        // XUpdate runs the download in its own download service.
        mHttpService.download(url, path, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onProgress(float progress, long total) {
                if (listener != null) {
                    listener.onProgress(progress, total);
                }
            }

            @Override
            public void onSuccess(File file) {
                mDownloadingUrl = null;
                if (listener == null || listener.onCompleted(file)) {
                    _XUpdate.startInstallApk(mContext, file);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mDownloadingUrl = null;
                XUpdate.onUpdateError(new UpdateError(UpdateError.DOWNLOAD_FAILED, throwable.getMessage(), throwable));
                if (listener != null) {
                    listener.onError(throwable);
                }
            }
        });
    }

    /** 下载在后台线程继续, 完成后照常安装 */
    @Override
    public void backgroundDownload() {
    }

    /** 取消进行中的下载(没有下载时不做任何事) */
    @Override
    public void cancelDownload() {
        if (mDownloadingUrl != null) {
            mHttpService.cancelDownload(mDownloadingUrl);
            mDownloadingUrl = null;
        }
    }

    @SuppressWarnings("deprecation")
    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static class Builder {
        private final Context context;
        private String updateUrl;
        private final Map<String, Object> params = new TreeMap<>();
        private IUpdateParser updateParser;
        private DefaultUpdateChecker updateChecker;
        private IUpdatePrompter updatePrompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updateChecker(DefaultUpdateChecker updateChecker) {
            this.updateChecker = updateChecker;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter updatePrompter) {
            this.updatePrompter = updatePrompter;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
