/*
 * Checks PinYinStringHelper's conversions of names used for sorting: full pinyin, pinyin initials,
 * and the uppercase index letter.
 */
package com.im.framework.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sort keys and index letters of member names (GroupData). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinYinStringHelperTest {

    @Test
    public void givesPinyinKeysAndIndexLetters() {
        assertEquals("zhangsan", PinYinStringHelper.getPingYin("张三"));
        // Only the CJK characters become initials, and the Latin "abc" passes through unchanged.
        assertEquals("lsabc", PinYinStringHelper.getPinYinHeadChar("李四abc"));
        assertEquals("Z", PinYinStringHelper.getAlpha("张三"));
        assertEquals("T", PinYinStringHelper.getAlpha("tom"));
        // A name that does not start with a letter falls under "#".
        assertEquals("#", PinYinStringHelper.getAlpha("123"));
    }
}
