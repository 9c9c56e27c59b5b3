/*
 * Immutable description of a failed list request: code, message and which kind of load failed.
 */
package com.im.bean;

/**
 * 列表请求失败的信息
 */
public class ErrorBean {

    private final int code;
    private final String errorMsg;
    /** 1 刷新，2 加载更多 */
    private final int type;

    /**
     * There is no check on type; values other than 1 or 2 are stored as given.
     */
    public ErrorBean(int code, String errorMsg, int type) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getType() {
        return type;
    }
}
