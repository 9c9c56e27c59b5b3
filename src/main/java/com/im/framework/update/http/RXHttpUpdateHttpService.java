/*
 * Supplies the update library with network access through RxHttp. asyncGet and asyncPost send a
 * request with stringified parameters and return the body as a String, observed on the Android
 * main thread. download writes a file to a path and reports start, progress and the finished file
 * to its callback. The latest request and download subscriptions are kept in fields, and
 * cancelDownload disposes only the one stored by the most recent download call.
 */
package com.im.framework.update.http;

import capture.utils.SchedulersUtils;

import com.im.framework.base.http.BaseHttpApi;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Progress;

/**
 * 基于RxHttp的更新下载网络请求实现
 */
public class RXHttpUpdateHttpService implements IUpdateHttpService {

    private final boolean mIsPostJson;
    private Disposable postDisposable;
    private Disposable downloadDisposable;

    /**
     * Defaults to not posting JSON.
     */
    public RXHttpUpdateHttpService() {
        this(false);
    }

    public RXHttpUpdateHttpService(boolean isPostJson) {
        mIsPostJson = isPostJson;
    }

    /**
     * 异步GET请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        // Builds the GET through BaseHttpApi.getApi, adds the converted parameters and parses the
        // response as a String. Work runs on the SchedulersUtils scheduler, and success and error
        // go straight to the callback on the main thread.
        postDisposable = new BaseHttpApi().getApi(RxHttp.get(url))
                .add(transform(params))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onError);
    }

    /**
     * 异步POST请求
     *
     * @param url
     * @param params
     * @param callBack
     */
    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {
        // Same chain as asyncGet, but built with RxHttp.postJson so the parameters go in a JSON
        // body.
        postDisposable = new BaseHttpApi().getApi(RxHttp.postJson(url))
                .add(transform(params))
                .asResponse(String.class)
                .subscribeOn(SchedulersUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onError);
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {//根据Url开始下载
        // asDownloadProgress writes to path as given and emits Progress items, which are switched
        // to the main thread before doOnNext sees them.
        downloadDisposable = RxHttp.get(url)
                .asDownloadProgress(path)//下载
                // 监听下载进度，在主线程回调
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(progress -> {
                    // The fraction done is currentSize divided by totalSize as a float, so 5 MB of
                    // 20 MB gives 0.25; the total is passed along unchanged.
                    callback.onProgress((float) progress.getCurrentSize() / progress.getTotalSize(), progress.getTotalSize());
                })
                // 仅最后一次回调
                .filter(Progress::isCompleted)
                .map(Progress::getResult)
                // 监听订阅成功或失败事件,订阅成功后，会收到进度及结果事件
                .subscribe(s -> {
                            // After filter and map, only the completed Progress reaches here, and
                            // its result is the saved file path wrapped in a File.
                            callback.onSuccess(new File(s));
                        },
                        callback::onError,
                        () -> {
                        },
                        disposable -> {
                            // The onSubscribe handler runs once when the download subscription
                            // begins, before any progress event, so onStart precedes onProgress.
                            callback.onStart();
                        });
    }

    @Override
    public void cancelDownload(String url) {
        // Disposing stops the download chain, so no further progress or result callbacks arrive;
        // the url argument is not consulted, and whichever download started last is the one
        // cancelled.
        downloadDisposable.dispose();
    }

    /**
     * 参数转换
     *
     * @param params
     * @return
     */
    private Map<String, String> transform(Map<String, Object> params) {
        // TreeMap keeps keys sorted, so parameters are added in alphabetical key order; each value
        // becomes its toString() form, so 12 becomes "12".
        Map<String, String> map = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            map.put(entry.getKey(), entry.getValue().toString());
        }
        return map;
    }
}
