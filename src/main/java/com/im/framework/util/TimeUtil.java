/*
 * Turns server time strings and epoch milliseconds into short relative Chinese labels. The string
 * overloads parse with a fresh SimpleDateFormat and fall back when parsing fails; the long paths
 * take milliseconds directly. Each path measures the gap from the device clock and buckets it by
 * minute, hour and day, with 30 days as the cutoff.
 */
package com.im.framework.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtil {

    //服务端时间格式
    public static String dateFormat = "yyyy-MM-dd HH:mm:ss";

    /**
     * Interval lengths in milliseconds; the L suffix keeps the products in long arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 把时间字符串转成 "刚刚 / N分钟前 / N小时前 / N天前", 30天以上显示日期; 解析失败时原样返回
     */
    public static String formatDateStr2Desc(String date, String format) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        long time;
        try {
            // A formatter is made per call rather than shared, since SimpleDateFormat instances
            // are not thread-safe.
            time = new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return date;
        }
        // A time in the future gives a negative diff and lands in the first branch. Division
        // truncates, so 119 seconds shows as 1 minute and 47 hours as 1 day.
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // Past 30 days, only the date is shown, in the default time zone.
        return getStringByFormat(time, "yyyy-MM-dd");
    }

    /**
     * 离线用户的最后在线时间, 时间为 dateFormat 格式; 没有时间时显示 "离线"
     */
    public static String formatUnOnlineTime(String onlineTime) {
        if (TextUtils.isEmpty(onlineTime)) {
            return "离线";
        }
        try {
            // Parses with the public dateFormat field, then delegates to the long overload so both
            // forms share one set of buckets; an unparsable string reads as offline.
            return formatUnOnlineTime(new SimpleDateFormat(dateFormat, Locale.getDefault()).parse(onlineTime).getTime());
        } catch (ParseException e) {
            return "离线";
        }
    }

    /**
     * 离线用户的最后在线时间(毫秒): "刚刚在线 / N分钟前在线 / N小时前在线 / N天前在线", 30天以上 "离线"
     */
    public static String formatUnOnlineTime(long onlineTime) {
        // Zero or a negative value means no known last-online time.
        if (onlineTime <= 0) {
            return "离线";
        }
        long diff = System.currentTimeMillis() - onlineTime;
        if (diff < MINUTE) {
            return "刚刚在线";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前在线";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前在线";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前在线";
        }
        return "离线";
    }

    /**
     * 当前时间, 单位秒(与禁言到期时间比较)
     */
    public static long getBeijingCurrentTime() {
        // Integer division drops the millisecond remainder, so the value is whole seconds.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Formats with the default locale and time zone.
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }
}
