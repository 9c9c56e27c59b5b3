/*
 * Robolectric UI tests for searching new-friend requests, agreeing or ignoring them on the request
 * page, the "more" friend and group results and the my-groups search. All start from the contacts
 * tab and use clickRow from ContactsJobsTest, and they check toasts, row texts and the target ids
 * of started chats. One test logs in a second time, as Dave, through loginAs to see the effect of
 * Alice's actions from his side.
 */
package com.im.jobs;

import static com.im.jobs.ContactsJobsTest.clickRow;
import static com.im.jobs.ContactsJobsTest.contactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.AddFriendActivity;
import com.im.activity.FriendAndGroupSearchActivity;
import com.im.activity.GroupsActivity;
import com.im.activity.MoreFriendSearchActivity;
import com.im.activity.MoreGroupSearchActivity;
import com.im.activity.MyGroupsSearchActivity;
import com.im.activity.NewFriendActivity;
import com.im.activity.NewFriendOperateActivity;
import com.im.activity.NewFriendSearchActivity;
import com.im.activity.SendToAddFridentActivity;
import com.im.activity.UserLoginActivity;
import com.im.framework.manager.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * New-friend search and request page, more friend and group results and my-groups search,
 * driven from the contacts tab.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendSearchJobsTest extends JobTestBase {

    /** Search the requests (empty keyword first), open Dave's and ignore it. */
    @Test
    public void searchNewFriendRequestAndIgnore() {
        MainActivity main = loginAsAlice();
        contactsTab(main).findViewById(R.id.cl_new_friend).performClick();
        NewFriendActivity inbox = next(main, NewFriendActivity.class);
        inbox.findViewById(R.id.ll_search).performClick();
        NewFriendSearchActivity search = next(inbox, NewFriendSearchActivity.class);

        // Searching with an empty keyword must only show the toast.
        search.findViewById(R.id.tv_serch_id).performClick();
        idleFor(100);
        assertEquals("请输入搜索内容", latestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("Da");
        // The part-name "Da" must find Dave's request, still showing "同意".
        search.findViewById(R.id.tv_serch_id).performClick();
        RecyclerView rv = search.findViewById(R.id.rv_friend);
        waitFor("Dave's request", () -> texts(rv).contains("Dave") && texts(rv).contains("同意"));
        clickRow(rv, "Dave", 0);
        NewFriendOperateActivity page = next(search, NewFriendOperateActivity.class);
        assertEquals("Dave", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // tv_neglect ignores the request and closes the page.
        page.findViewById(R.id.tv_neglect).performClick();
        waitFor("page closed", page::isFinishing);
        // Both the search list and the inbox beneath it must update to "已忽略" without being
        // reopened.
        waitFor("search shows it ignored", () -> texts(rv).contains("已忽略"));
        RecyclerView inboxRows = inbox.findViewById(R.id.rv);
        waitFor("inbox shows it ignored", () -> texts(inboxRows).contains("已忽略"));
    }

    /**
     * A friend is offered no 添加; Alice asks Dave, then agrees to Dave's request on its page;
     * Dave's inbox then shows her request closed too.
     */
    @Test
    public void agreeOnRequestPageClosesBothRequests() {
        MainActivity main = loginAsAlice();
        View tab = contactsTab(main);
        tab.findViewById(R.id.iv_add_friend).performClick();
        AddFriendActivity add = next(main, AddFriendActivity.class);
        EditText account = add.findViewById(R.id.et_phone);
        RecyclerView result = add.findViewById(R.id.mSearchResultView);
        // Carol is already a friend, so her result must have no "添加".
        account.setText("carol3");
        add.findViewById(R.id.ll_search_friden).performClick();
        waitFor("Carol, no 添加", () -> texts(result).contains("Carol") && !texts(result).contains("添加"));
        account.setText("dave04");
        add.findViewById(R.id.ll_search_friden).performClick();
        waitFor("Dave, 添加", () -> texts(result).contains("Dave") && texts(result).contains("添加"));
        // tv_add_frident in Dave's row opens the request page, which is sent with its default
        // message.
        clickRow(result, "Dave", R.id.tv_add_frident);
        SendToAddFridentActivity send = next(add, SendToAddFridentActivity.class);
        send.findViewById(R.id.bt_to_send).performClick();
        waitFor("request sent", send::isFinishing);

        // The tab captured at the start is reused to open the inbox after the add flow.
        tab.findViewById(R.id.cl_new_friend).performClick();
        NewFriendActivity inbox = next(main, NewFriendActivity.class);
        RecyclerView rows = inbox.findViewById(R.id.rv);
        waitFor("Dave's request", () -> texts(rows).contains("Dave"));
        // Dave's own request to Alice is opened and agreed on its page, which then closes.
        clickRow(rows, "Dave", 0);
        NewFriendOperateActivity page = next(inbox, NewFriendOperateActivity.class);
        page.findViewById(R.id.tv_agree).performClick();
        waitFor("page closed", page::isFinishing);
        waitFor("agreed", () -> texts(rows).contains("已添加"));

        // Logs in as Dave by his phone number to see his inbox.
        MainActivity dave = loginAs("13800000004");
        contactsTab(dave).findViewById(R.id.cl_new_friend).performClick();
        RecyclerView daveRows = next(dave, NewFriendActivity.class).findViewById(R.id.rv);
        waitFor("Alice's request", () -> texts(daveRows).contains("Alice"));
        // The first row's tv_agree must read "已添加": agreeing to Dave's request also closed Alice's
        // request to him.
        assertEquals("Alice's request closed", "已添加",
                ((TextView) daveRows.getChildAt(0).findViewById(R.id.tv_agree)).getText().toString());
    }

    /** Part of a name finds a friend and a group; a hit by phone shows its own name; the "more" lists. */
    @Test
    public void moreFriendAndGroupResults() {
        MainActivity main = loginAsAlice();
        contactsTab(main).findViewById(R.id.ll_search).performClick();
        FriendAndGroupSearchActivity search = next(main, FriendAndGroupSearchActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView friends = search.findViewById(R.id.rv_friend);

        // A part of a name is enough to find a friend.
        box.setText("Car");
        waitFor("Carol by part of her name", () -> texts(friends).contains("Carol"));
        box.setText("13800000004");
        // Searching by a phone number must show that number's user, Dave, and no longer Carol.
        waitFor("Dave by phone", () -> texts(friends).contains("Dave"));
        assertFalse(texts(friends).contains("Carol"));

        // "o" matches several friends, so the "more" link is shown.
        box.setText("o");
        waitFor("friend hit", () -> search.findViewById(R.id.tv_more_friend).isShown());
        search.findViewById(R.id.tv_more_friend).performClick();
        MoreFriendSearchActivity more = next(search, MoreFriendSearchActivity.class);
        RecyclerView myFriends = more.findViewById(R.id.rv_friend);
        waitFor("my friends", () -> texts(myFriends).contains("Bob") && texts(myFriends).contains("Carol"));
        // The Bob row in the full list opens his chat, checked by its target id.
        clickRow(myFriends, "Bob", 0);
        assertEquals(BOB_ID, shadowOf(more).getNextStartedActivity().getStringExtra("targetId"));

        // The group is found by part of its name, and "more" opens the full group list.
        box.setText("Hik");
        waitFor("group by part of its name", () -> texts(search.findViewById(R.id.rv_group)).contains("Weekend Hikers"));
        search.findViewById(R.id.tv_more_group).performClick();
        RecyclerView myGroups = next(search, MoreGroupSearchActivity.class).findViewById(R.id.rv_group);
        waitFor("my groups", () -> texts(myGroups).contains("Weekend Hikers"));
    }

    /** Search my groups (empty keyword first); the row opens the group chat. */
    @Test
    public void searchMyGroups() {
        MainActivity main = loginAsAlice();
        contactsTab(main).findViewById(R.id.ll_group).performClick();
        GroupsActivity groups = next(main, GroupsActivity.class);
        groups.findViewById(R.id.ll_search).performClick();
        MyGroupsSearchActivity search = next(groups, MyGroupsSearchActivity.class);

        // An empty keyword must only show the toast.
        search.findViewById(R.id.tv_serch_id).performClick();
        idleFor(100);
        assertEquals("请输入搜索内容", latestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("Hikers");
        search.findViewById(R.id.tv_serch_id).performClick();
        RecyclerView rv = search.findViewById(R.id.rv_friend);
        waitFor("group found", () -> texts(rv).contains("Weekend Hikers"));
        // The found group's row opens the group chat with target "2001".
        clickRow(rv, "Weekend Hikers", 0);
        assertEquals("2001", shadowOf(search).getNextStartedActivity().getStringExtra("targetId"));
    }

    private static MainActivity loginAs(String phone) {
        // Logging out first makes launchToLogin reach the login screen, so a second user can log
        // in.
        LoginManager.logout();
        UserLoginActivity login = launchToLogin();
        typeLogin(login, phone, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        // The longer idle lets the main screen load before it is returned.
        idleFor(1000);
        return main;
    }
}
