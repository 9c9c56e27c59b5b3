// Stand-in for RxLife's ObservableLife (library not served): an Observable whose subscription
// is handed to the Scope (onScopeStart) so the scope's end disposes it.
package com.rxjava.rxlife;

import io.reactivex.Observable;
import io.reactivex.Observer;

public class ObservableLife<T> {

    private final Observable<T> upstream;
    private final Scope scope;

    ObservableLife(Observable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public void subscribe(Observer<? super T> observer) {
        // BaseObserver() 没有 owner 时 scope 为 null: 不绑定
        if (scope == null) {
            upstream.subscribe(observer);
        } else {
            upstream.doOnSubscribe(scope::onScopeStart).subscribe(observer);
        }
    }
}
