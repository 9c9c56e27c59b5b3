package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.im.MainActivity;
import com.im.activity.ChatInfoActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.GroupAdminActivity;
import com.im.activity.GroupApplyMultiChooseActivity;
import com.im.activity.GroupJoinRequestsActivity;
import com.im.activity.GroupSettingActivity;
import com.im.activity.GroupsActivity;
import com.im.activity.MultiChooseActivity;
import com.im.fragment.AddressBookFragment;
import com.im.fragment.MessageFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;


/**
 * Group jobs as owner, admin and member: a new group's chat header, disbanding by an admin, join
 * applications and invitations that wait for approval, lists and chats that follow changes, muting
 * a member, member search. Seed: group 2001 "Weekend Hikers", owner Alice, admin Bob (super admin),
 * member Carol; Dave is in no group.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminJobsTest extends JobTestBase {

    private static final String HIKERS = "Weekend Hikers", BOB_PHONE = "13800000002", DAVE_PHONE = "13800000004";

    /** The chat of a group just created shows its name and member count (it has no notice). */
    @Test
    public void newGroupChatShowsHeader() {
        MainActivity main = loginAsAlice();
        fragment(main, MessageFragment.class).getView().findViewById(com.im.llm.R.id.right_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.im.framework.R.id.btn_create_group).performClick();
        MultiChooseActivity choose = next(main, MultiChooseActivity.class);
        View friends = choose.findViewById(R.id.recyclerView);
        waitFor("friends", () -> shows(friends, "Carol"));
        clickText(friends, "Bob");
        clickText(friends, "Carol");
        choose.findViewById(R.id.tv_sure).performClick();
        ChatNewActivity chat = next(choose, ChatNewActivity.class);
        waitFor("header", () -> texts(chat.getWindow().getDecorView()).contains("Bob、Carol | 3位成员"));
    }

    /** Disbanding by an admin who is not the owner: Bob disbands the group from the admin page. */
    @Test
    public void adminDisbandsGroup() {
        GroupAdminActivity admin = admin(settings(chat(groups(login(BOB_PHONE), HIKERS), HIKERS)));
        admin.findViewById(R.id.btnDisband).performClick();
        waitFor("disbanded", admin::isFinishing);
        assertEquals("解散成功", latestToast());
        assertTrue(api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").isJsonNull());
    }

    /** Dave's application waits in 入群申请 until Alice approves it there. */
    @Test
    public void applicationWaitsForApproval() throws IOException {
        api(DAVE_PHONE, "/userGroup/addGroup", "{\"groupId\":\"2001\",\"requestInfo\":\"我是Dave,申请加入群\"}");
        assertNull(role("2001", "1004"));
        GroupAdminActivity admin = admin(settings(chat(groups(loginAsAlice(), HIKERS), HIKERS)));
        admin.findViewById(R.id.flApply).performClick();
        GroupJoinRequestsActivity requests = next(admin, GroupJoinRequestsActivity.class);
        View list = requests.findViewById(R.id.rv);
        waitFor("application", () -> shows(list, "Dave申请加入“Weekend Hikers”群") && shows(list, "我是Dave,申请加入群"));
        clickText(list, "Dave申请加入“Weekend Hikers”群");
        confirmDialog();
        waitFor("approved", () -> toastIs("已同意"));
        assertEquals("3", role("2001", "1004"));
    }

    /** Joining from a card of Bob's group, whose joins need approval: Alice applies in her own name. */
    @Test
    public void cardApplicationCarriesApplicantsName() throws IOException {
        String tennis = api(BOB_PHONE, "/group/createGroup", "{\"groupName\":\"Tennis\",\"userIds\":[\"1003\"]}").getAsString();
        TextView button = GroupJobsTest.joinPageFromCard(tennis).findViewById(R.id.tv_join);
        button.performClick();
        idleFor(200);
        JsonObject application = api(BOB_PHONE, "/userGroup/applyList", "{\"groupId\":\"" + tennis + "\",\"channel\":\"0\"}")
                .getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("我是Alice,申请加入群", application.get("requestInfo").getAsString());
        assertNull(role(tennis, ALICE_ID));
    }

    /** Inviting by a member while invitations need approval: the screen says the invitation waits. */
    @Test
    public void memberInvitationWaits() throws IOException {
        String tennis = api(BOB_PHONE, "/group/createGroup", "{\"groupName\":\"Tennis\",\"userIds\":[\"1001\"]}").getAsString();
        GroupSettingActivity settings = settings(chat(groups(loginAsAlice(), "Tennis"), "Tennis"));
        RecyclerView grid = settings.findViewById(R.id.rvMembers);
        waitFor("grid", () -> grid.getAdapter().getItemCount() == 3);   // Bob, Alice, +
        clickIn(row(grid, 2), R.id.ivAvatar);
        MultiChooseActivity add = next(settings, MultiChooseActivity.class);
        View friends = add.findViewById(R.id.recyclerView);
        waitFor("friends", () -> shows(friends, "Carol"));
        clickText(friends, "Carol");
        add.findViewById(R.id.tv_sure).performClick();
        waitFor("answered", add::isFinishing);
        assertEquals("已发送邀请,等待管理员确认", latestToast());
        assertNull(role(tennis, "1003"));
    }

    /** Bob, a super admin and the group's admin, mutes Carol from the member grid and lifts it. */
    @Test
    public void superAdminMutesAndUnmutesMember() throws IOException {
        GroupSettingActivity settings = settings(chat(groups(login(BOB_PHONE), HIKERS), HIKERS));
        RecyclerView grid = settings.findViewById(R.id.rvMembers);
        waitFor("grid", () -> shows(grid, "Carol"));
        clickIn(row(grid, 2), R.id.ivAvatar);   // Alice, Bob, Carol
        ChatInfoActivity card = next(settings, ChatInfoActivity.class);
        TextView mute = card.findViewById(R.id.tv_mute);
        waitFor("mute entry", () -> mute.isShown() && "禁言".equals(mute.getText().toString()));
        mute.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("muted", () -> toastIs("禁言成功"));
        // the first duration, 10分钟, is chosen
        assertTrue(member("2001", "1003").get("individualMuteEndTime").getAsLong() > System.currentTimeMillis() / 1000);

        long muted = System.currentTimeMillis();
        waitFor("a second (the card drops quicker taps)", () -> System.currentTimeMillis() - muted > 1000);
        mute.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfirm).performClick();
        waitFor("unmuted", () -> toastIs("取消禁言成功"));
        JsonElement end = member("2001", "1003").get("individualMuteEndTime");
        assertTrue(end == null || end.isJsonNull());
    }

    /** Leaving from the settings: afterwards 我的群组 no longer lists the group. */
    @Test
    public void myGroupsFollowsLeaving() {
        GroupsActivity groups = groups(loginAsAlice(), HIKERS);
        GroupSettingActivity settings = settings(chat(groups, HIKERS));
        settings.findViewById(R.id.btnLeave).performClick();
        confirmDialog();
        waitFor("left", settings::isFinishing);
        waitFor("list follows", () -> !shows(groups.findViewById(R.id.rv), HIKERS));
    }

    /** Clearing the history in the settings empties the open chat too. */
    @Test
    public void clearHistoryEmptiesOpenChat() {
        RongIMClient.connect("uid:" + ALICE_ID, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.GROUP, "2001",
                TextMessage.obtain("see you there"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        ChatNewActivity chat = chat(groups(loginAsAlice(), HIKERS), HIKERS);
        View screen = chat.getWindow().getDecorView();
        waitFor("message", () -> texts(screen).contains("see you there"));
        GroupSettingActivity settings = settings(chat);
        settings.findViewById(R.id.btnCleanHistory).performClick();
        confirmDialog();
        waitFor("cleared", () -> toastIs("清空成功"));
        waitFor("chat empty", () -> !texts(screen).contains("see you there"));
    }

    /** The member search of the appoint-admins picker: a name nobody has shows the placeholder; case does not matter. */
    @Test
    public void memberSearchIgnoresCase() {
        GroupAdminActivity admin = admin(settings(chat(groups(loginAsAlice(), HIKERS), HIKERS)));
        admin.findViewById(R.id.flAdmins).performClick();
        GroupApplyMultiChooseActivity admins = next(admin, GroupApplyMultiChooseActivity.class);
        EditText box = admins.findViewById(R.id.edt_search);
        box.setText("zed");
        waitFor("no match", () -> admins.findViewById(R.id.tv_placeholder).isShown());
        box.setText("carol");
        waitFor("Carol found", () -> shows(admins.findViewById(R.id.search_rv), "Carol"));
    }

    // ---- reaching the screens as the app does ----

    private static MainActivity login(String phone) {
        Activity login = launchToLogin();
        typeLogin(login, phone, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        idleFor(1000);
        return main;
    }

    /** Contacts, 群组, until the group shows. */
    private static GroupsActivity groups(MainActivity main, String name) {
        fragment(main, AddressBookFragment.class).getView().findViewById(R.id.ll_group).performClick();
        GroupsActivity groups = next(main, GroupsActivity.class);
        waitFor("my groups", () -> shows(groups.findViewById(R.id.rv), name));
        return groups;
    }

    private static ChatNewActivity chat(GroupsActivity groups, String name) {
        clickText(groups.findViewById(R.id.rv), name);
        return next(groups, ChatNewActivity.class);
    }

    /** The chat's "more" button. */
    private static GroupSettingActivity settings(ChatNewActivity chat) {
        chat.findViewById(R.id.iv_more).performClick();
        GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        RecyclerView grid = settings.findViewById(R.id.rvMembers);
        waitFor("group info and members", () -> grid.getAdapter().getItemCount() > 0);
        return settings;
    }

    private static GroupAdminActivity admin(GroupSettingActivity settings) {
        settings.findViewById(R.id.flAdmin).performClick();
        return next(settings, GroupAdminActivity.class);
    }

    private static void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        idleFor(50);
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        idleFor(50);
    }

    // ---- the server's state, read outside the app ----

    private JsonObject member(String groupId, String userId) throws IOException {
        for (JsonElement m : api(ALICE_PHONE, "/userGroup/list", "{\"groupId\":\"" + groupId + "\",\"pageNum\":1,\"pageSize\":50}")
                .getAsJsonObject().getAsJsonArray("records")) {
            if (userId.equals(m.getAsJsonObject().get("friendId").getAsString())) return m.getAsJsonObject();
        }
        return null;
    }

    /** The user's role in the group, null when not a member. */
    private String role(String groupId, String userId) throws IOException {
        JsonObject m = member(groupId, userId);
        return m == null ? null : m.get("role").getAsString();
    }

}
