/*
 * Turns any Throwable into an RxException for RxExceptionHandler to return.
 */
package com.im.framework.rxjava.exception;

public interface IExceptionHandler {
    RxException handleException(Throwable e);
}
