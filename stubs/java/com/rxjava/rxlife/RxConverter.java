// Stand-in for RxLife's RxConverter (library not served): turns an Observable/Flowable into its
// scope-bound form.
package com.rxjava.rxlife;

import io.reactivex.Flowable;
import io.reactivex.FlowableConverter;
import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>, FlowableConverter<T, FlowableLife<T>> {

    private final Scope scope;
    private final boolean onMain;

    RxConverter(Scope scope, boolean onMain) {
        this.scope = scope;
        this.onMain = onMain;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream, scope);
    }

    @Override
    public FlowableLife<T> apply(Flowable<T> upstream) {
        return new FlowableLife<>(onMain ? upstream.observeOn(AndroidSchedulers.mainThread()) : upstream, scope);
    }
}
