/*
 * Runs the app from its launcher through password login into the main screen and checks that the
 * message, contacts and square tabs show seeded data, printing each fragment's text. A second test
 * shows that an empty phone number yields a toast and no new activity. Screen driving, waiting and
 * text collection come from JobTestBase.
 */
package com.im;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.im.activity.UserLoginActivity;
import com.im.fragment.AddressBookFragment;
import com.im.fragment.MessageFragment;
import com.im.fragment.SquareFragment;
import com.im.jobs.JobTestBase;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launcher, login with a seeded user, the main tabs filled from the stand-ins.
 * Run alone (README "Start") it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestBase {

    @Test
    public void launchLoginAndMainTabsLoad() {
        // Bob writes to Alice before she logs in: the IM stand-in delivers it when she connects
        RongIMClient.connect("uid:" + BOB_ID, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                TextMessage.obtain("Hi Alice"), null, null, null);
        idleFor(100);
        // Disconnecting frees the client so the login flow can connect as the first user.
        RongIMClient.getInstance().disconnect();

        UserLoginActivity login = launchToLogin();
        print("login", texts(login.getWindow().getDecorView()));
        typeLogin(login, ALICE_PHONE, PASSWORD);
        MainActivity main = next(login, MainActivity.class);

        Fragment messages = fragment(main, MessageFragment.class);
        Fragment contacts = fragment(main, AddressBookFragment.class);
        Fragment square = fragment(main, SquareFragment.class);
        // Each wait polls until the tab's view text contains the seeded value, since loading is
        // asynchronous.
        waitFor("conversation with Bob", () -> texts(messages.getView()).contains("Hi Alice"));
        waitFor("contacts", () -> texts(contacts.getView()).contains("Carol"));
        waitFor("square posts", () -> texts(square.getView()).contains("Anyone up for tennis?"));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            print(f.getClass().getSimpleName(), texts(f.getView()));
        }
    }

    @Test
    public void emptyPhoneShowsMessageAndStaysOnLogin() {
        UserLoginActivity login = launchToLogin();
        typeLogin(login, "", PASSWORD);
        idleFor(100);
        assertTrue(latestToast(), latestToast().contains("请输入手机号"));
        // No started activity means the login screen stayed in front.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static void print(String screen, String shows) {
        System.out.println("[" + screen + "] " + shows);
    }
}
