package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.AboutUsActivity;
import com.im.activity.AccountInfoActivity;
import com.im.activity.AccountSetNameActivity;
import com.im.activity.AvatarLibraryActivity;
import com.im.activity.ModifyAccountActivity;
import com.im.activity.ModifyGenderActivity;
import com.im.activity.ModifyPhoneActivity;
import com.im.activity.MyPostsActivity;
import com.im.activity.NoticeActivity;
import com.im.activity.ProfilePictureActivity;
import com.im.activity.SettingActivity;
import com.im.activity.TeenModeSetPasswordActivity;
import com.im.fragment.AddressBookFragment;
import com.suke.widget.SwitchButton;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs behind the rows of the "me" tab (account info and its edit screens, about us, my posts and
 * comments) and the settings that keep their state, from Alice's login against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest extends JobTestBase {

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static AccountInfoActivity openAccountInfo(MainActivity main) {
        View me = meTab(main);
        waitFor("profile", () -> texts(me).contains("Alice"));
        me.findViewById(R.id.ll_info).performClick();
        AccountInfoActivity info = next(main, AccountInfoActivity.class);
        waitFor("account info", () -> screen(info).contains("账号：alice01"));
        return info;
    }

    /** Account info, nickname (an empty one is not sent), its gender row. */
    @Test
    public void accountInfoShowsUserAndChangesName() {
        MainActivity main = loginAsAlice();
        AccountInfoActivity info = openAccountInfo(main);
        assertTrue(screen(info), screen(info).contains("昵称：Alice") && screen(info).contains("性别：女") && screen(info).contains("手机号：" + ALICE_PHONE));
        info.findViewById(R.id.ll_sex).performClick();
        assertEquals(2, next(info, ModifyGenderActivity.class).getIntent().getIntExtra("PARAMS_DATA_1", -1));

        info.findViewById(R.id.ll_name).performClick();
        AccountSetNameActivity name = next(info, AccountSetNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("  ");
        name.findViewById(R.id.ll_comfirm).performClick();
        waitToast("请输入名称");
        assertFalse(name.isFinishing());
        pause();
        ((EditText) name.findViewById(R.id.et_name)).setText("Alicia");
        name.findViewById(R.id.ll_comfirm).performClick();
        waitToast("修改成功");
        assertTrue(name.isFinishing());
        waitFor("new name", () -> screen(info).contains("昵称：Alicia") && texts(meTab(main)).contains("Alicia"));
    }

    /** The phone changes with the SMS code sent to the new number; a number in use and a wrong code are refused. */
    @Test
    public void phoneIsChangedWithSmsCode() {
        MainActivity main = loginAsAlice();
        AccountInfoActivity info = openAccountInfo(main);
        info.findViewById(R.id.ll_phone).performClick();
        ModifyPhoneActivity phone = next(info, ModifyPhoneActivity.class);
        assertTrue(screen(phone), screen(phone).contains("当前手机号：" + ALICE_PHONE));
        // a number in use is refused (answered off the main thread, after the countdown started, as
        // over a network), and a code can be asked for another one
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13800000002");
        RxJavaPlugins.setIoSchedulerHandler(null);
        phone.findViewById(R.id.tv_send_code).performClick();
        waitToast("该手机号已被使用");
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        assertTrue(phone.findViewById(R.id.tv_send_code).isEnabled());
        pause();
        String newPhone = "13900000009";
        ((EditText) phone.findViewById(R.id.et_phone)).setText(newPhone);
        phone.findViewById(R.id.tv_send_code).performClick();
        waitFor("sms code", () -> server.smsCode(newPhone) != null);
        String code = server.smsCode(newPhone);
        ((EditText) phone.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.ll_comfirm).performClick();
        waitToast("验证码错误");

        ((EditText) phone.findViewById(R.id.et_code)).setText(code);
        phone.findViewById(R.id.ll_comfirm).performClick();
        waitToast("修改成功");
        assertTrue(phone.isFinishing());
        waitFor("new phone", () -> screen(info).contains("手机号：" + newPhone));
    }

    /** The photo large; save puts it in the media store; the library entry opens the avatar list. */
    @Test
    public void profilePictureIsSavedAndOpensLibrary() {
        MainActivity main = loginAsAlice();
        AccountInfoActivity info = openAccountInfo(main);
        info.findViewById(R.id.ll_head).performClick();
        ProfilePictureActivity picture = next(info, ProfilePictureActivity.class);
        // Glide fades from the placeholder to the loaded photo
        waitFor("photo loaded", () -> ((ImageView) picture.findViewById(R.id.iv_photo)).getDrawable() instanceof TransitionDrawable);

        // the media store (a device's) hands out its first new picture's stream
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(picture.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        picture.findViewById(R.id.ll_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_save).performClick();
        waitToast("保存成功");
        assertFalse(sheet.isShowing());
        assertTrue(saved.size() > 0);

        picture.findViewById(R.id.ll_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_image_library).performClick();
        AvatarLibraryActivity library = next(picture, AvatarLibraryActivity.class);
        assertTrue(library.getIntent().getStringExtra("PARAMS_DATA_1").endsWith("/pic/avatar1.png"));
    }

    /** About us shows the app's version. */
    @Test
    public void aboutUsShowsVersion() {
        MainActivity main = loginAsAlice();
        meTab(main).findViewById(R.id.ll_about).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertTrue(screen(about), screen(about).contains("关于我们") && screen(about).contains("版本号：v1.1.1"));
    }

    /** My comments by review status; Alice's comment on Bob's post has passed. */
    @Test
    public void myCommentsByReviewStatus() {
        MainActivity main = loginAsAlice();
        meTab(main).findViewById(R.id.ll_my_comment).performClick();
        MyPostsActivity mine = next(main, MyPostsActivity.class);
        waitFor("all my comments", () -> screen(mine).contains("我的评论 | 全部 | 通过 | 等待验证 | 拒绝 | Bob | 通过")
                && screen(mine).contains("Great view!") && screen(mine).contains("我评论了Bob的发表内容"));
        mine.findViewById(R.id.ll_wait).performClick();
        waitFor("none waiting", () -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                if (f.requireArguments().getInt("PARAMS_DATA_1") == 3 && f.getView() != null) {
                    return f.getView().findViewById(R.id.placeholder).getVisibility() == View.VISIBLE;
                }
            }
            return false;
        });
    }

    /** My posts by review status: the pending post is under 全部 with its badge, not under 通过. */
    @Test
    public void myPostsByReviewStatus() {
        MainActivity main = loginAsAlice();
        meTab(main).findViewById(R.id.ll_post).performClick();
        MyPostsActivity mine = next(main, MyPostsActivity.class);
        waitFor("all my posts", () -> screen(mine).contains("我的发表 | 全部 | 通过 | 等待验证 | 拒绝 | Alice")
                && screen(mine).contains("My new bike") && screen(mine).contains("待审核"));
        mine.findViewById(R.id.ll_pass).performClick();
        waitFor("no passed post shown", () -> {
            for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
                if (f.requireArguments().getInt("PARAMS_DATA_1") == 3 && f.getView() != null) {
                    return f.getView().findViewById(R.id.rv).getVisibility() == View.GONE;
                }
            }
            return false;
        });
    }

    /** Each new-message switch keeps its state when the page opens again. */
    @Test
    public void noticeSwitchesKeepTheirState() {
        MainActivity main = loginAsAlice();
        meTab(main).findViewById(R.id.ll_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        settings.findViewById(R.id.tv_notice).performClick();
        NoticeActivity notice = next(settings, NoticeActivity.class);
        boolean sound = ((SwitchButton) notice.findViewById(R.id.sb_notice_sound)).isChecked();
        boolean vibrate = ((SwitchButton) notice.findViewById(R.id.sb_notice_vibrate)).isChecked();
        ((SwitchButton) notice.findViewById(R.id.sb_notice_sound)).toggle();
        notice.findViewById(R.id.back).performClick();

        settings.findViewById(R.id.tv_notice).performClick();
        NoticeActivity again = next(settings, NoticeActivity.class);
        assertEquals(!sound, ((SwitchButton) again.findViewById(R.id.sb_notice_sound)).isChecked());
        assertEquals(vibrate, ((SwitchButton) again.findViewById(R.id.sb_notice_vibrate)).isChecked());
    }

    /** Teen mode on: the contacts tab hides its add-friend entry at once. */
    @Test
    public void teenModeHidesAddFriendAtOnce() {
        MainActivity main = loginAsAlice();
        View contacts = fragment(main, AddressBookFragment.class).getView();
        waitFor("add friend shown", () -> contacts.findViewById(R.id.iv_add_friend).getVisibility() == View.VISIBLE);
        View me = meTab(main);
        waitFor("profile", () -> texts(me).contains("Alice"));
        me.findViewById(R.id.ll_teen_mode).performClick();
        TeenModeSetPasswordActivity teen = next(main, TeenModeSetPasswordActivity.class);
        waitFor("prompt", () -> screen(teen).contains("设置密码"));
        ((EditText) teen.findViewById(R.id.stv_pw)).setText("1234");
        waitToast("设置成功");
        waitFor("add friend hidden", () -> contacts.findViewById(R.id.iv_add_friend).getVisibility() == View.GONE);
    }

    /** A newer release found by the check at start shows the red dot on 我的. */
    @Test
    public void updateFoundAtStartShowsRedDot() {
        server.release("9.9.9", "deprecated");
        MainActivity main = loginAsAlice();
        waitFor("red dot", () -> meTab(main).findViewById(R.id.v_red).getVisibility() == View.VISIBLE);
    }

    /** A download sent to the background (the progress dialog's button) that then fails leaves the app running. */
    @Test
    public void failedBackgroundDownloadIsQuiet() {
        server.release("9.9.9", "deprecated");
        MainActivity main = loginAsAlice();
        // an error that reaches RxJava's handler ends the app on a device
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        meTab(main).findViewById(R.id.ll_update).performClick();
        waitFor("prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.findViewById(R.id.tv_reDown) != null && progress.isShowing());
        progress.findViewById(R.id.tv_confirm).performClick();
        pause();
        assertFalse(progress.isShowing());
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The account id can be changed once; the second change is refused. */
    @Test
    public void accountIdChangesOnlyOnce() {
        MainActivity main = loginAsAlice();
        View me = meTab(main);
        waitFor("profile", () -> texts(me).contains("alice01"));
        me.findViewById(R.id.ll_change_id).performClick();
        ModifyAccountActivity modify = next(main, ModifyAccountActivity.class);
        ((EditText) modify.findViewById(R.id.et_name)).setText("alice2026");
        modify.findViewById(R.id.ll_comfirm).performClick();
        waitToast("修改成功");

        me.findViewById(R.id.ll_change_id).performClick();
        ModifyAccountActivity again = next(main, ModifyAccountActivity.class);
        ((EditText) again.findViewById(R.id.et_name)).setText("alice2027");
        again.findViewById(R.id.ll_comfirm).performClick();
        waitToast("账号只能修改一次");
        assertFalse(again.isFinishing());
    }
}
