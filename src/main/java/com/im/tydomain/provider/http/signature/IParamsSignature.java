package com.im.tydomain.provider.http.signature;

import java.util.Map;

/**
 * Signs the parameters of a request to the domain service; returns the parameters to send.
 */
public interface IParamsSignature {
    Map<String, String> signature(Map<String, String> params);
}
