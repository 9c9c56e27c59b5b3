// Stand-in for XUpdate (library not served): an error of the check/parse/download flow with its code.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    /** 版本检查请求失败 */
    public static final int CHECK_NET_REQUEST = 2000;
    /** 仅 wifi 下检查, 当前不是 wifi */
    public static final int CHECK_NO_WIFI = 2001;
    /** 已是最新版本 */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** 解析失败 */
    public static final int CHECK_PARSE = 2006;
    /** 下载失败 */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int mCode;

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
