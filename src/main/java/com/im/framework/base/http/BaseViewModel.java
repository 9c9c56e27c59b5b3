/*
 * Collects every Disposable started in this scope and disposes them all together when the
 * ViewModel is cleared, so pending requests end with it.
 */
package com.im.framework.base.http;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel 基类, 同时是请求的作用域: 页面销毁(onCleared)时取消所有未完成的请求
 */
public class BaseViewModel extends AndroidViewModel implements Scope {

    /**
     * Created on the first onScopeStart, so a ViewModel that never starts a request allocates
     * none, and onCleared must null-check it.
     */
    private CompositeDisposable mDisposables;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onScopeStart(Disposable d) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(d);
    }

    @Override
    public void onScopeEnd() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
