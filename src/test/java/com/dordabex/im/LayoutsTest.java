/*
 * Inflates several generated layouts through their binding classes under the app theme and asserts
 * that key child views exist, carry the expected ids, and sit in the parent types the app code
 * casts their layout params to. setUp runs before each test so custom views can read dimensions;
 * each test builds its own themed inflater.
 */
package com.dordabex.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordabex.im.databinding.ActivityChatInfoBinding;
import com.dordabex.im.databinding.ActivityHomeDetailBinding;
import com.dordabex.im.databinding.ConversationActivityConversationBinding;
import com.dordabex.im.databinding.FragmentAddressBookBinding;
import com.dordabex.im.databinding.MyItemHqVoiceMessageBinding;

import org.devio.hi.library.util.AppGlobals;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The generated layouts inflate through their binding classes, with the parents the code casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Before
    public void setUp() {
        // custom views read dimensions through AppGlobals, which the Application sets up
        AppGlobals.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    private LayoutInflater inflater() {
        // Wrapping the application in the app theme lets layouts resolve theme attributes that a
        // bare application context might not supply.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void largeScreensBind() {
        LayoutInflater inf = inflater();
        ActivityChatInfoBinding chatInfo = ActivityChatInfoBinding.inflate(inf);
        assertNotNull(chatInfo.sbNotice);
        assertEquals(R.id.tv_common_group, chatInfo.tvCommonGroup.getId());
        // Only checks that the binding exposes the view; the binding itself is not kept.
        assertNotNull(ActivityHomeDetailBinding.inflate(inf).rvHead);
        ConversationActivityConversationBinding conv = ConversationActivityConversationBinding.inflate(inf);
        assertEquals(R.id.rong_content, conv.rongContent.getId());
    }

    @Test
    public void castParentsMatchTheCode() {
        LayoutInflater inf = inflater();
        // AddressBookFragment casts the unread badge's params to ConstraintLayout.LayoutParams
        FragmentAddressBookBinding book = FragmentAddressBookBinding.inflate(inf);
        // contactsTop is an included layout whose binding is reached through the outer binding.
        assertEquals(R.id.cl_new_friend, book.contactsTop.clNewFriend.getId());
        // Fails if the badge is moved out of its ConstraintLayout parent, since the fragment's
        // cast would then fail at runtime.
        assertTrue(book.contactsTop.tvCount.getLayoutParams() instanceof ConstraintLayout.LayoutParams);
        // MyVoiceMessageProvider casts the duration's params to LinearLayout.LayoutParams
        MyItemHqVoiceMessageBinding voice = MyItemHqVoiceMessageBinding.inflate(inf);
        assertTrue(voice.rcDuration.getLayoutParams() instanceof LinearLayout.LayoutParams);
    }
}
