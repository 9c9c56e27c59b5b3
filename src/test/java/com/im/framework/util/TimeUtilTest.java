/*
 * Checks how TimeUtil turns a formatted server time into a relative description. ago() formats the
 * moment the given number of milliseconds before now with dateFormat, so each case starts from a
 * known age.
 */
package com.im.framework.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Post/comment times and last-online times as the lists show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeUtilTest {

    private static String ago(long ms) {
        return TimeUtil.getStringByFormat(System.currentTimeMillis() - ms, TimeUtil.dateFormat);
    }

    @Test
    public void describesServerTimes() {
        assertEquals("刚刚", TimeUtil.formatDateStr2Desc(ago(10_000), TimeUtil.dateFormat));
        // 5 × 60 000 + 10 000 ms is five minutes and ten seconds ago, which is expected to read as
        // five whole minutes.
        assertEquals("5分钟前", TimeUtil.formatDateStr2Desc(ago(5 * 60_000 + 10_000), TimeUtil.dateFormat));
        assertEquals("3小时前", TimeUtil.formatDateStr2Desc(ago(3 * 3600_000L + 60_000), TimeUtil.dateFormat));
        assertEquals("2天前在线", TimeUtil.formatUnOnlineTime(ago(2 * 86400_000L + 60_000)));
        // An empty time reads as offline (离线), and an unparsable string such as "bad" comes back
        // unchanged.
        assertEquals("离线", TimeUtil.formatUnOnlineTime(""));
        assertEquals("bad", TimeUtil.formatDateStr2Desc("bad", TimeUtil.dateFormat));
    }
}
