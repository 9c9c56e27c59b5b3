/*
 * Exercises square publishing, my groups, group invitations and the group notice editor through
 * the screens a user taps, against a server on a local port whose seed data the tests change
 * through api calls before logging in. What a device would supply (recorder, gallery, picker) is
 * replaced by files written into the app's files directory and handed over by intent, by a
 * ViewModel's LiveData or by a received activity result. One test routes RxJava's io work to a
 * TestScheduler so server answers wait while the publish bar counts. openSquare, openGroups and
 * openSettings reach the screens, and editNotice and saveNotice bracket a notice edit, reading
 * back what the server then keeps.
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.im.MainActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.GroupAdminActivity;
import com.im.activity.GroupJoinRequestsActivity;
import com.im.activity.GroupNoChangeActivity;
import com.im.activity.GroupSettingActivity;
import com.im.activity.GroupsActivity;
import com.im.activity.PhotosdVideoResultActivity;
import com.im.activity.PublishedArticlesActivity;
import com.im.activity.VideoRecordActivity;
import com.im.bean.FileBean;
import com.im.fragment.AddressBookFragment;
import com.im.fragment.SquareFragment;
import com.im.vm.PublishedArticesVM;
import com.im.widget.RichEditorView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Square publishing, my groups, invitations and the group notice, each through the screen a user
 * reaches it by. Seed: group 2001 "Weekend Hikers", owner Alice, admin Bob, member Carol.
 */
