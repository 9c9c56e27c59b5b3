/*
 * Drives the app's group screens under Robolectric the way a logged-in user would, then checks the
 * outcome on screen and by querying the backend directly with Alice's phone through api. Screens
 * are reached in a chain: openGroups waits for the group list, openSettings opens the group's chat
 * and its settings, and openAdmin goes one step further, so every later click starts from loaded
 * data. Some tests first seed IM messages by connecting as a user, sending, idling and
 * disconnecting, and only then log in through the UI, so the app finds the messages on start. The
 * members, role and info helpers read /userGroup/list and /group/getInfoById, and history reads
 * the IM store, outside the app. joinPageFromCard is package-visible and is also called from
 * GroupAdminJobsTest.
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.im.MainActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.GroupAdminActivity;
import com.im.activity.GroupAllMembersActivity;
import com.im.activity.GroupApplyMultiChooseActivity;
import com.im.activity.GroupChangeNameActivity;
import com.im.activity.GroupJoinActivity;
import com.im.activity.GroupJoinRequestsActivity;
import com.im.activity.GroupNoChangeActivity;
import com.im.activity.GroupSettingActivity;
import com.im.activity.GroupsActivity;
import com.im.activity.MultiChooseActivity;
import com.im.activity.ShareBusinessCardActivity;
import com.im.fragment.AddressBookFragment;
import com.im.fragment.MessageFragment;
import com.im.manager.GroupManager;
import com.suke.widget.SwitchButton;

import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/**
 * Jobs of groups and of their settings and admin, each from the screen the app opens
 * for it, against the backend and IM stand-ins. Seed: group 2001 "Weekend Hikers", owner Alice,
 * admin Bob ("Bobby" to Alice), member Carol.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest extends JobTestBase {

    /**
     * GROUP is the seeded group's id; the phones let api calls act as Bob or Carol instead of
     * Alice.
     */
    private static final String GROUP = "2001", BOB_PHONE = "13800000002", CAROL_PHONE = "13800000003";

    /** See my groups, open settings (GroupManager set), all members. */
    @Test
    public void myGroupsThenChatSettingsAndAllMembers() {
        GroupSettingActivity settings = openSettings();
        String shows = texts(settings.getWindow().getDecorView());
        // The message carries the whole screen text, so a failure shows what was rendered; "(3)"
        // is the member count of the seeded group.
        assertTrue(shows, shows.contains("Saturday 8:00 at the north gate") && shows.contains("(3)"));
        // Opening the settings leaves the current group in the GroupManager singleton, and its id
        // must match the seed.
        assertEquals(GROUP, GroupManager.getInstance().getGroupInfo().getGroupId());
        waitFor("member grid", () -> shows(settings.findViewById(R.id.rvMembers), "Carol"));

        settings.findViewById(R.id.btnMoreMembers).performClick();
        GroupAllMembersActivity all = open(settings, GroupAllMembersActivity.class);
        View allGrid = all.findViewById(R.id.rvMembers);
        // Bob is listed as "Bobby" because that is Alice's name for him, so this grid shows her
        // names for members.
        waitFor("all members", () -> shows(allGrid, "Bobby") && shows(allGrid, "Carol"));
    }

    /** Leave a group from the list, swipe "delete". */
    @Test
    public void leaveGroupFromMyGroups() throws IOException {
        GroupsActivity groups = openGroups(loginAsAlice());
        // findViewById returns the first tv_delete in the list; openGroups waited for "1个群组", so
        // that row is Weekend Hikers.
        clickIn(groups.findViewById(R.id.rv), R.id.tv_delete);
        waitFor("left", () -> toastIs("退出成功"));
        assertFalse(shows(groups.findViewById(R.id.rv), "Weekend Hikers"));
        // The seed has three members, so two remain after Alice leaves.
        assertEquals(2, members().size());
    }

    /** Join a group from the group card Bob sends to Alice. */
    @Test
    public void joinGroupFromCard() throws IOException {
        // createGroup answers with the new group's id as a JSON string; Bob creates it with Carol
        // (1003) only, so Alice starts outside it.
        String tennis = api(BOB_PHONE, "/group/createGroup", "{\"groupName\":\"Tennis\",\"userIds\":[\"1003\"]}").getAsString();
        api(BOB_PHONE, "/group/updateGroup", "{\"groupId\":\"" + tennis + "\",\"invite\":\"0\"}");   // joins need no approval
        TextView button = joinPageFromCard(tennis).findViewById(R.id.tv_join);
        button.performClick();
        waitFor("joined", () -> toastIs("加入群成功"));
        // Role "3" is what a plain member gets here, unlike "2" for admins and "1" for the owner
        // in the transfer test.
        assertEquals("3", role(tennis, ALICE_ID));
    }

    /** Create a group from the messages "+" menu; sure with nobody chosen is refused. */
    @Test
    public void createGroupFromMessagesMenu() throws IOException {
        MainActivity main = loginAsAlice();
        Fragment messages = fragment(main, MessageFragment.class);
        messages.getView().findViewById(com.im.llm.R.id.right_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.im.framework.R.id.btn_create_group).performClick();
        MultiChooseActivity choose = open(main, MultiChooseActivity.class);
        View list = choose.findViewById(R.id.recyclerView);
        waitFor("friends", () -> shows(list, "Carol"));

        choose.findViewById(R.id.tv_sure).performClick();
        // With nobody ticked, sure only shows a toast and starts no activity.
        assertEquals("请选择好友", latestToast());
        assertNull(shadowOf(choose).peekNextStartedActivity());

        clickText(list, "Bob");
        // a pull reloads the friends, unticked
        SmartRefreshLayout pull = choose.findViewById(R.id.refreshLayout);
        // Bob was ticked before the pull; after the reload clears ticks, clicking Bob again ticks
        // him, so the counter reads 完成(2) rather than 完成(1).
        pull.autoRefresh();
        pause();
        // pause lets the refresh start; RefreshState.None afterwards means the reload is over.
        waitFor("reloaded", () -> pull.getState() == RefreshState.None);
        clickText(list, "Bob");
        clickText(list, "Carol");
        assertEquals("完成(2)", ((TextView) choose.findViewById(R.id.tv_sure)).getText().toString());
        choose.findViewById(R.id.tv_sure).performClick();
        ChatNewActivity chat = open(choose, ChatNewActivity.class);
        // ChatNewActivity gets the new group's id in the "targetId" extra.
        String groupId = chat.getIntent().getStringExtra("targetId");
        JsonObject info = api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"" + groupId + "\"}").getAsJsonObject();
        // With no name typed, the group is named after the chosen friends joined by 、, and the
        // total of 3 includes Alice.
        assertEquals("Bob、Carol", info.get("groupName").getAsString());
        assertEquals(3, info.get("total").getAsInt());
    }

    /** Add members ("+" tile) and remove members ("−" tile). */
    @Test
    public void addThenRemoveMemberFromSettingsGrid() throws IOException {
        // Carol is kicked through the api first so she can be added back from the grid.
        api(ALICE_PHONE, "/userGroup/kickGroup", "{\"groupId\":\"2001\",\"userIds\":[\"1003\"]}");
        GroupSettingActivity settings = openSettings();
        RecyclerView grid = settings.findViewById(R.id.rvMembers);
        waitFor("grid", () -> grid.getAdapter().getItemCount() == 4);   // Alice, Bobby, +, −

        // Row 2 is the "+" tile after the two members.
        clickIn(row(grid, 2), R.id.ivAvatar);
        MultiChooseActivity add = open(settings, MultiChooseActivity.class);
        View friends = add.findViewById(R.id.recyclerView);
        waitFor("friends not in the group", () -> shows(friends, "Carol"));
        // Bob is already a member, so the add picker leaves him out.
        assertFalse(shows(friends, "Bob"));
        clickText(friends, "Carol");
        add.findViewById(R.id.tv_sure).performClick();
        waitFor("added", () -> add.isFinishing());
        assertEquals("添加成功", latestToast());
        assertEquals(3, members().size());

        // Pause then resume makes the settings page refresh its grid, which grows to 5: three
        // members, "+" and "−".
        back(settings);
        waitFor("grid with Carol", () -> grid.getAdapter().getItemCount() == 5);
        // Row 4 is the "−" tile.
        clickIn(row(grid, 4), R.id.ivAvatar);
        GroupApplyMultiChooseActivity remove = open(settings, GroupApplyMultiChooseActivity.class);
        View list = remove.findViewById(R.id.recyclerView);
        waitFor("members", () -> shows(list, "Carol"));
        clickText(list, "Carol");
        remove.findViewById(R.id.tv_sure).performClick();
        waitFor("removed", () -> remove.isFinishing());
        assertEquals("移除成功", latestToast());
        assertEquals(2, members().size());
    }

    /** Rename (an empty name cannot be confirmed) and edit the notice. */
    @Test
    public void renameGroupAndEditNotice() throws IOException {
        GroupSettingActivity settings = openSettings();
        settings.findViewById(R.id.flName).performClick();
        GroupChangeNameActivity rename = open(settings, GroupChangeNameActivity.class);
        EditText name = rename.findViewById(R.id.etName);
        name.setText("");
        // An empty name disables confirm, so no click is tried.
        assertFalse(rename.findViewById(R.id.tvConfirm).isEnabled());
        name.setText("Hikers Club");
        rename.findViewById(R.id.tvConfirm).performClick();
        waitFor("renamed", () -> rename.isFinishing());

        settings.findViewById(R.id.clIntro).performClick();
        GroupNoChangeActivity notice = open(settings, GroupNoChangeActivity.class);
        // tv_edit becomes visible only once the notice has loaded.
        waitFor("notice loaded", () -> notice.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        notice.findViewById(R.id.tv_edit).performClick();
        ((EditText) notice.findViewById(R.id.richEditor)).setText("Sunday 9:00 instead");
        notice.findViewById(R.id.tvConfirm).performClick();
        // Saving the notice asks for confirmation in a dialog before it is sent.
        confirmDialog();
        waitFor("notice saved", () -> notice.isFinishing());

        JsonObject info = api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").getAsJsonObject();
        assertEquals("Hikers Club", info.get("groupName").getAsString());
        assertEquals("Sunday 9:00 instead", info.get("introduce").getAsString());
        back(settings);
        // The settings page shows the new notice only after it has resumed.
        waitFor("settings refreshed", () -> texts(settings.getWindow().getDecorView()).contains("Sunday 9:00 instead"));
    }

    /** Do-not-disturb, clear history, share the group card, report. */
    @Test
    public void settingsRows() throws IOException {
        RongIMClient.connect("uid:" + ALICE_ID, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, GROUP,
                TextMessage.obtain("see you there"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        GroupSettingActivity settings = openSettings();

        ((SwitchButton) settings.findViewById(R.id.profile_siv_message_notice)).setChecked(true);
        // Polls the server until the group's mute flag reads "1".
        waitFor("muted", () -> "1".equals(api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").getAsJsonObject().get("mute").getAsString()));

        settings.findViewById(R.id.btnCleanHistory).performClick();
        confirmDialog();
        waitFor("cleared", () -> toastIs("清空成功"));
        // Reads the IM store directly, not the chat screen.
        assertTrue(history().isEmpty());

        settings.findViewById(R.id.fl_share_group).performClick();
        ShareBusinessCardActivity share = open(settings, ShareBusinessCardActivity.class);
        assertTrue(texts(share.getWindow().getDecorView()).contains("分享群组"));

        settings.findViewById(R.id.flReport).performClick();
        // tvRumors is one report reason in the dialog; clicking it sends the report.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRumors).performClick();
        // Lets 3.1 seconds of scheduled work run before the toast is read.
        idleFor(3100);
        assertEquals("举报成功", latestToast());
    }

    /** Invite, edit nicknames, mute all, no friending in the group. */
    @Test
    public void adminSwitches() throws IOException {
        GroupAdminActivity admin = openAdmin();
        admin.findViewById(R.id.cbInviteAuth).performClick();
        // Turning invite approval off hides the flInvite entry for pending invitations.
        waitFor("invite off", () -> admin.findViewById(R.id.flInvite).getVisibility() == View.GONE);
        admin.findViewById(R.id.cbChangeNameAuth).performClick();
        // The wait ends once the name-edit checkbox is enabled again.
        waitFor("edit name off", () -> admin.findViewById(R.id.cbChangeNameAuth).isEnabled());
        admin.findViewById(R.id.cbCanSpeak).performClick();
        waitFor("mute all on", () -> toastIs("已开启"));
        ((SwitchButton) admin.findViewById(R.id.sb_is_add)).setChecked(false);
        // Polls the server's addFriend field until it reads "0".
        waitFor("no friending", () -> "0".equals(info("addFriend")));

        JsonObject info = api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").getAsJsonObject();
        // Each switch changed the server: invite and editName are "0", hasSpeak is 1 for mute all.
        assertEquals("0", info.get("invite").getAsString());
        assertEquals("0", info.get("editName").getAsString());
        assertEquals(1, info.get("hasSpeak").getAsInt());
    }

    /** Appoint admins (Bob already is), transfer ownership to Bob. */
    @Test
    public void appointAdminThenTransferOwnership() throws IOException {
        GroupAdminActivity admin = openAdmin();
        admin.findViewById(R.id.flAdmins).performClick();
        GroupApplyMultiChooseActivity admins = open(admin, GroupApplyMultiChooseActivity.class);
        View list = admins.findViewById(R.id.recyclerView);
        waitFor("members", () -> shows(list, "Carol"));
        clickText(list, "Carol");
        admins.findViewById(R.id.tv_sure).performClick();
        waitFor("admins set", () -> admins.isFinishing());
        // Bob stays admin ("2") and Carol is appointed beside him.
        assertEquals("2", role("1002"));
        assertEquals("2", role("1003"));

        admin.findViewById(R.id.flOwnerChange).performClick();
        GroupApplyMultiChooseActivity owner = open(admin, GroupApplyMultiChooseActivity.class);
        View members = owner.findViewById(R.id.recyclerView);
        // The owner picker also uses Alice's name for Bob.
        waitFor("members", () -> shows(members, "Bobby"));
        clickText(members, "Bobby");
        // Transfer asks for confirmation in a dialog.
        confirmDialog();
        waitFor("transferred", () -> owner.isFinishing());
        assertEquals("1", role("1002"));
        // After the transfer Bob is owner ("1") and Alice drops to plain member ("3").
        assertEquals("3", role(ALICE_ID));
    }

    /** Approve a member's invitation (Carol invited Dave while invitations needed approval). */
    @Test
    public void approveInvitation() throws IOException {
        GroupAdminActivity admin = openAdmin();
        // invitations need approval (the group's invite flag is on): the entry is shown
        assertEquals(View.VISIBLE, admin.findViewById(R.id.flInvite).getVisibility());
        // Carol invites Dave (1004) through the api; since approval is on, Dave lands in the
        // pending list instead of the group.
        api(CAROL_PHONE, "/userGroup/addFriend", "{\"groupId\":\"2001\",\"userIds\":[\"1004\"]}");
        admin.findViewById(R.id.flInvite).performClick();
        GroupJoinRequestsActivity requests = open(admin, GroupJoinRequestsActivity.class);
        View list = requests.findViewById(R.id.rv);
        waitFor("invitation", () -> shows(list, "Carol邀请“Dave”进群"));
        clickText(list, "Carol邀请“Dave”进群");
        confirmDialog();
        waitFor("approved", () -> toastIs("已同意"));
        // Approving makes Dave a plain member.
        assertEquals("3", role("1004"));
    }

    /** Disband: the admin page, the settings page and the chat close. */
    @Test
    public void disbandGroup() {
        GroupAdminActivity admin = openAdmin();
        admin.findViewById(R.id.btnDisband).performClick();
        waitFor("disbanded", () -> admin.isFinishing());
        assertEquals("解散成功", latestToast());
        // A disbanded group's info comes back as JSON null.
        assertTrue(api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").isJsonNull());
    }

    /**
     * Delegates to next, which returns the activity that from started.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        return next(from, type);
    }

    /** Bob sends Alice the card of his group; she logs in, opens his chat and the card: the join page, not yet a member. */
    static GroupJoinActivity joinPageFromCard(String groupId) {
        // The card message type must be registered before a ShareIdCard can be sent.
        RongIMClient.registerMessageType(ShareIdCard.class);   // as Bob's app did at its start
        RongIMClient.connect("uid:" + BOB_ID, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                ShareIdCard.obtain(groupId, 2, "", "Tennis", BOB_ID, "Bob"), null, null, null);
        // The text after the card becomes the conversation's last message, so "join us" identifies
        // Bob's row in Alice's list.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                TextMessage.obtain("join us"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        MainActivity main = loginAsAlice();
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(1).performClick();
        RecyclerView conversations = fragment(main, MessageFragment.class).getView().findViewById(R.id.mChatRecordView);
        waitFor("Bob's conversation", () -> shows(conversations, "join us"));
        // Opens Bob's chat by the row with that preview.
        row(conversations, "join us").performClick();
        ChatNewActivity chat = open(main, ChatNewActivity.class);
        View screen = chat.getWindow().getDecorView();
        waitFor("card", () -> texts(screen).contains("Tennis"));
        // The card is clicked by the group name it shows.
        clickText(screen, "Tennis");
        GroupJoinActivity join = open(chat, GroupJoinActivity.class);
        TextView button = join.findViewById(R.id.tv_join);
        // The button reads 加入群组 only while Alice is not a member, so the caller starts from that
        // state.
        waitFor("not a member", () -> "加入群组".equals(button.getText().toString()));
        return join;
    }

    // ---- reaching the screens as the app does ----

    private static GroupsActivity openGroups(MainActivity main) {
        Fragment contacts = fragment(main, AddressBookFragment.class);
        contacts.getView().findViewById(R.id.ll_group).performClick();
        GroupsActivity groups = open(main, GroupsActivity.class);
        // Waiting for the count too makes sure the whole list has loaded, and that Weekend Hikers
        // is its only group.
        waitFor("my groups", () -> shows(groups.findViewById(R.id.rv), "Weekend Hikers")
                && shows(groups.findViewById(R.id.rv), "1个群组"));
        return groups;
    }

    /** Contacts, 群组, the group's chat, its "more" button. */
    private static GroupSettingActivity openSettings() {
        GroupsActivity groups = openGroups(loginAsAlice());
        clickText(groups.findViewById(R.id.rv), "Weekend Hikers");
        ChatNewActivity chat = open(groups, ChatNewActivity.class);
        chat.findViewById(R.id.iv_more).performClick();
        GroupSettingActivity settings = open(chat, GroupSettingActivity.class);
        // The group name appears once the settings page has loaded the group info.
        waitFor("group info", () -> texts(settings.getWindow().getDecorView()).contains("Weekend Hikers"));
        return settings;
    }

    /**
     * Settings first, then its admin entry, so every admin test runs as Alice, the owner.
     */
    private static GroupAdminActivity openAdmin() {
        GroupSettingActivity settings = openSettings();
        settings.findViewById(R.id.flAdmin).performClick();
        return open(settings, GroupAdminActivity.class);
    }

    /**
     * Clicks the first view with that id under root, then idles 50 ms so the click's work runs.
     */
    private static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        idleFor(50);
    }

    /** The user comes back to this screen (paused while the next one was on top). */
    private static void back(Activity activity) {
        // Pausing then resuming runs the activity's resume-time reloads, as when a screen on top
        // of it closes.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms the most recent dialog with its btnConfirm button, then idles 50 ms.
        dialog.findViewById(R.id.btnConfirm).performClick();
        idleFor(50);
    }

    private List<Message> history() {
        // The callback result is passed out through an AtomicReference; onError sets nothing, so
        // only a successful load ends the wait.
        AtomicReference<List<Message>> result = new AtomicReference<>();
        // Starting from -1 asks for the newest messages, at most 20.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, GROUP, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        result.set(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        waitFor("history", () -> result.get() != null);
        return result.get();
    }

    // ---- the server's state, read outside the app ----

    private com.google.gson.JsonArray members() throws IOException {
        return members(GROUP);
    }

    private com.google.gson.JsonArray members(String groupId) throws IOException {
        // One page of 50 holds every member the seeded groups have.
        return api(ALICE_PHONE, "/userGroup/list", "{\"groupId\":\"" + groupId + "\",\"pageNum\":1,\"pageSize\":50}")
                .getAsJsonObject().getAsJsonArray("records");
    }

    private String role(String userId) throws IOException {
        return role(GROUP, userId);
    }

    /**
     * Finds the member whose friendId matches and returns its role; a user not in the group gives
     * null.
     */
    private String role(String groupId, String userId) throws IOException {
        for (JsonElement m : members(groupId)) {
            if (userId.equals(m.getAsJsonObject().get("friendId").getAsString())) {
                return m.getAsJsonObject().get("role").getAsString();
            }
        }
        return null;
    }

    private String info(String field) {
        // Reads one field of group 2001's info from the server as a string.
        return api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").getAsJsonObject().get(field).getAsString();
    }

}
