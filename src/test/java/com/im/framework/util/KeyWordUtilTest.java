/*
 * Checks that KeyWordUtil.matcherSearchTitle wraps each case-insensitive match of the keyword in a
 * ForegroundColorSpan of the given color. The spans are read back from the returned
 * SpannableString.
 */
package com.im.framework.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search results mark every occurrence of the keyword, ignoring case. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyWordUtilTest {

    @Test
    public void marksEveryOccurrence() {
        SpannableString s = KeyWordUtil.matcherSearchTitle(0xffff9314, "Hello hello (he)", "he");
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        // In "Hello hello (he)" the matches sit at 0-2, 6-8 and 13-15. That makes three spans:
        // spans[1] starts at 6 and spans[2] ends at 15, which relies on getSpans returning them in
        // text order.
        assertEquals(3, spans.length);
        assertEquals(6, s.getSpanStart(spans[1]));
        assertEquals(15, s.getSpanEnd(spans[2]));
        assertEquals(0xffff9314, spans[0].getForegroundColor());
    }
}
