/*
 * Replaces a null string with "", leaving every other value unchanged.
 */
package com.im.framework.util;

/**
 * 默认值
 */
public class DefaultV {

    public static String stringV(String value) {
        return value == null ? "" : value;
    }
}
