/*
 * Robolectric UI tests for the contacts tab: the contact list and request badge, adding a friend,
 * accepting a request and the combined friend, group and chat-record search. Each test logs in as
 * Alice, opens the tab with contactsTab and checks list text, toasts and the target ids of started
 * chats. contactsTab and clickRow are also used statically by FriendSearchJobsTest.
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.AddFriendActivity;
import com.im.activity.ChatInfoActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.ChatRecordListSearchActivity;
import com.im.activity.ChatRecordSearchDetailActivity;
import com.im.activity.FriendAndGroupSearchActivity;
import com.im.activity.NewFriendActivity;
import com.im.activity.SendToAddFridentActivity;
import com.im.fragment.AddressBookFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacts tab, add friend / new friends and search, driven from the contacts tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest extends JobTestBase {

    /** List with remarks, new-friend badge, a contact's chat and the assistant's chat. */
    @Test
    public void contactsListBadgeAndChats() {
        // The list shows Bob by his remark "Bobby", and the badge must read exactly "1", the
        // single pending request.
        MainActivity main = loginAsAlice();
        View tab = contactsTab(main);
        waitFor("contacts", () -> texts(tab).contains("Bobby") && texts(tab).contains("Carol"));
        TextView badge = tab.findViewById(R.id.tv_count);
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        // Only the content view inside Carol's row is clicked, and the chat it starts must target
        // 1003.
        clickRow(tab.findViewById(R.id.rv), "Carol", R.id.content);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1003", chat.getStringExtra("targetId"));

        // ct_asent opens the chat whose target id is "10000".
        tab.findViewById(R.id.ct_asent).performClick();
        Intent assistant = shadowOf(main).getNextStartedActivity();
        assertEquals("10000", assistant.getStringExtra("targetId"));
    }

    /** Find Dave by account, open his card, send a request; find Carol by nickname; empty field. */
    @Test
    public void findUserAndSendFriendRequest() {
        MainActivity main = loginAsAlice();
        View tab = contactsTab(main);
        tab.findViewById(R.id.iv_add_friend).performClick();
        AddFriendActivity add = next(main, AddFriendActivity.class);

        // Searching with an empty field must only show the "请输入搜索内容" toast.
        add.findViewById(R.id.ivSearch).performClick();
        idleFor(100);
        assertEquals("请输入搜索内容", latestToast());

        ((EditText) add.findViewById(R.id.et_phone)).setText("dave04");
        // The default search type finds Dave by his account "dave04".
        add.findViewById(R.id.ll_search_friden).performClick();
        RecyclerView result = add.findViewById(R.id.mSearchResultView);
        waitFor("Dave found", () -> texts(result).contains("Dave"));

        // Id 0 makes clickRow click the whole row, which opens Dave's info page.
        clickRow(result, "Dave", 0);
        ChatInfoActivity card = next(add, ChatInfoActivity.class);
        // The add button shows on a stranger's page, and it may appear after loading, so the test
        // waits for it.
        waitFor("stranger card", () -> card.findViewById(R.id.bt_to_add_adress_book).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.bt_to_add_adress_book).performClick();
        SendToAddFridentActivity send = next(card, SendToAddFridentActivity.class);
        ((EditText) send.findViewById(R.id.et_to_input_message)).setText("我是Alice");
        // Sending closes the page and leaves the "申请已发送" toast.
        send.findViewById(R.id.bt_to_send).performClick();
        waitFor("request sent", send::isFinishing);
        assertEquals("申请已发送", latestToast());

        // by nickname: choose the type in the pop, then search
        add.findViewById(R.id.im_to_choose_type).performClick();
        // type_nick in the type chooser switches the search to nicknames, so "Carol" matches her
        // nickname.
        add.findViewById(R.id.type_nick).performClick();
        ((EditText) add.findViewById(R.id.et_phone)).setText("Carol");
        add.findViewById(R.id.ll_search_friden).performClick();
        waitFor("Carol found", () -> texts(result).contains("Carol"));
    }

    /** The request inbox shows Dave's request; agreeing makes him a contact. */
    @Test
    public void newFriendRequestAccepted() {
        MainActivity main = loginAsAlice();
        View tab = contactsTab(main);
        tab.findViewById(R.id.cl_new_friend).performClick();
        NewFriendActivity inbox = next(main, NewFriendActivity.class);
        RecyclerView rv = inbox.findViewById(R.id.rv);
        // The request row must show Dave's name, his message "我是Dave" and the "同意" button.
        waitFor("Dave's request", () -> texts(rv).contains("Dave") && texts(rv).contains("我是Dave") && texts(rv).contains("同意"));

        clickRow(rv, "Dave", R.id.tv_agree);
        waitFor("accepted", () -> texts(rv).contains("已添加"));
        // The contacts tab view captured before the inbox opened must refresh to list Dave.
        waitFor("Dave in contacts", () -> texts(tab).contains("Dave"));
    }

    /** Search a friend, a group and chat records; open the records; empty field. */
    @Test
    public void searchFriendsGroupsAndChatRecords() {
        // Bob's text to Alice is stored before login, so the chat-record search has one message to
        // match.
        RongIMClient.connect("uid:" + BOB_ID, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                TextMessage.obtain("see you at the north gate"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();

        MainActivity main = loginAsAlice();
        View tab = contactsTab(main);
        tab.findViewById(R.id.ll_search).performClick();
        FriendAndGroupSearchActivity search = next(main, FriendAndGroupSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);

        // The search action on an empty box must only show the toast.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idleFor(100);
        assertEquals("请输入搜索内容", latestToast());

        // Results follow the text as it changes, with no search action, and the friend and group
        // lists fill separately.
        box.setText("Carol");
        waitFor("friend row", () -> texts(search.findViewById(R.id.rv_friend)).contains("Carol"));
        box.setText("Weekend Hikers");
        waitFor("group row", () -> texts(search.findViewById(R.id.rv_group)).contains("Weekend Hikers"));
        clickRow(search.findViewById(R.id.rv_group), "Weekend Hikers", 0);
        // The group row opens the group chat with target "2001".
        assertEquals("2001", shadowOf(search).getNextStartedActivity().getStringExtra("targetId"));

        box.setText("north gate");
        View records = search.findViewById(R.id.ll_chat_record);
        // The chat-record section appears only once "north gate" matches a stored message.
        waitFor("chat records", () -> records.getVisibility() == View.VISIBLE);
        search.findViewById(R.id.tv_more_chat_record).performClick();
        ChatRecordListSearchActivity list = next(search, ChatRecordListSearchActivity.class);
        RecyclerView conversations = list.findViewById(R.id.rv_chat_record);
        // Exactly one conversation holds a match; the extra idle lets its row be laid out before
        // the click.
        waitFor("conversation hit", () -> conversations.getAdapter().getItemCount() == 1);
        idleFor(100);
        conversations.getChildAt(0).performClick();
        ChatRecordSearchDetailActivity detail = next(list, ChatRecordSearchDetailActivity.class);
        waitFor("message hit", () -> texts(detail.getWindow().getDecorView()).contains("see you at the north gate"));
    }

    /** Selects the contacts tab (the third) and returns its view. */
    static View contactsTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(2).performClick();
        // The 100 ms idle lets the fragment attach and create its view before the fragment manager
        // is searched.
        idleFor(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressBookFragment) {
                return f.getView();
            }
        }
        // Failing with an AssertionError stops a test that would otherwise use a null tab view.
        throw new AssertionError("contacts tab not shown");
    }

    /** Clicks the row showing this text, or the view with this id inside it (0: the row). */
    static void clickRow(RecyclerView rv, String text, int id) {
        // The idle lets the RecyclerView lay out; only attached children are searched, so
        // off-screen rows cannot be found.
        idleFor(100);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The first row whose text contains the string wins, so a text shared by several rows
            // picks the highest one.
            if (texts(row).contains(text)) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                return;
            }
        }
        // The failure lists every text in the list, to show what was found instead.
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }
}
