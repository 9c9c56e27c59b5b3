/*
 * Drives the square tab of the main screen through Robolectric as logged-in users, clicking views
 * and checking what they render. Each test logs in with loginAs, switches tabs with openSquare,
 * then finds the recommend or mine page through feed and page and waits on the texts that appear.
 * Later steps rely on earlier ones in the same process: Alice's like and comment are read back
 * after Bob logs in, and a cancelled search is expected in the history when search reopens. Steps
 * that need a device, picking from the gallery and recording video, are skipped by setting the
 * view model's LiveData or by starting the result screen directly with a file written by file().
 */
package com.im.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.PhotosdVideoResultActivity;
import com.im.activity.PublishedArticlesActivity;
import com.im.activity.SearchSquareActivity;
import com.im.activity.SquareDetailActivity;
import com.im.activity.SquareImageBrowsingActivity;
import com.im.activity.SquareMessageActivity;
import com.im.activity.UserLoginActivity;
import com.im.activity.VideoRecordActivity;
import com.im.bean.FileBean;
import com.im.fragment.SquareFragment;
import com.im.fragment.SquareIndexFragment;
import com.im.fragment.VideoRecordFragment;
import com.im.framework.manager.LoginManager;
import com.im.vm.PublishedArticesVM;
import com.im.vm.SquareVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * Square jobs from the square tab of the main screen, against the backend stand-in.
 * Seed: Bob's post 1 "First hike of the season" (one picture, liked by Alice and Carol, commented by
 * Alice), Carol's post 2 "Anyone up for tennis?", Alice's post 3 still under review.
 */
@RunWith(RobolectricTestRunner.class)
public class SquareJobsTest extends JobTestBase {

    /**
     * Phone number loginAs types for Bob, the author of the hike post, so his square shows news
     * about it and the mine tab.
     */
    private static final String BOB_PHONE = "13800000002";

    @Test
    public void likeAndCommentInFeedThenAuthorSeesNewsAndMessages() {
        SquareFragment square = openSquare(loginAs(ALICE_PHONE));
        RecyclerView rv = feed(square, 0);
        // Page type 0 is the recommend list; both passed posts must render before any row is
        // looked up by its text.
        waitFor("recommended posts", () -> texts(rv).contains("Anyone up for tennis?") && texts(rv).contains("First hike of the season"));
        // Alice has no news and no passed post of her own
        waitFor("no news dot, no me tab", () -> square.getView().findViewById(R.id.v_status).getVisibility() == View.GONE
                && square.getView().findViewById(R.id.rb_me).getVisibility() == View.GONE);

        // The tennis post starts with no likes, so one tap by Alice must turn the count into "1".
        row(rv, "tennis").findViewById(R.id.ll_praise).performClick();
        waitFor("tennis post liked", () -> "1".equals(((TextView) row(rv, "tennis").findViewById(R.id.tv_praise)).getText().toString()));

        row(rv, "First hike").findViewById(R.id.ll_comment).performClick();
        // The comment button opens the post's detail screen rather than commenting in the list.
        SquareDetailActivity detail = next((MainActivity) square.requireActivity(), SquareDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        waitFor("post and its comments", () -> texts(screen).contains("First hike of the season") && texts(screen).contains("Great view!"));
        // The detail screen opens its comment input as a dialog, so the latest dialog is that
        // input; sending it empty must be refused with a toast and add nothing.
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.tv_chat_send).performClick();
        assertEquals("评论不能为空", latestToast());
        ((EditText) input.findViewById(R.id.et_content)).setText("Lovely trail");
        input.findViewById(R.id.tv_chat_send).performClick();
        waitFor("comment listed", () -> texts(screen).contains("Lovely trail"));
        assertEquals("评论成功", latestToast());

        // Bob, the author, gets the news dot and sees the comment and the likes
        MainActivity bob = loginAs(BOB_PHONE);
        SquareFragment bobSquare = openSquare(bob);
        SquareVM vm = new ViewModelProvider(bobSquare).get(SquareVM.class);
        // The news dot is set from this LiveData's answer, so checking the dot before the answer
        // arrives could see its initial state instead.
        waitFor("news answer", () -> vm.hasNewsStutes.getValue() != null);
        assertEquals(View.VISIBLE, bobSquare.getView().findViewById(R.id.v_status).getVisibility());
        bobSquare.getView().findViewById(R.id.cl_message).performClick();
        // Opening the messages clears the dot at once, before the messages screen is even read.
        assertEquals(View.GONE, bobSquare.getView().findViewById(R.id.v_status).getVisibility());
        SquareMessageActivity messages = next(bob, SquareMessageActivity.class);
        View msgScreen = messages.getWindow().getDecorView();
        waitFor("comment news", () -> texts(msgScreen).contains("Alice") && texts(msgScreen).contains("评论你的发表内容"));
        // The like tab moves the pager from page 0 (comments) to page 1 (likes), where Carol's
        // seeded like is listed.
        messages.findViewById(R.id.ll_praise).performClick();
        assertEquals(1, ((ViewPager2) messages.findViewById(R.id.vg)).getCurrentItem());
        waitFor("like news", () -> texts(msgScreen).contains("Carol") && texts(msgScreen).contains("赞了你的发表内容"));
    }

