/*
 * Converts Chinese characters to pinyin one character at a time through ICU's Transliterator,
 * leaving every other character as it is. It builds the full pinyin, the initials and an A-Z index
 * letter on top of that conversion. A single transliterator is created lazily and shared under a
 * class lock.
 */
package com.im.framework.util;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音(系统 ICU 的 Han-Latin 转写, Android 10 起可用; 更早的系统汉字原样保留), 用于按拼音排序和索引字母
 */
public class PinYinStringHelper {

    /**
     * Created on first use and guarded by the synchronized toPinyin.
     */
    private static Transliterator transliterator;

    private static synchronized String toPinyin(String text) {
        // Below Android 10, text is returned unchanged, so Han characters stay in the output.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (transliterator == null) {
            // "Han-Latin" gives pinyin with tone marks; "Latin-ASCII" then strips them to plain
            // letters.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text);
    }

    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * 全拼, 小写无空格; 非汉字原样保留. 如 "张三abc" -> "zhangsanabc"
     */
    public static String getPingYin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each Han character is converted separately, then trimmed and lowercased, so there
            // are no spaces between syllables.
            sb.append(isHan(c) ? toPinyin(String.valueOf(c)).trim().toLowerCase(Locale.ROOT) : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 每个汉字拼音的首字母; 非汉字原样保留. 如 "张三" -> "zs"
     */
    public static String getPinYinHeadChar(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isHan(c)) {
                String py = toPinyin(String.valueOf(c)).trim().toLowerCase(Locale.ROOT);
                // If the conversion comes back empty, the character itself is used instead of an
                // initial.
                sb.append(py.isEmpty() ? c : py.charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 索引字母: 首字(拼音)的大写字母 A-Z, 其它为 "#"
     */
    public static String getAlpha(String text) {
        String py = getPingYin(text);
        if (py.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(py.charAt(0));
        // For example, on Android 10 or later "张三" gives "zhangsan", so the letter is "Z". "1abc"
        // gives "#". Below Android 10 a Han first character is not in A-Z, so it gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
