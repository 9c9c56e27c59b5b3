/*
 * Provides a shared InputFilter array for password fields.
 */
package com.im.framework.util;

import android.text.InputFilter;

/**
 * 输入框过滤器
 */
public class InputFilterUtils {

    /**
     * 密码: 只能输入字母和数字, 最多16位
     */
    public static InputFilter[] password = new InputFilter[]{
            (source, start, end, dest, dstart, dend) -> {
                // Only ASCII letters and digits are kept. For example, pasting "ab_1" inserts
                // "ab1". Android applies the filters in array order, so the LengthFilter limit of
                // 16 then acts on the filtered text.
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                        sb.append(c);
                    }
                }
                // 全部合法时返回 null, 保留原输入
                return sb.length() == end - start ? null : sb.toString();
            },
            new InputFilter.LengthFilter(16)
    };
}
