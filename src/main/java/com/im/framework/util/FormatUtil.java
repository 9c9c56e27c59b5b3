/*
 * A password check against a fixed regular expression.
 */
package com.im.framework.util;

import android.text.TextUtils;

/**
 * 格式校验
 */
public class FormatUtil {

    /**
     * 密码: 6-16位字母或数字
     */
    public static boolean checkPassword(String password) {
        // The empty check runs first, so a null password returns false instead of reaching
        // matches.
        return !TextUtils.isEmpty(password) && password.matches("[A-Za-z0-9]{6,16}");
    }
}
