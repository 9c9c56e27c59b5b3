/*
 * Lenient String conversions to numbers, booleans and colors that return 0, null, "" or a caller
 * default instead of throwing. Also negates plain numbers and fractions held as text, encrypts
 * text with AES into Base64, and does BigDecimal arithmetic on decimal strings. The arithmetic
 * methods, unlike the rest, let parse and arithmetic exceptions reach the caller.
 */
package com.im.framework.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * String值转换
 *
 */
public class StringParser {

    /**
     * string转int
     *
     * @param content 值
     * @return 值
     */
    public static int toInt(String content) {
        try {
            // parseInt accepts only an optional sign and digits, so "12.5", " 12", null or an
            // out-of-range value all give 0.
            return Integer.parseInt(content);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * string转Integer
     *
     * @param content 值
     * @return 值
     */
    public static Integer toInteger(String content) {
        // Null or empty input gives null rather than 0, letting callers tell an absent value from
        // zero.
        if (TextUtils.isEmpty(content)) return null;
        try {
            return Integer.valueOf(content);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * int转string
     *
     * @param number 值
     * @return 值
     */
    public static String intToString(int number) {

        try {
            return String.valueOf(number);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Float转string
     *
     * @param number 值
     * @return 值
     */
    public static String floatToString(Float number) {

        if (number == null) return "";
        try {
            // A zero remainder marks a whole value, which is printed without a decimal part: 3.0f
            // gives "3", 2.5f gives "2.5".
            if (number % 1 == 0) {
                return String.valueOf((int) number.floatValue());
            } else {
                return String.valueOf(number.floatValue());
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Negates a number, or a fraction's numerator while keeping the denominator text. Null or
     * empty input is returned unchanged. Unparseable text, or text that splits into other than two
     * parts, gives "-": for example "1/2/3", "5/" or "/5".
     */
    public static String reverseNumber(String number) {
        if (TextUtils.isEmpty(number)) return number;

        try {
            if (number.contains("/")) {
                String numbers[] = number.split("/");

                if (numbers.length == 2) {
                    //分数
                    float f = Float.parseFloat(numbers[0]);
                    // A zero numerator has its sign flipped as text: "0/5" gives "-0/5" and "-0/5"
                    // gives "0/5".
                    if (f == 0) {
                        if (numbers[0].startsWith("-"))
                            return "0/" + numbers[1];
                        else
                            return "-0/" + numbers[1];
                    } else {
                        // "3/4" gives "-3/4" and "2.5/4" gives "-2.5/4". The denominator is never
                        // parsed.
                        if (f % 1 == 0)
                            return -(int) f + "/" + numbers[1];
                        else
                            return -f + "/" + numbers[1];
                    }


                } else {
                    return "-";
                }
            } else {

                float f = Float.parseFloat(number);

                // "7" gives "-7" and "-1.5" gives "1.5". Zero gives "0", because casting -0.0f to
                // int yields 0.
                f = -f;
                if (f % 1 == 0) {
                    return String.valueOf((int) f);
                } else {
                    return String.valueOf(f);
                }


            }

        } catch (NumberFormatException e) {
        }

        return "-";
    }

    /**
     * string转int
     *
     * @param content 值
     * @return 值
     */
    public static int toInt(String content, int defaultValue) {
        try {
            // Accepts the same format as parseInt. Any failure, including null, gives
            // defaultValue.
            return Integer.valueOf(content);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     * string转Float
     *
     * @param content 值
     * @return 值
     */
    public static float toFloat(String content) {
        try {
            return Float.valueOf(content);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * string转Float
     *
     * @param content 值 如 50.0  1080.00
     * @return 值
     */
    public static float toFloat(String content, float defaultValue) {
        try {
            return Float.valueOf(content);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     *
     * string转double
     *
     * @param content
     * @return
     */
    public static double toDouble(String content) {
        try {
            return Double.valueOf(content);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     *
     * string转double
     *
     * @param content
     * @return
     */
    public static double toDouble(String content,double defaultValue) {
        try {
            return Double.valueOf(content);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     *
     * string转long
     *
     * @param content
     * @return
     */
    public static long toLong(String content) {
        try {
            return Long.valueOf(content);
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     *
     * string转long
     *
     * @param content
     * @param defaultValue
     * @return
     */
    public static long toLong(String content,long defaultValue) {
        try {
            return Long.valueOf(content);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    /**
     *
     * 小数转整数显示
     *
     * @param content 如 50.0  1080.00
     * @return 值
     */
    public static String floatWithFormat(String content) {
        try {
            // Unparseable text becomes 0 here, so "abc" returns "0".
            float num = toFloat(content);
            // Compares the value with its int truncation: "50.0" becomes "50", while "50.5" is
            // returned exactly as given.
            if (num > (int) num || num < (int) num) {
                return content;
            } else {
                return "" + (int) num;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将String转换为Boolean
     * @param content
     * @return
     */
    public static boolean toBoolean(String content){

        if (TextUtils.isEmpty(content))return  false;

        try {
            // Gives true only for "true" in any letter case, and false for anything else without
            // throwing.
            return Boolean.valueOf(content);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 将Sting转换为Color
     * @param colorString
     * @param defaultColor
     * @return
     */
    public static int toColor(String colorString, int defaultColor){

        if (TextUtils.isEmpty(colorString))return  defaultColor;

        try {
            // parseColor takes "#RRGGBB", "#AARRGGBB" or a known color name. Anything else throws
            // IllegalArgumentException, and defaultColor is returned.
            return Color.parseColor(colorString);
        }catch (Exception e){
            e.printStackTrace();
            return defaultColor;
        }

    }

    public static int toColor(String colorString){

        // Falls back to the int 0 when the text is empty or not a color.
        return toColor(colorString, 0);

    }

    private static final String CODE_KEY = "PLACEHOLDER_KEY_";

    /**
     * Encrypts with AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of CODE_KEY, and
     * returns Base64 text. Any failure, including null input or a key not 16, 24 or 32 bytes long,
     * gives "".
     */
    public static String encryptPassword(String sSrc) {
        String strLast = "";
        try {
            byte[] raw = CODE_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
            SecretKeySpec skv = new SecretKeySpec(raw, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skv);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes(StandardCharsets.UTF_8));
            strLast = Base64.encodeToString(encrypted, Base64.DEFAULT);
            // Base64.DEFAULT breaks lines and ends with a newline. This strips whitespace (and any
            // '*') to give one line.
            strLast = strLast.replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strLast;
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1
     *            被加数
     * @param v2
     *            加数
     * @return v1+v2的和，以字符串类型返回
     */
    public static String add(String v1, String v2) {
        // BigDecimal keeps the exact decimal digits. Null input throws NullPointerException and
        // malformed text throws NumberFormatException, both uncaught.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The result's scale is the larger operand scale: "0.1" plus "0.20" gives "0.30".
        return b1.add(b2).toString();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1
     *            被减数
     * @param v2
     *            减数
     * @return v1-v2的差，以字符串类型返回
     */
    public static String sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).toString();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1
     *            被乘数
     * @param v2
     *            乘数
     * @return v1*v2的积，以字符串类型返回
     */
    public static String mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Scales add: "1.5" times "2.0" gives "3.00". toString may switch to exponent notation for
        // very small results.
        return b1.multiply(b2).toString();
    }


    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指 定精度，以后的数字直接舍去。
     *
     * @param v1
     *            被除数
     * @param v2
     *            除数
     * @param scale
     *            表示表示需要精确到小数点以后几位。
     * @return 两个参数的商，以字符串类型返回
     * @throws IllegalAccessException
     */
    public static String div(String v1, String v2, int scale) throws IllegalAccessException {
        // A negative scale is rejected with the checked IllegalAccessException, which every caller
        // must catch or declare.
        if (scale < 0) {
            throw new IllegalAccessException(
                    "精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // DOWN truncates toward zero: "10"/"3" at scale 2 gives "3.33" and "-10"/"3" gives
        // "-3.33". A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.DOWN).toString();

    }


}
