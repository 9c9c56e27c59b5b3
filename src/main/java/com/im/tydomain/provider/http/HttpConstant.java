/*
 * Holds string constants for the HTTP schemes and one mutable static flag that decides which
 * scheme getProtocol returns.
 */
package com.im.tydomain.provider.http;

public class HttpConstant {
    public static final String REPORT_HOST = "http://report.example:81/";
    public static final String SUBMIT_KEY = "YOUR_SUBMIT_KEY";
    public static final String HTTP = "http";
    public static final String HTTPS = "https";
    /**
     * Defaults to true, so getProtocol returns "https" until setIsHttps(false) is called; being
     * static, the flag is shared by every caller.
     */
    private static boolean isHttps = true;

    public static boolean isIsHttps() {
        return isHttps;
    }

    public static void setIsHttps(boolean isHttps) {
        HttpConstant.isHttps = isHttps;
    }

    public static String getProtocol() {
        return isIsHttps() ? HTTPS : HTTP;
    }
}
