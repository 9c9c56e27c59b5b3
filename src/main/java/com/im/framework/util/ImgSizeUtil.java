/*
 * Builds resize urls by appending an image-process query that asks for a fill resize to a width
 * and height. The overloads take pixels, dp converted through a context, or a view's current size,
 * and all return an empty string for empty input.
 */
package com.im.framework.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

public class ImgSizeUtil {
    public static String getImgSizeUrl(String url, int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains(".gif")) {
            return url;
        }
        String widthSuffix = "w_" + w;
        String heightSuffix = "h_" + h;
        String sizeSuffix = "x-image-process=image/resize,m_fill,";
        String suffix = sizeSuffix.concat(widthSuffix).concat(",").concat(heightSuffix);
        // Example: "a.jpg?v=2" at 200 by 100 becomes
        // "a.jpg?v=2&x-image-process=image/resize,m_fill,w_200,h_100"; a url with no "?" gets the
        // query after a "?".
        if (url.contains("?")) {
            return url.concat("&").concat(suffix);
        }
        return url.concat("?").concat(suffix);
    }

    public static String getImgSizeUrl(Context context, String url, int w, int h) {
        if (context == null || TextUtils.isEmpty(url)) {
            return "";
        }
        return getImgSizeUrl(url, dp2px(context, w), dp2px(context, h));
    }

    public static String getImgSizeUrl(String url, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return "";
        }
        return getImgSizeUrl(url, imageView.getWidth(), imageView.getHeight());
    }

    private static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 50 dp at density 2.75 is 137.5, plus 0.5, which truncates
        // to 138.
        return (int) (dpValue * scale + 0.5f);
    }
}
