/*
 * Null-safe emptiness check in which a null list and an empty list both count as empty.
 */
package com.im.framework.util;

import java.util.List;

public class ListUtil {

    private ListUtil() {}
    public static <T> boolean isEmpty(List<T> src) {
        return src == null || src.isEmpty();
    }
}
