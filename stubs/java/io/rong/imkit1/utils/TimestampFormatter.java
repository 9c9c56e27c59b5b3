// Stand-in for the IMKit fork's io.rong.imkit1.utils.TimestampFormatter (custom to this fork).
package io.rong.imkit1.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter {

    /**
     * 毫秒时间戳格式化为本地时间 "HH:mm"。
     */
    public static String formatTimestampToHourMinute(long timestamp) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timestamp));
    }
}
