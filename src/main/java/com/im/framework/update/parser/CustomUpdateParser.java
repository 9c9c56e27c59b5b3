/*
 * Turns the update-check JSON into an UpdateEntity. It reads a CheckInfo and takes its latest
 * package, then reports an update only when that package passes the version comparison and its
 * status names a known update kind. Both parseJson overloads go through the same getParseResult.
 * isAsyncParser returns false, which tells the caller to use the single-argument form.
 */
package com.im.framework.update.parser;

import android.text.TextUtils;

import com.im.framework.update.bean.CheckInfo;
import com.im.framework.update.bean.PkgInfo;
import com.im.framework.util.AppUtils;
import com.im.framework.util.VersionUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import rxhttp.wrapper.utils.GsonUtil;
import rxhttp.wrapper.utils.LogUtil;

/**
 * 自定义JSON解析
 */
public class CustomUpdateParser implements IUpdateParser {
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * Starts from an entity with hasUpdate false and returns it early when the JSON does not map,
     * has no latest package, fails the version check or has an empty status, so missing data means
     * no update.
     */
    private UpdateEntity getParseResult(String json) {
        LogUtil.log("===getParseResult==" + json + "----" + AppUtils.getVersionName());
        CheckInfo checkInfo = GsonUtil.getObject(json, CheckInfo.class);
        UpdateEntity updateEntity = new UpdateEntity();
        updateEntity.setHasUpdate(false);
        if (checkInfo == null) return updateEntity;
        PkgInfo pkgInfo = checkInfo.getLatest();
        // Only a positive compare of the latest version against the installed version name goes on
        // to the status check; a result of zero or below returns the no-update entity.
        if (pkgInfo == null || VersionUtil.compare(pkgInfo.getVersion(), AppUtils.getVersionName()) <= 0)
            return updateEntity;
        //是否需要强更（是否需要更新）
        String status = pkgInfo.getStatus();
        if (TextUtils.isEmpty(status)) return updateEntity;
        // "available" yields a forced update and "deprecated" an optional one, and both copy the
        // download path, message and version. "obsolete" and any unlisted status leave hasUpdate
        // false.
        switch (status) {
            case "obsolete":
                updateEntity.setHasUpdate(false);
                break;
            case "available":
                updateEntity.setHasUpdate(true);
                updateEntity.setForce(true);
                updateEntity.setDownloadUrl(pkgInfo.getPath());
                updateEntity.setUpdateContent(pkgInfo.getMsg());
                updateEntity.setVersionName(pkgInfo.getVersion());
                break;
            case "deprecated":
                updateEntity.setHasUpdate(true);
                updateEntity.setForce(false);
                updateEntity.setDownloadUrl(pkgInfo.getPath());
                updateEntity.setUpdateContent(pkgInfo.getMsg());
                updateEntity.setVersionName(pkgInfo.getVersion());
                break;
        }
        return updateEntity;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // Builds the same result as the synchronous form and hands it to the callback on the
        // calling thread.
        callback.onParseResult(getParseResult(json));
    }

    /**
     * 当前解析判断返回是否走异步解析，默认：false。
     * true：异步解析，实现parseJson(String json, IUpdateParseCallback callback)方法
     * false：同步解析，实现parseJson(String json)方法
     */
    @Override
    public boolean isAsyncParser() {
        return false;
    }
}
