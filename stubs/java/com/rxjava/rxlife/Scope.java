// Stand-in for RxLife's Scope (library not served): the owner that collects the subscriptions
// started in it and disposes them when it ends.
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {

    /** 订阅开始, 作用域持有该 Disposable */
    void onScopeStart(Disposable d);

    /** 作用域结束 */
    void onScopeEnd();
}
