/*
 * Maps throwables to RxException through one handler registered in a static field.
 */
package com.im.framework.rxjava.exception;

public final class RxExceptionHandler {

    private static IExceptionHandler sIExceptionHandler;

    public static void setExceptionHandler(IExceptionHandler exceptionHandler) {
        sIExceptionHandler = exceptionHandler;
    }

    public static RxException handleException(Throwable e) {
        if (sIExceptionHandler != null) {
            return sIExceptionHandler.handleException(e);
        } else {
            // With no handler registered, the error is wrapped with code -1.
            return new RxException(e, -1);
        }
    }
}
