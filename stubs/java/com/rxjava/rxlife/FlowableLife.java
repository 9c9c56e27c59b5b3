// Stand-in for RxLife's FlowableLife (library not served): a Flowable whose subscription is
// handed to the Scope (onScopeStart) so the scope's end disposes it.
package com.rxjava.rxlife;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FlowableLife<T> {

    private final Flowable<T> upstream;
    private final Scope scope;

    FlowableLife(Flowable<T> upstream, Scope scope) {
        this.upstream = upstream;
        this.scope = scope;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        Disposable disposable = upstream.subscribe(onNext, onError);
        if (scope != null) {
            scope.onScopeStart(disposable);
        }
        return disposable;
    }
}
