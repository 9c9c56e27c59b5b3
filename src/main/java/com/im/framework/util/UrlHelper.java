/*
 * Recognizes image URLs that carry secret and extend query parameters. It splits such a URL into
 * its base address and those two values, packaged as a LoaderUrl.
 */
package com.im.framework.util;

import android.text.TextUtils;

import com.scorenet.sncomponent.loglib.Logan;

public class UrlHelper {

    private static final String TAG = "UrlHelper";

    public static boolean isSecretImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // This is a plain substring test, so the keys may appear anywhere in the URL, not only as
        // query parameters.
        return url.contains("secret=") && url.contains("extend=");
    }

    public static LoaderUrl getLoaderUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String[] urlSplits = url.split("[?]");
        if (urlSplits.length <= 1) {
            return null;
        }
        String imageUrl = urlSplits[0];
        String strParam = urlSplits[1];
        Logan.d(TAG, "url:" + imageUrl + "\nparam:" + strParam);
        int secret = 0;
        String extend = "";
        // Parameters without a recognized key are skipped, and a repeated key keeps its last
        // value.
        String[] strParamSplits = strParam.split("[&]");
        for (String strSplit : strParamSplits) {
            Logan.d(TAG, "strSplit:" + strSplit);
            // The limit of -1 keeps a trailing empty value, so "extend=" yields an empty extend
            // string.
            String[] strings = strSplit.split("[=]", -1);
            if (strings[0].equals("secret")) {
                // An empty or non-numeric value reads as 0, as a missing key does.
                secret = StringParser.toInt(strings[1]);
            } else if (strings[0].equals("extend")) {
                extend = strings[1];
            }
        }
        Logan.d(TAG, "secret:" + secret + "  extend:" + extend);
        LoaderUrl imageLoader = new LoaderUrl(imageUrl, secret, extend);
        return imageLoader;
    }

}
