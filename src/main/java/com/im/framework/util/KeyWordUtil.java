/*
 * Wraps text in a SpannableString and colors every match of the keyword, ignoring case.
 */
package com.im.framework.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 搜索关键字高亮
 */
public class KeyWordUtil {

    /**
     * 把 text 中所有的 keyword(不分大小写)标成 color
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        // A null text becomes an empty spannable rather than throwing.
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return s;
        }
        // Both strings are lowercased with Locale.ROOT, and the match positions are used directly
        // as span offsets in the original text.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            s.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so matches never overlap. For
            // example, "aaa" with "aa" gets one span, over 0 to 2.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return s;
    }
}