    @Test
    public void browsePostPicturesFullScreenAndUnlike() {
        SquareFragment square = openSquare(loginAs(ALICE_PHONE));
        RecyclerView rv = feed(square, 0);
        waitFor("post with picture", () -> texts(rv).contains("First hike of the season"));
        ((ViewGroup) row(rv, "First hike").findViewById(R.id.nineGridView)).getChildAt(0).performClick();
        SquareImageBrowsingActivity viewer = next((MainActivity) square.requireActivity(), SquareImageBrowsingActivity.class);
        TextView likes = viewer.findViewById(R.id.tv_praise_count);
        // The rendered text is used as the failure message, so a failed check shows what the
        // viewer did display.
        assertTrue(texts(viewer.getWindow().getDecorView()), texts(viewer.getWindow().getDecorView()).contains("Bob"));
        // Picture position over picture count: the first of one.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());
        // Two likes from the seed (Alice and Carol); Alice's tap below must bring it to 1.
        assertEquals("2", likes.getText().toString());
        // Alice liked it already: the heart takes the like back
        viewer.findViewById(R.id.ll_praise_input).performClick();
        waitFor("like taken back", () -> "1".equals(likes.getText().toString()));
    }

    @Test
    public void searchPostsAndReuseHistory() throws InterruptedException {
        SquareFragment square = openSquare(loginAs(ALICE_PHONE));
        MainActivity main = (MainActivity) square.requireActivity();
        square.getView().findViewById(R.id.iv_search).performClick();
        SearchSquareActivity search = next(main, SearchSquareActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("tennis");
        // Sends the keyboard's search action, which is how this screen starts a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_square);
        waitFor("search result", () -> texts(results).contains("Anyone up for tennis?"));
        // The query matches only the tennis post, so the hike post must not appear.
        assertTrue(texts(results), !texts(results).contains("First hike"));
        // Cancelling closes the search screen; the query is expected to be kept as history for the
        // next visit.
        search.findViewById(R.id.tv_cancle).performClick();

        pause();
        square.getView().findViewById(R.id.iv_search).performClick();
        SearchSquareActivity again = next(main, SearchSquareActivity.class);
        RecyclerView history = again.findViewById(R.id.rv_history);
        // Gives the history list time to bind; it must hold exactly the one earlier query.
        idleFor(100);
        assertEquals("tennis", texts(history));
        // Tapping a history entry runs that query again and fills the results list.
        history.getChildAt(0).performClick();
        RecyclerView results2 = again.findViewById(R.id.rv_square);
        waitFor("search again from history", () -> texts(results2).contains("Anyone up for tennis?"));
    }

    @Test
    public void myPostsTabAndDeleteMyPost() {
        MainActivity bob = loginAs(BOB_PHONE);
        SquareFragment square = openSquare(bob);
        // Page type 1 is the mine list, which holds only Bob's passed posts.
        RecyclerView mine = feed(square, 1);
        waitFor("my passed post", () -> texts(mine).contains("First hike of the season"));
        // The mine tab shows only for a user who has a passed post, unlike for Alice in the first
        // test.
        assertEquals(View.VISIBLE, square.getView().findViewById(R.id.rb_me).getVisibility());
        square.getView().findViewById(R.id.rb_me).performClick();
        row(mine, "First hike").findViewById(R.id.iv_more).performClick();
        // The more button asks for confirmation in a dialog; the delete goes ahead only after
        // confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Bob had a single passed post, so deleting it leaves the list empty, which hides it.
        waitFor("post deleted", () -> mine.getVisibility() == View.GONE);
        assertEquals("删除成功", latestToast());
    }

    @Test
    public void publishTextPost() {
        SquareFragment square = openSquare(loginAs(ALICE_PHONE));
        square.getView().findViewById(R.id.iv_written).performClick();
        PublishedArticlesActivity publish = next((MainActivity) square.requireActivity(), PublishedArticlesActivity.class);
        ((EditText) publish.findViewById(R.id.et_content)).setText("Sunny day at the lake");
        // The counter shows the typed length: "Sunny day at the lake" has 21 characters.
        assertEquals("21", ((TextView) publish.findViewById(R.id.tv_count)).getText().toString());
        publish.findViewById(R.id.ll_comfirm).performClick();
        // Publishing closes this screen at once; the upload goes on and shows its progress on the
        // square tab.
        assertTrue(publish.isFinishing());
        // The progress row hides when publishing ends, which is when the result toast is checked.
        waitFor("published", () -> square.getView().findViewById(R.id.ll_publish_progress).getVisibility() == View.GONE);
        assertEquals("发布成功，待审核", latestToast());
        // the stand-in reviews a new post as it is published: it passes and shows in 推荐 (pulled down)
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page(square, 0).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Waits on the page itself, since the pull-down refresh reloads the recommend list.
        waitFor("post in the feed", () -> texts(page(square, 0).getView()).contains("Sunny day at the lake"));
    }

    @Test
    public void publishPicturePost() throws IOException {
        SquareFragment square = openSquare(loginAs(ALICE_PHONE));
        // Granting both permissions lets the add button go on to pick pictures instead of stopping
        // at a permission request.
        shadowOf(square.requireActivity().getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        square.getView().findViewById(R.id.iv_written).performClick();
        PublishedArticlesActivity publish = next((MainActivity) square.requireActivity(), PublishedArticlesActivity.class);
        RecyclerView pictures = publish.findViewById(R.id.rv);
        // Lets the picture list lay out its first cell, the add button, before it is tapped.
        idleFor(100);
        pictures.getChildAt(0).findViewById(R.id.iv_add).performClick();
        // the gallery (a device picker) hands back one picture
        new ViewModelProvider(publish).get(PublishedArticesVM.class).pathsLiveData.setValue(
                Collections.singletonList(file(publish, "lake.png").getPath()));
        idleFor(100);
        // After one picture the list holds two items, the picture and the add cell.
        assertEquals(2, pictures.getAdapter().getItemCount());
        ((EditText) publish.findViewById(R.id.et_content)).setText("The lake");
        publish.findViewById(R.id.ll_comfirm).performClick();
        waitFor("published", () -> square.getView().findViewById(R.id.ll_publish_progress).getVisibility() == View.GONE);
        assertEquals("发布成功，待审核", latestToast());
    }

    @Test
    public void recordVideoAndPublishIt() throws IOException {
        SquareFragment square = openSquare(loginAs(ALICE_PHONE));
        square.getView().findViewById(R.id.iv_camera).performClick();
        VideoRecordActivity record = next((MainActivity) square.requireActivity(), VideoRecordActivity.class);
        assertTrue(record.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof VideoRecordFragment);
        // the recorder is a device: its result screen gets a recorded file, as the fragment passes it
        FileBean video = new FileBean();
        video.setFilePath(file(record, "clip.mp4").getPath());
        video.setType(1);
        // Starts the result screen with the record screen as caller, so finishing both can be
        // checked below.
        PhotosdVideoResultActivity.startActivity(record, video);
        PhotosdVideoResultActivity result = next(record, PhotosdVideoResultActivity.class);
        result.findViewById(R.id.tv_next).performClick();
        // The next button publishes and closes both the result screen and the recorder that
        // started it.
        assertTrue(record.isFinishing() && result.isFinishing());
        waitFor("published", () -> square.getView().findViewById(R.id.ll_publish_progress).getVisibility() == View.GONE);
        assertEquals("发布成功，待审核", latestToast());
    }

    /**
     * Logs out first, so calling it twice in one test switches users through the login screen; the
     * one-second idle lets the main screen load before its tabs are used.
     */
    private MainActivity loginAs(String phone) {
        LoginManager.logout();
        UserLoginActivity login = launchToLogin();
        typeLogin(login, phone, PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        idleFor(1000);
        return main;
    }

    private static SquareFragment openSquare(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(3).performClick();
        // The fragment is looked up after the click; if none is found, the test fails with an
        // AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SquareFragment) {
                return (SquareFragment) f;
            }
        }
        throw new AssertionError("no square tab");
    }

    /** The list of the square page with this "PARAMS_DATA_1" (0 recommend, 1 mine). */
    private static RecyclerView feed(SquareFragment square, int type) {
        // The child pages are added only after the tab shows, so page() gives null until this page
        // exists.
        waitFor("square page " + type, () -> page(square, type) != null);
        return page(square, type).getView().findViewById(R.id.rv);
    }

    private static Fragment page(SquareFragment square, int type) {
        for (Fragment f : square.getChildFragmentManager().getFragments()) {
            // A page counts only once its view exists, and is told apart by the type argument it
            // was created with.
            if (f instanceof SquareIndexFragment && f.getView() != null && f.requireArguments().getInt("PARAMS_DATA_1") == type) {
                return f;
            }
        }
        return null;
    }

    /**
     * Writes a small fixed byte content into the app's files directory, replacing any earlier file
     * of that name, so publishing gets a real path that can be read.
     */
    private static File file(android.content.Context context, String name) throws IOException {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        return file;
    }
}
