/*
 * Drives the profile tab, settings and related screens after the seeded login, one scenario per
 * test, each starting from the base class's fresh server and cleared storage. Tests reach screens
 * by clicking views and following each started intent with next, then poll with waitFor because
 * answers and list layouts arrive later. inDialog and clickRow reach into dialogs and lists, and
 * openSettings returns only once the do-not-disturb switch is enabled, which marks the settings as
 * loaded. Some tests reach past the screens: a security manager traps process exit, a stopped
 * server forces a domain fail-over, and a view model is driven directly.
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.AvatarLibraryActivity;
import com.im.activity.ChangePwdActivity;
import com.im.activity.DeleteAccount2Activity;
import com.im.activity.ModifyAccountActivity;
import com.im.activity.NoticeActivity;
import com.im.activity.QrCodeActivity;
import com.im.activity.SettingActivity;
import com.im.activity.SplashActivity;
import com.im.activity.TeenModeSetPasswordActivity;
import com.im.activity.UserLoginActivity;
import com.im.fragment.MessageFragment;
import com.im.framework.domain.DomainCacheManager;
import com.im.framework.manager.LoginManager;
import com.im.framework.manager.PushMessageManager;
import com.im.tydomain.provider.TYDomainProviderSDK;
import com.im.tydomain.provider.bean.DomainBean;
import com.im.vm.SubscribeOnlineStatusVM;
import com.suke.widget.SwitchButton;

import io.rong.imkit1.feature.forward.DomainChange;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SubscribeInfoEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Collections;
import java.util.List;

import backend.StubServer;

/**
 * Jobs of the "me" tab, settings, update check, QR scan: from the main tabs after Alice's login,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends JobTestBase {

    /** A view of the latest shown dialog that has it (the loading dialog has none of these). */
    private static View inDialog(int id) {
        // Walks the shown dialogs newest first, so the top dialog wins when an older one still
        // holds a view with the same id; dialogs that are no longer showing are skipped.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View v = d.isShowing() ? d.findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        // Throws rather than returning null, so a caller that polls for a dialog must catch the
        // AssertionError, as accountIsClosed does.
        throw new AssertionError("no dialog with " + id);
    }

    private static void clickRow(RecyclerView rv, int position) {
        waitFor("list rows", () -> {
            // Measures and lays out the list at a fixed 1080 by 1920 on every poll, since a list
            // in a dialog or a fresh activity may have no child views until it is laid out, and
            // getChildCount would then stay 0.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            return rv.getChildCount() > position;
        });
        // The position counts attached children, not adapter positions, so it only reaches rows
        // that fit in the first laid-out screen.
        rv.getChildAt(position).performClick();
    }

    private static SettingActivity openSettings(MainActivity main) {
        meTab(main).findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        SwitchButton dnd = settings.findViewById(R.id.sb_no_disturb);
        // The switch turns enabled only once its stored state has loaded, so waiting on it keeps a
        // test from reading or toggling the default value.
        waitFor("do-not-disturb loaded", dnd::isEnabled);
        return settings;
    }

    /** Profile header, feedback from the bottom sheet. */
    @Test
    public void meTabShowsProfileAndSendsFeedback() {
        MainActivity main = loginAsAlice();
        View me = meTab(main);
        // The header fills from a profile request, so the name is awaited before the account line
        // is checked in the same view.
        waitFor("profile", () -> texts(me).contains("Alice"));
        assertTrue(texts(me), texts(me).contains("账号：alice01"));

        me.findViewById(R.id.ll_feedback).performClick();
        idleFor(100);
        // Row 1 of the feedback sheet; the answer shows only as a toast.
        clickRow((RecyclerView) inDialog(R.id.rv), 1);
        waitToast("反馈成功");
    }

    /** Pick another picture from the avatar library; the header reloads it. */
    @Test
    public void avatarFromLibraryIsSaved() {
        MainActivity main = loginAsAlice();
        View me = meTab(main);
        waitFor("profile", () -> texts(me).contains("Alice"));
        me.findViewById(R.id.iv_head).performClick();
        AvatarLibraryActivity library = next(main, AvatarLibraryActivity.class);
        // Row 4 is the fifth picture, which the check below expects as avatar5.png.
        clickRow(library.findViewById(R.id.rv), 4);
        // Waits over a second on both clocks, so the confirm tap is not dropped as a repeat tap.
        pause();
        library.findViewById(R.id.tv_agree).performClick();
        waitToast("修改成功");
        assertTrue(library.isFinishing());
        // event 2003 reloads the profile: the head now opens the library with the new picture
        waitFor("new avatar", () -> {
            // Each poll taps the head again and reads the intent it starts; getNextStartedActivity
            // consumes that intent, so the next poll sees a fresh one until the reloaded profile
            // gives the new picture URL.
            me.findViewById(R.id.iv_head).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            return started.getStringExtra("PARAMS_DATA_1").endsWith("/pic/avatar5.png");
        });
    }

    /** Change the account id; the header shows the new one. */
    @Test
    public void accountIdIsChanged() {
        MainActivity main = loginAsAlice();
        View me = meTab(main);
        waitFor("profile", () -> texts(me).contains("alice01"));
        me.findViewById(R.id.ll_change_id).performClick();
        ModifyAccountActivity modify = next(main, ModifyAccountActivity.class);
        ((EditText) modify.findViewById(R.id.et_name)).setText("alice2026");
        modify.findViewById(R.id.ll_comfirm).performClick();
        waitToast("修改成功");
        // The header updates in place, without the tab being reopened.
        waitFor("new account id", () -> texts(me).contains("账号：alice2026"));
    }

    /** Teen mode on with a 4-digit password. */
    @Test
    public void teenModeIsTurnedOn() {
        MainActivity main = loginAsAlice();
        View me = meTab(main);
        waitFor("profile", () -> texts(me).contains("Alice"));
        me.findViewById(R.id.ll_teen_mode).performClick();
        TeenModeSetPasswordActivity teen = next(main, TeenModeSetPasswordActivity.class);
        waitFor("prompt", () -> texts(teen.getWindow().getDecorView()).contains("设置密码"));
        ((EditText) teen.findViewById(R.id.stv_pw)).setText("1234");
        assertTrue(teen.isFinishing());
        waitToast("设置成功");

        // back on: the screen now asks for the password
        me.findViewById(R.id.ll_teen_mode).performClick();
        // With the mode now on, the same screen opens again, this time asking for the password.
        TeenModeSetPasswordActivity again = next(main, TeenModeSetPasswordActivity.class);
        waitFor("prompt", () -> texts(again.getWindow().getDecorView()).contains("输入密码"));
    }

    /** Manual update check; the stand-in's latest version is not newer. */
    @Test
    public void updateCheckSaysLatest() {
        MainActivity main = loginAsAlice();
        meTab(main).findViewById(R.id.ll_update).performClick();
        waitToast("当前已是最新版本");
    }

    /** Settings, do-not-disturb stored, notification settings page. */
    @Test
    public void settingsDoNotDisturbAndNotices() {
        MainActivity main = loginAsAlice();
        SettingActivity settings = openSettings(main);
        SwitchButton dnd = settings.findViewById(R.id.sb_no_disturb);
        // A fresh install starts with do-not-disturb off.
        assertFalse(dnd.isChecked());
        // toggle fires the switch's change listener, which sends the setting; the toast marks the
        // saved answer.
        dnd.toggle();
        waitToast("设置成功");

        // A second SettingActivity reloads the stored state into a new switch, so a checked switch
        // shows that the value was saved, not that the old view kept it.
        SettingActivity reopened = openSettings(main);
        assertTrue(((SwitchButton) reopened.findViewById(R.id.sb_no_disturb)).isChecked());

        reopened.findViewById(R.id.tv_notice).performClick();
        NoticeActivity notice = next(reopened, NoticeActivity.class);
        assertTrue(texts(notice.getWindow().getDecorView()).contains("新消息通知"));
        assertNotNull(notice.findViewById(R.id.sb_notice_vibrate));
        notice.findViewById(R.id.back).performClick();
        assertTrue(notice.isFinishing());
    }

    /** A too-short password keeps confirm off; a good one changes it and logs out; logging in again with it selects 首页 alone. */
    @Test
    public void passwordIsChangedWithSmsCode() {
        MainActivity main = loginAsAlice();
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.tvChangePwd).performClick();
        ChangePwdActivity change = next(settings, ChangePwdActivity.class);
        // The page shows the phone masked; 0001 is the last four digits of the seeded phone.
        waitFor("masked phone", () -> texts(change.getWindow().getDecorView()).contains("0001"));
        change.findViewById(R.id.getAuthCode).performClick();
        waitFor("sms code", () -> server.smsCode(ALICE_PHONE) != null);
        ((EditText) change.findViewById(R.id.cetAuthCode)).setText(server.smsCode(ALICE_PHONE));
        ((EditText) change.findViewById(R.id.etNewPwd)).setText("b12");
        // The three-character password leaves confirm disabled.
        assertFalse(change.findViewById(R.id.btnConfirm).isEnabled());

        ((EditText) change.findViewById(R.id.etNewPwd)).setText("b654321");
        assertTrue(change.findViewById(R.id.btnConfirm).isEnabled());
        change.findViewById(R.id.btnConfirm).performClick();
        // Success returns to the login screen and ends the session.
        next(change, UserLoginActivity.class);
        assertFalse(LoginManager.isLogin());

        // the old password no longer works, the new one does
        UserLoginActivity login = launchToLogin();
        // The old password goes first and must start nothing within a second;
        // peekNextStartedActivity does not consume, so null means no main tabs were opened.
        typeLogin(login, ALICE_PHONE, PASSWORD);
        idleFor(1000);
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
        typeLogin(login, ALICE_PHONE, "b654321");
        // 首页 alone is selected, not also the 我 tab of the session before
        ViewGroup tabs = next(login, MainActivity.class).findViewById(R.id.tab_selector);
        // Only index 0, 首页, may be selected; the 我 tab was selected in the previous session.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertEquals(i == 0, tabs.getChildAt(i).findViewById(R.id.tv_item_bot_title).isSelected());
        }
    }

    /** Close the account with an SMS code; login is refused afterwards. */
    @Test
    public void accountIsClosed() {
        MainActivity main = loginAsAlice();
        SettingActivity settings = openSettings(main);
        settings.findViewById(R.id.tvDeleteAccount).performClick();
        // inDialog throws until the dialog shows, so the poll treats that AssertionError as not
        // yet.
        waitFor("confirm dialog", () -> {
            try {
                return inDialog(R.id.tvContent) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        inDialog(R.id.btnConfirm).performClick();
        DeleteAccount2Activity delete = next(settings, DeleteAccount2Activity.class);
        View page = delete.getWindow().getDecorView();
        // The closing page loads the account id and nickname before the code step.
        waitFor("account", () -> texts(page).contains("alice01") && texts(page).contains("Alice"));

        delete.findViewById(R.id.btnConfirmDelete).performClick();
        delete.findViewById(R.id.getAuthCode).performClick();
        waitFor("sms code", () -> server.smsCode(ALICE_PHONE) != null);
        ((EditText) delete.findViewById(R.id.cetAuthCode)).setText(server.smsCode(ALICE_PHONE));
        delete.findViewById(R.id.tvConfirm).performClick();
        // tvGo2Login is only found once the closed state shows, so its presence marks success.
        waitFor("closed", () -> delete.findViewById(R.id.tvGo2Login) != null);
        assertFalse(LoginManager.isLogin());
        delete.findViewById(R.id.tvGo2Login).performClick();
        UserLoginActivity login = next(delete, UserLoginActivity.class);

        // With the account closed, the old password no longer opens the main tabs.
        typeLogin(login, ALICE_PHONE, PASSWORD);
        idleFor(1000);
        assertEquals(null, shadowOf(login).peekNextStartedActivity());
    }

    /** Log out ends the session and relaunches the app (the process then exits). */
    @Test
    public void logOutRelaunchesTheApp() {
        MainActivity main = loginAsAlice();
        SettingActivity settings = openSettings(main);
        // The tap only shows a confirm dialog; the trap below is installed before it is confirmed.
        settings.findViewById(R.id.tv_loginout).performClick();
        SecurityManager before = System.getSecurityManager();
        int[] exit = {-1};
        // Replaces the system security manager: checkPermission allows everything so the test
        // keeps running, and checkExit records the status and then throws, so System.exit hands
        // control back to the test instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                // The SecurityException may come out of the click or out of a poll inside waitFor;
                // either way it lands in the catch below, with the status already recorded.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            inDialog(R.id.btnConfirm).performClick();
            waitFor("exit", () -> exit[0] == 0);
        } catch (SecurityException expected) {
            // the app ends its process after relaunching
        } finally {
            // Restored in finally, so later tests run without the trap even when this one fails.
            System.setSecurityManager(before);
        }
        assertEquals(0, exit[0]);
        assertFalse(LoginManager.isLogin());
        // The relaunch intent is read from the settings screen; with FLAG_ACTIVITY_CLEAR_TASK the
        // app starts over from the splash.
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** "+" on the messages tab, scan: the scanner page with its preview and viewfinder. */
    @Test
    public void scanOpensTheScanner() {
        MainActivity main = loginAsAlice();
        View messages = fragment(main, MessageFragment.class).getView();
        messages.findViewById(R.id.right_icon).performClick();
        // The plus icon opens a popup window, and the application's shadow keeps the latest one.
        PopupWindow pop = shadowOf(main.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_scan).performClick();
        QrCodeActivity scan = next(main, QrCodeActivity.class);
        assertNotNull(scan.findViewById(R.id.preview_view));
        assertNotNull(scan.findViewById(R.id.viewfinder_view));
        scan.findViewById(R.id.iv_back).performClick();
        assertTrue(scan.isFinishing());
    }

    /** A domain list pushed over IM; requests go to it when the stored domain stops answering. */
    @Test
    public void failsOverToThePushedDomain() throws Exception {
        String room = PushMessageManager.getInstance().getDomainUpdateRoomId();
        // The list must be pushed before the login, so the test connects under an id built from
        // the room id and sends it to the seeded user; the disconnect leaves the login to open its
        // own connection.
        RongIMClient.connect("uid:" + room, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                new DomainChange(new JSONObject().put("content", domainJson(true)).toString().getBytes("UTF-8")),
                null, null, null);
        // Lets the message be delivered and the list stored before the login starts.
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        MainActivity main = loginAsAlice();

        // Starts a second server only to take a free port, then stops it, so the stored domain
        // points at a port where nothing answers.
        StubServer gone = new StubServer(0).start();
        gone.stop();
        DomainCacheManager.getInstance().setNewDomain(new DomainBean("http://127.0.0.1:" + gone.getPort(), "", ""));
        try {
            // the settings still load their do-not-disturb state, through the pushed domain
            openSettings(main);
        } finally {
            // closed again, so that no later test is sent to this server once it stops
            TYDomainProviderSDK.updateLastCacheDomainBeanList(domainJson(false));
        }
    }

    /**
     * One entry for this test's server port with weight 10; open=true gives an openFlag of true,
     * which the fail-over test needs and resets to false afterwards.
     */
    private String domainJson(boolean open) {
        return "[{\"protocol\":\"http\",\"host\":\"127.0.0.1\",\"port\":\"" + server.getPort()
                + "\",\"weight\":10,\"openFlag\":" + open + "}]";
    }

    /** Subscribe to a friend's online status and read it back (no screen calls this VM yet). */
    @Test
    public void friendOnlineStatusIsSubscribed() {
        MainActivity main = loginAsAlice();
        SubscribeOnlineStatusVM vm = new SubscribeOnlineStatusVM(main.getApplication());
        // The view model is driven directly, subscribing the second seeded user; the wrapped
        // Boolean answer is awaited below.
        vm.subscribeOnlineStatus(Collections.singletonList(BOB_ID));
        waitFor("subscribed", () -> vm.subscribeSuccessDataWarp.getValue() != null);
        assertTrue(vm.subscribeSuccessDataWarp.getValue().getData());
        // The events are fetched with arguments 0 and 20, and exactly one event for that user is
        // expected, with a first detail value of 0.
        vm.getSubscribeEventList(0, 20);
        waitFor("status", () -> vm.subscribeInfoEventLiveDataWrap.getValue() != null);
        List<SubscribeInfoEvent> events = vm.subscribeInfoEventLiveDataWrap.getValue().getData();
        assertEquals(1, events.size());
        assertEquals(BOB_ID, events.get(0).getUserId());
        assertEquals(0, events.get(0).getDetails().get(0).getEventValue());
    }
}
