/*
 * Base RxJava observer that hands each emitted item to onSuccess and turns any failure into either
 * a forced logout or an onFailed callback. Exceptions thrown by onSuccess are caught in onNext and
 * sent to onError, so subclasses see them through onFailed as well. onError is final, so
 * subclasses change failure handling only by overriding onFailed, which does nothing by default.
 */
package com.im.framework.base.http;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.im.framework.manager.LoginManager;
import com.im.framework.util.StringUtil;
import com.im.framework.util.ToastUtils;
import com.rxjava.rxlife.Scope;
import com.scorenet.sncomponent.loglib.Logan;

import io.reactivex.observers.DisposableObserver;

import org.devio.hi.library.util.AppGlobals;

import rxhttp.wrapper.entity.ErrorInfo;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    /**
     * Scope supplied by the caller; it stays null when the no-argument constructor is used.
     */
    protected Scope owner;
    public BaseObserver(Scope owner) {
        this.owner = owner;
    }
    private static final String TAG = "RxLog";

    public BaseObserver() {

    }

    public Scope getOwner() {
        return owner;
    }


    @Override
    protected void onStart() {
        Logan.e(TAG, "-->Subscriber is onStart");
    }

    @Override
    public void onComplete() {
        Logan.e(TAG, "-->Subscriber is Complete");
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Throwable throwable) {
            onError(throwable);
        }
    }

    @Override
    public final void onError(Throwable error) {
        try {
            ErrorInfo e = new ErrorInfo(error);
            // These four error codes are treated as an expired or displaced session. A toast is
            // posted to the main thread, the user is logged out, and the entry activity is started
            // in a new, cleared task. onFailed is then not called.
            if("112003".equals(e.getErrorCode())|| "9002".equals(e.getErrorCode())
                    || "9529".equals(e.getErrorCode())|| "9530".equals(e.getErrorCode())){
                new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast("登录过期或挤出,请重新登录"));
                LoginManager.logout();
                // 登录失效，清空任务栈并重新启动入口页面
                Intent intent = new Intent("com.example.test.ACTION_START");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppGlobals.INSTANCE.get().startActivity(intent);
                return;
            }
            // Any other error is passed on as an int code plus message; if anything in this block
            // throws, the original error's message is only logged.
            onFailed(StringUtil.toInt(e.getErrorCode()), e.getErrorMsg());
        } catch (Exception e) {
            if (error != null && error.getMessage() != null && !error.getMessage().isEmpty()) {
                Log.e("BaseObserver", error.getMessage());
            }
        }
    }

    public void onFailed(int code, String msg) {

    }
}
