/*
 * Compares dotted version strings part by part as integers, ignoring any non-digit characters in a
 * part.
 */
package com.im.framework.util;

/**
 * 提供与版本比较有关的方法
 */
public class VersionUtil {

    /**
     * 比较两个版本号的大小
     *
     * @param v1 版本号1
     * @param v2 版本号2
     * @return -1 如果 v1 < v2；0 如果 v1 = v2；1 如果 v1 > v2
     */
    public static int compare(String v1, String v2) {
        if (v1 == null || v2 == null) {
            throw new IllegalArgumentException("版本号不能为空");
        }

        String[] v1Arr = v1.split("\\.");
        String[] v2Arr = v2.split("\\.");

        // Missing parts count as 0, so "1.2" equals "1.2.0", and parts compare numerically, so
        // "1.10" is greater than "1.9".
        int maxLength = Math.max(v1Arr.length, v2Arr.length);
        for (int i = 0; i < maxLength; i++) {
            int part1 = i < v1Arr.length ? parsePart(v1Arr[i]) : 0;
            int part2 = i < v2Arr.length ? parsePart(v2Arr[i]) : 0;
            if (part1 != part2) {
                return Integer.compare(part1, part2);
            }
        }
        return 0;
    }

    /**
     * 安全解析版本号片段（支持非数字后缀）
     */
    private static int parsePart(String part) {
        try {
            // 提取数字部分（e.g. "2beta" → 2）
            String numericPart = part.replaceAll("[^0-9]", "");
            // Every non-digit is removed, so "rc" gives 0 and "1a2" gives 12; a digit run too
            // large for an int throws NumberFormatException and also gives 0.
            return numericPart.isEmpty() ? 0 : Integer.parseInt(numericPart);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
