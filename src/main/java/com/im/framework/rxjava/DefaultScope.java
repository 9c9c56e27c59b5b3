/*
 * Collects the disposables started inside an rxlife scope and disposes all of them together when
 * the scope ends.
 */
package com.im.framework.rxjava;

import com.rxjava.rxlife.Scope;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DefaultScope implements Scope {

    private CompositeDisposable mDisposables;

    @Override
    public void onScopeStart(Disposable d) {
        // Created on the first subscription, so a scope that never starts holds nothing and
        // dispose returns early.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(d);
    }

    @Override
    public void onScopeEnd() {
        dispose();
    }

    public void dispose() {

        // Any Throwable from disposal is swallowed, and a second dispose stops at the isDisposed
        // check.
        try {
            if (mDisposables == null) {
                return;
            }

            if (mDisposables.isDisposed()) {
                return;
            }

            mDisposables.dispose();
        } catch (Throwable e) {
        }
    }
}
