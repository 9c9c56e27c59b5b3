package com.im.framework.util;

import com.scorenet.sncomponent.loglib.Logan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串相关 工具方法
 *
 */
@SuppressWarnings("WeakerAccess")
public class StringUtil {

    private static final String TAG = "StringUtil";

    /**
     * 判断字符串是否为空字符串
     *
     * @param text 需要判断的字符串
     * @return 是否为空字符串
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * 判断字符串是否是空数组
     *
     * @param text 需要判断的字符串
     * @return 是否为空字符串
     */
    public static boolean isEmpty(String[] text) {
        return text == null || text.length == 0;
    }

    /**
     * 判断字符串是否为有效字符串
     *
     * @param text 需要判断的字符串
     * @return 是否为有效字符串
     */
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * 字符串 转换为 int（不会抛出异常）
     *
     * @param val 需要转换的字符串
     * @return 转换结果（失败返回 0）
     */
    public static Integer toInt(String val) {
        return toInt(val, 0);
    }

    /**
     * 字符串 转换为 int（不会抛出异常）
     *
     * @param val          需要转换的字符串
     * @param defaultValue 转失败的默认值
     * @return 转换结果
     */
    public static Integer toInt(String val, Integer defaultValue) {
        Integer result = defaultValue;
        try {
            if (isNotEmpty(val)) {
                result = Integer.parseInt(val);
            }
        } catch (Exception e) {
            Logan.e(TAG, "stringToInt(" + val + ") : " + e.getMessage(), e);
        }
        // 返回结果
        return result;
    }

    /**
     * 字符串 转换为 bool（不会抛出异常）
     *
     * @param val          需要转换的字符串
     * @param defaultValue 转失败的默认值
     * @return 转换结果
     */
    public static boolean toBool(String val, boolean defaultValue) {
        boolean result = defaultValue;
        try {
            if (isNotEmpty(val)) {
                result = Boolean.parseBoolean(val);
            }
        } catch (Exception e) {
            Logan.e(TAG, "strToBool(" + val + ") : " + e.getMessage(), e);
        }
        // 返回结果
        return result;
    }

    /**
     * 字符串 转换为 long（不会抛出异常）
     *
     * @param val          需要转换的字符串
     * @param defaultValue 转失败的默认值
     * @return 转换结果
     */
    public static Long toLong(String val, Long defaultValue) {
        Long result = defaultValue;
        try {
            if (isNotEmpty(val)) {
                result = Long.parseLong(val);
            }
        } catch (Exception e) {
            Logan.e(TAG, "strToLong(" + val + ") : " + e.getMessage(), e);
        }
        // 返回结果
        return result;
    }

    /**
     * 字符串 转换为 float（不会抛出异常）
     *
     * @param val          需要转换的字符串
     * @param defaultValue 转失败的默认值
     * @return 转换结果
     */
    public static Float toFloat(String val, Float defaultValue) {
        Float result = defaultValue;
        try {
            if (isNotEmpty(val)) {
                result = Float.parseFloat(val);
            }
        } catch (Exception e) {
            Logan.e(TAG, "strToFloat(" + val + ") : " + e.getMessage(), e);
        }
        // 返回结果
        return result;
    }

    /**
     * 字符串 转换为 double（不会抛出异常）
     *
     * @param val          需要转换的字符串
     * @param defaultValue 转失败的默认值
     * @return 转换结果
     */
    public static Double toDouble(String val, Double defaultValue) {
        Double result = defaultValue;
        try {
            if (isNotEmpty(val)) {
                result = Double.parseDouble(val);
            }
        } catch (Exception e) {
            Logan.e(TAG, "strToDouble(" + val + ") : " + e.getMessage(), e);
        }
        // 返回结果
        return result;
    }

    /**
     * 字符串 转换为 指定格式的日期（不会抛出异常）
     *
     * @param val          需要转换的字符串
     * @param defaultValue 转失败的默认值
     * @return 转换结果
     */
    public static Date toFormatDate(String val, Date defaultValue) {
        Date result = defaultValue;
        try {
            if (isNotEmpty(val)) {
                result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(val);
            }
        } catch (Exception e) {
            Logan.e(TAG, "strToDate(" + val + ") : " + e.getMessage(), e);
        }
        // 返回结果
        return result;
    }

    /**
     * 掩盖手机号码
     *
     * @param phoneNumber 手机号码
     * @return 掩盖结果
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }

        // 删除非数字字符
        phoneNumber = phoneNumber.replaceAll("\\D", "");

        int length = phoneNumber.length();

        // 根据手机号码长度进行掩盖
        if (length <= 5) {
            // 手机号码太短，无法掩盖
            return phoneNumber;
        } else if (length <= 7) {
            // 长度为6或7时掩盖中间部分
            return phoneNumber.substring(0, 2) + "****" + phoneNumber.substring(length - 1);
        } else {
            // 长度大于7时掩盖中间四位
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        }
    }

    /**
     * 将字符串格式化
     *
     * @param format 字符串格式
     * @param params 参数
     * @return 格式化后的字符串
     */
    public static String format(String format, Object... params) {
        try {
            return String.format(Locale.getDefault(Locale.Category.FORMAT), format, params);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 设置当原始值为null时的默认值
     * @param originalValue 原始值
     * @param defaultValue 默认值
     * @return 原始值如果不为null，则返回原始值；否则返回默认值
     */
    public static String setValueWhenNull(String originalValue, String defaultValue) {
        return originalValue == null ? defaultValue : originalValue;
    }
}
