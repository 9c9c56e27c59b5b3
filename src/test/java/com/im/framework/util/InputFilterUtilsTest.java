/*
 * Checks the password input rules on an EditText. InputFilterUtils.password strips characters and
 * caps the length as text is set, and FormatUtil.checkPassword separately judges a finished
 * password.
 */
package com.im.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The password fields take letters and digits only, at most 16; the confirm button needs 6-16. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputFilterUtilsTest {

    @Test
    public void passwordFieldKeepsLettersAndDigits() {
        EditText et = new EditText(RuntimeEnvironment.getApplication());
        et.setFilters(InputFilterUtils.password);
        // The space, the "!" and the CJK character are dropped, which leaves "abc1".
        et.setText("ab c!1中");
        assertEquals("abc1", et.getText().toString());
        // Of twenty characters, only the first sixteen are kept.
        et.setText("abcdefghij0123456789");
        assertEquals("abcdefghij012345", et.getText().toString());

        assertTrue(FormatUtil.checkPassword("abc123"));
        // Five characters is one below the minimum of six.
        assertFalse(FormatUtil.checkPassword("abc12"));
        assertFalse(FormatUtil.checkPassword("abc 123"));
    }
}
