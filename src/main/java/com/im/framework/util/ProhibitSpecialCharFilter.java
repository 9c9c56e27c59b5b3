/*
 * Admits only ASCII letters and digits and caps the field at maxLength characters, cutting an
 * insertion down to what still fits.
 */
package com.im.framework.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProhibitSpecialCharFilter implements InputFilter {

    String speChat = "[0-9a-zA-Z]+";
    int maxLength=0;
    Pattern pattern = Pattern.compile(speChat);

    public ProhibitSpecialCharFilter(int maxLength) {
        this.maxLength=maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher matcher = pattern.matcher(source.toString());
        // The whole inserted text must match, so a paste holding one symbol is rejected entirely.
        if (!matcher.matches()) {//表示禁止输入
            return "";
        } else {
            // Room left once the replaced range is removed. For example, maxLength 10, dest length
            // 8, typing "abcd" gives keep 2, so only "ab" is inserted.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }

    }
}
