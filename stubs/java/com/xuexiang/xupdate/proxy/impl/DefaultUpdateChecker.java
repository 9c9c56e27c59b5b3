// Stand-in for XUpdate (library not served): sends the version check through the app's http service (get or post) and
// hands the answer to the UpdateManager; before/after hooks and "no new version" for subclasses.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;

public class DefaultUpdateChecker {

    public void onBeforeCheck() {
    }

    public void checkVersion(boolean isGet, String url, Map<String, Object> params, UpdateManager updateManager) {
        onBeforeCheck();
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onAfterCheck();
                updateManager.parseJson(result);
            }

            @Override
            public void onError(Throwable throwable) {
                onAfterCheck();
                XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NET_REQUEST, throwable.getMessage(), throwable));
            }
        };
        if (isGet) {
            updateManager.getIUpdateHttpService().asyncGet(url, params, callback);
        } else {
            updateManager.getIUpdateHttpService().asyncPost(url, params, callback);
        }
    }

    public void onAfterCheck() {
    }

    public void noNewVersion(Throwable throwable) {
        XUpdate.onUpdateError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已经是最新版本了", throwable));
    }
}
