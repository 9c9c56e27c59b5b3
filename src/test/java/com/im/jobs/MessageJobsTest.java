/*
 * Drives the messages tab under Robolectric after putting conversations into the IM client ahead
 * of Alice's login, then reads what the rendered RecyclerView rows show while the tests filter,
 * delete through the swipe menu, open a chat and follow the "+" popup's entries. sendAs connects
 * as another user, sends to Alice, idles and disconnects, so it has to run before loginAsAlice.
 * messagesTab, swipeMenu and conversationTargets let the tests reach the tab's view, a row's menu
 * and the client's stored list. conversationTargets holds the test until the client's callback
 * answers.
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.AddFriendActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.MultiChooseActivity;
import com.im.activity.QrCodeActivity;
import com.im.fragment.MessageFragment;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages tab: the conversation list from the IM stand-in, its filter, swipe delete,
 * opening a chat and the "+" menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobTestBase {

    /** Chats a test opened: closed after it, or their listeners would take later tests' messages. */
    /** Rows with last text, name and unread count; filter; swipe delete; open a chat. */
    @Test
    public void conversationListFilterDeleteAndOpen() {
        // Bob and user 1003 send to Alice over their own connections; each sendAs ends by
        // disconnecting, so all seeding comes before the login.
        sendAs(BOB_ID, "see you at the lake");
        sendAs("1003", "tennis at five?");
        // The group message bypasses any connection: it is published straight into the store, with
        // Bob as sender and group 2001 as target.
        ImStore.publishMessage(BOB_ID, Conversation.ConversationType.GROUP, "2001", TextMessage.obtain("trail map"));
        MainActivity main = loginAsAlice();
        View tab = messagesTab(main);
        RecyclerView rv = tab.findViewById(R.id.mChatRecordView);
        waitFor("both conversations", () -> texts(rv).contains("see you at the lake") && texts(rv).contains("tennis at five?"));
        // Names arrive separately from the last texts, so they get their own wait; rows are picked
        // by a word of their last message.
        waitFor("names", () -> texts(row(rv, "lake")).contains("Bobby") && texts(row(rv, "tennis")).contains("Carol")
                && texts(row(rv, "trail")).contains("Weekend Hikers"));
        // Bob's messages reached Alice before she opened them, so his row carries an unread badge.
        View unread = row(rv, "lake").findViewById(R.id.tv_un_read);
        assertEquals(View.VISIBLE, unread.getVisibility());

        EditText filter = tab.findViewById(R.id.et_phone);
        // Upper-case "LAKE" checks that the filter ignores case; after a fixed idle both the match
        // and Carol's missing row are asserted at the same moment.
        filter.setText("LAKE");
        idleFor(100);
        assertTrue(texts(rv).contains("see you at the lake"));
        assertFalse(texts(rv).contains("tennis at five?"));
        filter.setText("");
        waitFor("list restored", () -> texts(rv).contains("tennis at five?"));

        // swipe menu "delete" on Bob's row
        swipeMenu(row(rv, "lake")).getChildAt(0).performClick();
        // Deletion is checked twice: the client's stored list no longer has Bob as a target, and
        // the rendered rows no longer show his text.
        waitFor("conversation removed", () -> !conversationTargets().contains(BOB_ID));
        waitFor("row removed", () -> !texts(rv).contains("see you at the lake"));

        // Carol's row is still there after the delete, and tapping it must open her chat with her
        // stored message.
        row(rv, "tennis").performClick();
        ChatNewActivity chat = next(main, ChatNewActivity.class);
        waitFor("Carol's message in the chat", () -> texts(chat.getWindow().getDecorView()).contains("tennis at five?"));
    }

    /** The "+" menu opens create group, add friend and scan. */
    @Test
    public void plusMenuOpensCreateGroupAddFriendAndScan() {
        MainActivity main = loginAsAlice();
        View tab = messagesTab(main);
        // Parallel arrays: tapping popup item i must start screens[i].
        int[] items = {com.im.framework.R.id.btn_create_group, com.im.framework.R.id.btn_add_friends, com.im.framework.R.id.btn_scan};
        Class<?>[] screens = {MultiChooseActivity.class, AddFriendActivity.class, QrCodeActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The popup is opened again on every round and the latest popup window is read, so
            // each item is tapped in a fresh menu.
            tab.findViewById(com.im.llm.R.id.right_icon).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(items[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each round sees
            // only the activity its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A message from another user, stored for Alice before she connects. */
    static void sendAs(String userId, String text) {
        // Connects with the token "uid:" plus the id and sends a private text to Alice with no
        // callbacks.
        RongIMClient.connect("uid:" + userId, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                TextMessage.obtain(text), null, null, null);
        // The idle lets the send finish before the connection is dropped.
        idleFor(100);
        RongIMClient.getInstance().disconnect();
    }

    /** Selects the messages tab (the second) and returns its view. */
    static View messagesTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(1).performClick();
        // The idle lets the fragment transaction run before the fragments are searched.
        idleFor(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("messages tab not shown");
    }

    /** The swipe menu of a row that has items (the right one here). */
    static ViewGroup swipeMenu(View view) {
        // Depth-first search; a SwipeMenuView without children (an empty side) is passed over, so
        // the first one that has items is returned.
        if (view instanceof SwipeMenuView && ((ViewGroup) view).getChildCount() > 0) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = swipeMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells the caller that nothing under this view holds such a menu.
        return null;
    }

    static List<String> conversationTargets() {
        List<String> targets = new ArrayList<>();
        // A one-element array so the anonymous callback can flip the flag that waitFor polls.
        boolean[] done = {false};
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation c : conversations) {
                    targets.add(c.getTargetId());
                }
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // An error also ends the wait; the list then goes back empty.
                done[0] = true;
            }
        });
        waitFor("conversation list", () -> done[0]);
        return targets;
    }
}
