/*
 * Describes an endpoint by a host string, an api string and a map of string parameters.
 */
package com.im.tydomain.provider.customapi;

import java.util.Map;

public interface CustomApi {
    String getHost();

    String getApi();

    Map<String, String> getParams();
}
