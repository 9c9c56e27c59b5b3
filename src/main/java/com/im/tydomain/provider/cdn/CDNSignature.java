/*
 * Signs outgoing urls for hosts the domain SDK has on record. autoSignature looks up the host, and
 * the private md5 helper hashes the string built from path, time, random value and token. One
 * shared instance serves all callers and keeps no state between calls.
 */
package com.im.tydomain.provider.cdn;

import android.net.Uri;
import android.text.TextUtils;

import com.im.tydomain.provider.TYDomainProviderSDK;
import com.im.tydomain.provider.entity.DomainEntity;

import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

/**
 * CDN URL authentication. A request to a known domain that carries a token and sign type "A" gets
 * the query parameter auth_key=timestamp-rand-uid-md5(path-timestamp-rand-uid-token). Any other
 * request is returned unchanged.
 */
public class CDNSignature {

    private static final CDNSignature instance = new CDNSignature();

    public static CDNSignature getInstance() {
        return instance;
    }

    /**
     * Returns the url to request.
     */
    public String autoSignature(String uri, Map<String, String> headers, String method) {
        Uri u = Uri.parse(uri);
        if (u.getHost() == null) {
            return uri;
        }
        DomainEntity domain = TYDomainProviderSDK.findByHost(u.getHost());
        if (domain == null || TextUtils.isEmpty(domain.getToken()) || !"A".equalsIgnoreCase(domain.getSignType())) {
            return uri;
        }
        // A url with no path is signed as "/", so the hashed path always starts with a slash.
        String path = TextUtils.isEmpty(u.getPath()) ? "/" : u.getPath();
        long timestamp = System.currentTimeMillis() / 1000;
        // UUID text has four dashes; removing them leaves 32 hex characters, so the key never
        // gains extra dash-separated parts.
        String rand = UUID.randomUUID().toString().replace("-", "");
        String uid = "0";
        String hash = md5(path + "-" + timestamp + "-" + rand + "-" + uid + "-" + domain.getToken());
        return u.buildUpon().appendQueryParameter("auth_key", timestamp + "-" + rand + "-" + uid + "-" + hash).build().toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and padding to two digits gives 32 lowercase hex characters
                // for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
