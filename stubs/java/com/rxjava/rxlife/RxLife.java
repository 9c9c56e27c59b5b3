// Stand-in for RxLife (library not served): binds an Observable/Flowable subscription to a
// Scope, which gets the Disposable and disposes it when the scope ends.
package com.rxjava.rxlife;

public class RxLife {

    public static <T> RxConverter<T> as(Scope scope) {
        return new RxConverter<>(scope, false);
    }

    /** 同 as, 另在主线程回调 */
    public static <T> RxConverter<T> asOnMain(Scope scope) {
        return new RxConverter<>(scope, true);
    }
}
