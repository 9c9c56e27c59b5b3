package com.im.framework.rxjava.exception;

/**
 * A stream error with an error code.
 */
public class RxException extends Exception {
    private final int code;

    public RxException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
