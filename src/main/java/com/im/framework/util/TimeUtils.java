/*
 * Formats millisecond durations as zero-padded hours:minutes:seconds, and past timestamps as
 * relative "ago" labels.
 */
package com.im.framework.util;

import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static String formatDuring(long mss) {
        // Hours are not capped at 24: 3,725,000 ms gives "01:02:05".
        long hours = mss / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        String second=""+seconds,minute=""+minutes,hour=""+hours;
        // 不足十位补0
        return ((hours<10)?("0"+hour):hour) + ":" + ((minutes < 10)?("0"+minute):minute) + ":" + ((seconds < 10)?("0"+second):second);
    }

    public static String getTimeAgo(long createTime) {
        // 当前时间戳
        long currentTime = System.currentTimeMillis();

        // 计算时间差
        long diff = currentTime - createTime;

        // 转换为不同时间单位
        long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        long days = TimeUnit.MILLISECONDS.toDays(diff);

        // 根据时间差返回相应的描述
        if (seconds < 60) {
            // A createTime in the future makes diff negative, so this branch yields a negative
            // count such as "-5秒前".
            return seconds + "秒前";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (hours < 24) {
            return hours + "小时前";
        } else if (days < 30) {
            return days + "天前";
        } else if (days / 30 < 12) {
            // Months are 30-day blocks and years twelve of them (360 days): 45 days gives "1个月前".
            return days / 30 + "个月前";
        } else {
            return days / 30 / 12 + "年前";
        }
    }
}