// a tall screen, as for the square jobs
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class SlipsJobsTest extends JobTestBase {

    /**
     * api calls pick the acting user by phone; these two are Carol's and Dave's.
     */
    private static final String CAROL_PHONE = "13800000003", DAVE_PHONE = "13800000004";

    /** A refused video upload, then a refused picture upload: each ends with its toast and the bar closes. */
    @Test
    public void refusedUploadsEndThePublishing() throws Exception {
        MainActivity main = loginAsAlice();
        SquareFragment square = openSquare(main);
        View bar = square.getView().findViewById(R.id.ll_publish_progress);
        square.getView().findViewById(R.id.iv_camera).performClick();
        VideoRecordActivity record = next(main, VideoRecordActivity.class);
        // the recorder (a device) hands over an empty file, which the server refuses
        FileBean video = new FileBean();
        // A zero-byte file is the upload the server must refuse.
        video.setFilePath(file(record, "clip.mp4", new byte[0]).getPath());
        video.setType(1);
        // The recording itself is skipped: the result screen is started directly with the
        // FileBean, type 1 being the video case this test covers.
        PhotosdVideoResultActivity.startActivity(record, video);
        next(record, PhotosdVideoResultActivity.class).findViewById(R.id.tv_next).performClick();
        waitFor("video refused", () -> bar.getVisibility() == View.GONE);
        // The toast carries the refused file's path after its prefix.
        assertEquals("视频上传失败:" + video.getFilePath(), latestToast());

        // publishing is over: the write button opens the editor again
        pause();
        // Granted before the editor opens, since its add-picture tile is tapped next.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        square.getView().findViewById(R.id.iv_written).performClick();
        PublishedArticlesActivity publish = next(main, PublishedArticlesActivity.class);
        RecyclerView pictures = publish.findViewById(R.id.rv);
        idleFor(100);
        // The first child is the add tile; after the tap, the chosen path is posted straight into
        // the ViewModel in place of the gallery's answer.
        pictures.getChildAt(0).findViewById(R.id.iv_add).performClick();
        // ViewModelProvider with the activity as owner returns the instance the activity already
        // holds, so the screen sees this value.
        new ViewModelProvider(publish).get(PublishedArticesVM.class).pathsLiveData.setValue(
                Collections.singletonList(file(publish, "lake.png", new byte[0]).getPath()));
        idleFor(100);
        publish.findViewById(R.id.ll_comfirm).performClick();
        // Both the closed bar and the picture toast must show, as the refusal and not some other
        // end of publishing.
        waitFor("pictures refused", () -> bar.getVisibility() == View.GONE && "图片上传失败".equals(latestToast()));
    }

    /** The publish bar counts from 0% again for the next post of the session. */
    @Test
    public void publishBarStartsAgainForEachPost() throws Exception {
        MainActivity main = loginAsAlice();
        SquareFragment square = openSquare(main);
        TextView percent = square.getView().findViewById(R.id.tv_progress);
        // the server's answers are held while the bar counts
        TestScheduler held = new TestScheduler();
        // Every io scheduler resolves to held, so requests are queued and answered only at
        // triggerActions while the bar keeps counting.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        // The same square fragment and percent view serve both rounds, so the second reading shows
        // whether the count restarted.
        for (int post = 1; post <= 2; post++) {
            pause();
            square.getView().findViewById(R.id.iv_written).performClick();
            PublishedArticlesActivity publish = next(main, PublishedArticlesActivity.class);
            ((EditText) publish.findViewById(R.id.et_content)).setText("Post " + post);
            publish.findViewById(R.id.ll_comfirm).performClick();
            // the first post counts its whole 10 s; the second is checked after 8 ticks of 0..5
            idleFor(post == 1 ? 10000 : 4000);
            if (post == 2) {
                // The text is a percentage like "25%"; the bound (0, 40] shows the second bar
                // started again from 0 rather than carrying on from the first.
                int shown = Integer.parseInt(percent.getText().toString().replace("%", ""));
                assertTrue(percent.getText().toString(), shown > 0 && shown <= 40);
            }
            // Releasing the queued answers completes the post, after which the bar has to hide.
            held.triggerActions();
            waitFor("published", () -> square.getView().findViewById(R.id.ll_publish_progress).getVisibility() == View.GONE);
        }
    }

    /** 我的群组: quitting the first group twice quits the next one each time; the count follows. */
    @Test
    public void quitGroupsOneAfterAnother() throws Exception {
        // Two more groups with Carol (1003), so Alice has three counting the seed group.
        api(ALICE_PHONE, "/group/createGroup", "{\"groupName\":\"Tennis\",\"userIds\":[\"1003\"]}");
        api(ALICE_PHONE, "/group/createGroup", "{\"groupName\":\"Chess\",\"userIds\":[\"1003\"]}");
        GroupsActivity groups = openGroups(loginAsAlice());
        RecyclerView rv = groups.findViewById(R.id.rv);
        waitFor("three groups", () -> texts(rv).contains("3个群组"));
        // The names at positions 1 and 2 are read before any quit changes the rows.
        String second = name(rv, 1), third = name(rv, 2);
        quitFirst(rv);
        // After one quit the former second row is now at position 0.
        assertEquals(second, name(rv, 0));
        quitFirst(rv);
        // The whole list text: the last group, its delete entry and the count footer now showing
        // one group.
        assertEquals(third + " | 删除 | 1个群组", texts(rv));
    }

    /** An invitation row highlights the whole name of the one invited. */
    @Test
    public void invitationHighlightsTheInvitee() throws Exception {
        // Dave (1004) gets the nickname "David", which must appear whole in the highlight.
        api(DAVE_PHONE, "/user/updateSelfInformation", "{\"nick\":\"David\"}");
        // Carol, an ordinary member, invites Dave into 2001; the invitation lands in the admin's
        // request list.
        api(CAROL_PHONE, "/userGroup/addFriend", "{\"groupId\":\"2001\",\"userIds\":[\"1004\"]}");
        GroupSettingActivity settings = openSettings();
        // The admin entry shows only once the group info has loaded, so it is awaited before the
        // tap.
        waitFor("admin entry", () -> settings.findViewById(R.id.flAdmin).getVisibility() == View.VISIBLE);
        settings.findViewById(R.id.flAdmin).performClick();
        GroupAdminActivity admin = next(settings, GroupAdminActivity.class);
        admin.findViewById(R.id.flInvite).performClick();
        RecyclerView list = next(admin, GroupJoinRequestsActivity.class).findViewById(R.id.rv);
        waitFor("invitation", () -> texts(list).contains("Carol邀请“David”进群"));
        TextView row = list.getChildAt(0).findViewById(R.id.tv_content);
        Spanned text = (Spanned) row.getText();
        // Index 1 is the second foreground span, which has to cover exactly the invitee's full
        // nickname.
        ForegroundColorSpan invitee = text.getSpans(0, text.length(), ForegroundColorSpan.class)[1];
        assertEquals("David", text.subSequence(text.getSpanStart(invitee), text.getSpanEnd(invitee)).toString());
    }

    /** A notice picture inserted above the one it had is saved first. */
    @Test
    public void noticePictureInsertedAboveIsSavedFirst() throws Exception {
        // The notice text holds one picture placeholder, matched by one picture path.
        GroupNoChangeActivity notice = editNotice("Bring water%NOTICEIMG%", "/pic/avatar2.png");
        RichEditorView editor = notice.findViewById(R.id.richEditor);
        // The caret at 0 makes the new picture land before the existing one.
        editor.setSelection(0);
        notice.findViewById(R.id.addImage).performClick();
        // the gallery (a device picker) hands back a picture
        File picked = file(notice, "map.png", bytes("/pic/avatar3.png"));
        // The picker request is taken and answered with a file Uri, as a gallery would return it.
        ShadowActivity.IntentForResult pick = shadowOf(notice).getNextStartedActivityForResult();
        shadowOf(notice).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Two image spans mean the new picture sits next to the old one.
        waitFor("picture inserted", () -> editor.getText().getSpans(0, editor.length(), ImageSpan.class).length == 2);
        JsonArray saved = saveNotice(notice);
        assertEquals(2, saved.size());
        // The first saved entry is the new upload (a .png other than avatar2), the second the
        // picture that was already there.
        assertTrue(saved.toString(), saved.get(0).getAsString().endsWith(".png") && !saved.get(0).getAsString().endsWith("avatar2.png"));
        assertTrue(saved.toString(), saved.get(1).getAsString().endsWith("/pic/avatar2.png"));
    }

    /** Deleting the first of two notice pictures keeps the second one's picture saved. */
    @Test
    public void deletedNoticePictureIsTheOneDropped() {
        GroupNoChangeActivity notice = editNotice("A%NOTICEIMG%B%NOTICEIMG%", "/pic/avatar2.png", "/pic/avatar3.png");
        RichEditorView editor = notice.findViewById(R.id.richEditor);
        // The second picture's network URL is taken before the delete shifts the list.
        String second = editor.getImageList().get(1).networkUrl;
        // Each image span sits on an object replacement character, so deleting the first one
        // removes the first picture.
        int first = editor.getText().toString().indexOf('\uFFFC');
        editor.getText().delete(first, first + 1);
        JsonArray saved = saveNotice(notice);
        assertEquals(1, saved.size());
        // Only the part from the last '/' is compared, so a saved path matches whatever prefix
        // networkUrl carries.
        assertTrue(saved + " " + second, saved.get(0).getAsString().endsWith(second.substring(second.lastIndexOf('/'))));
    }

    /** Group 2001's notice page in edit mode, for a notice text and its pictures set by Alice, once the pictures show. */
    private GroupNoChangeActivity editNotice(String introduce, String... pictures) {
        // Body for the group update: Gson turns the varargs paths into a JSON array.
        JsonObject group = new JsonObject();
        group.addProperty("groupId", "2001");
        group.addProperty("introduce", introduce);
        group.add("introduceImgs", new Gson().toJsonTree(pictures));
        // Sent as Alice, the group's owner.
        api(ALICE_PHONE, "/group/updateGroup", group.toString());
        GroupSettingActivity settings = openSettings();
        settings.findViewById(R.id.clIntro).performClick();
        GroupNoChangeActivity notice = next(settings, GroupNoChangeActivity.class);
        RichEditorView editor = notice.findViewById(R.id.richEditor);
        // Edit mode is entered only after every picture shows as a span, so edits act on the
        // loaded notice.
        waitFor("notice pictures", () -> editor.getText().getSpans(0, editor.length(), ImageSpan.class).length == pictures.length);
        notice.findViewById(R.id.tv_edit).performClick();
        return notice;
    }

    /** Confirms the edited notice and returns the pictures the server keeps. */
    private JsonArray saveNotice(GroupNoChangeActivity notice) {
        // The confirm button opens a dialog whose own confirm saves; the wait ends when the page
        // finishes.
        notice.findViewById(R.id.tvConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        waitFor("notice saved", notice::isFinishing);
        // The group is read back from the server, and its picture list is returned.
        return api(ALICE_PHONE, "/group/getInfoById", "{\"groupId\":\"2001\"}").getAsJsonObject().getAsJsonArray("introduceImgs");
    }

    // ---- reaching the screens as the app does ----

    private static SquareFragment openSquare(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(3).performClick();
        // The square is the fourth tab (index 3).
        return (SquareFragment) fragment(main, SquareFragment.class);
    }

    private static GroupsActivity openGroups(MainActivity main) {
        // The contacts fragment's group entry opens the groups list.
        fragment(main, AddressBookFragment.class).getView().findViewById(R.id.ll_group).performClick();
        GroupsActivity groups = next(main, GroupsActivity.class);
        // The seed group's name showing means the list has loaded.
        waitFor("my groups", () -> texts(groups.findViewById(R.id.rv)).contains("Weekend Hikers"));
        return groups;
    }

    /** Contacts, 群组, the group's chat, its "more" button. */
    private static GroupSettingActivity openSettings() {
        // Each call logs in anew; the first row is the group whose chat and settings are opened.
        GroupsActivity groups = openGroups(loginAsAlice());
        ((RecyclerView) groups.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.cl_content).performClick();
        ChatNewActivity chat = next(groups, ChatNewActivity.class);
        chat.findViewById(R.id.iv_more).performClick();
        GroupSettingActivity settings = next(chat, GroupSettingActivity.class);
        waitFor("group info", () -> texts(settings.getWindow().getDecorView()).contains("Weekend Hikers"));
        return settings;
    }

    private static String name(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** The swipe menu's "delete" of the first row, then the list once its removal is drawn. */
    private static void quitFirst(RecyclerView rv) {
        // The count before the tap; the wait needs one row fewer and the success toast.
        int rows = rv.getAdapter().getItemCount();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        waitFor("quit", () -> rv.getAdapter().getItemCount() == rows - 1 && "退出成功".equals(latestToast()));
        // The idle lets the list settle so position 0 holds the next group's holder before it is
        // read.
        idleFor(1000);
    }

    private static File file(android.content.Context context, String name, byte[] content) throws IOException {
        // Written into the app's files directory; a second call with the same name overwrites it.
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    // ---- the server, outside the app ----

    private byte[] bytes(String path) throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.getPort() + path).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The whole body is read; try-with-resources closes the response afterwards.
            return response.body().bytes();
        }
    }

}
