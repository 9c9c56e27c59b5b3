// Stand-in for RongCloud IMKit io.rong.imkit1.utils.RongDateUtils.
package io.rong.imkit1.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {

    /**
     * 会话列表时间：今天显示 "HH:mm"，昨天显示 "昨天"，今年内 "MM-dd"，更早 "yyyy-MM-dd"。
     */
    public static String getConversationFormatDate(long time, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                pattern = "HH:mm";
            } else if (days == 1) {
                // The context is ignored and this yesterday label is fixed text here; IMKit reads
                // its labels from resources.
                return "昨天";
            } else {
                pattern = "MM-dd";
            }
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
