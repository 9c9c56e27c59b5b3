/*
 * Holds relative endpoint paths as constants, which are implicitly public, static and final.
 */
package com.im.tydomain.provider.http;

public interface ApiService {
    String PING = "ping";
    String REQUEST_DOMAIN = "domains/v1/pull";
    String REPORT_DOMAIN = "domains/reportDomain";

}
