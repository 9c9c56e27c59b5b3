/*
 * Robolectric UI tests for the chat screen, the messages tab, the album picker and the home
 * recommend page. Each test first seeds messages as other users through the IM client or the
 * store, then logs in as Alice and drives real views by clicks and typed text. It checks the
 * results through rendered text, started intents, dialogs and the stored history. Lookups such as
 * openChat, send, history and swipeMenu are shared statically with ChatJobsTest and
 * MessageJobsTest. The Gallery provider gives the album test a fixed media store with one photo
 * and one clip in the same folder.
 */
package com.im.jobs;

import static com.im.jobs.ChatJobsTest.findText;
import static com.im.jobs.ChatJobsTest.history;
import static com.im.jobs.ChatJobsTest.latest;
import static com.im.jobs.ChatJobsTest.openChat;
import static com.im.jobs.ChatJobsTest.plugin;
import static com.im.jobs.ChatJobsTest.send;
import static com.im.jobs.MessageJobsTest.conversationTargets;
import static com.im.jobs.MessageJobsTest.messagesTab;
import static com.im.jobs.MessageJobsTest.sendAs;
import static com.im.jobs.MessageJobsTest.swipeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.ChatInfoActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.MultimediaPhotoAlbumIDialog;
import com.im.fragment.HomeFragment;
import com.im.fragment.HomeIndexFragment;

import io.rong.imkit1.activity.PicturePagerActivity;
import io.rong.imkit1.feature.forward.MixedMediaMessage;
import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imkit1.feature.forward.SyncHasMuted;
import io.rong.imkit1.feature.forward.SyncHasUnmuted;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat and messages: readable bubbles and their long-press menu, pictures and cards
 * in the conversation list, swipe delete of a filtered row, a short video from the album, the
 * album behind a mute, the new-message banner, and home profiles that are users.
 */
// a tall screen: only the rows that fit are laid out
@Config(qualifiers = "w400dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesJobsTest extends JobTestBase {

    /**
     * Shorthands for the conversation types passed to the history and latest lookups and to the
     * client sends.
     */
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;
    private static final Conversation.ConversationType GROUP = Conversation.ConversationType.GROUP;

    /** An empty text is not sent; a sent text reads on one line; a long press on it opens the menu. */
    @Test
    public void textBubbleReadableAndLongPressMenu() {
        // Seeding before login means the conversation already exists, so openChat can find it by
        // this last text.
        sendAs(BOB_ID, "morning Alice");
        ChatNewActivity chat = openChat(loginAsAlice(), "morning Alice");
        View screen = chat.getWindow().getDecorView();
        // The count taken before a blank send lets the next assertion prove that whitespace-only
        // text stores nothing.
        int before = history(PRIVATE, BOB_ID).size();
        send(screen, "   ");
        assertEquals(before, history(PRIVATE, BOB_ID).size());

        send(screen, "hi Bob");
        // The sent text may render only after a later pass, so the test waits and then looks the
        // bubble up again.
        waitFor("sent text shown", () -> findText(screen, "hi Bob") != null);
        TextView text = findText(screen, "hi Bob");
        // A laid-out width plus a single line means the bubble is wide enough for the short text
        // not to wrap.
        assertTrue(text.getWidth() > 0);
        assertEquals(1, text.getLineCount());

        text.performLongClick();
        // The long press must open an AlertDialog; any other dialog type fails this cast with a
        // ClassCastException.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView items = menu.getListView();
        // The first menu entry must read "删除"; clicking position 0 with a null view picks that
        // entry through the ListView.
        assertEquals("删除", items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);
        waitFor("message deleted", () -> findText(screen, "hi Bob") == null);
    }

    /** Picture and card chats keep their rows; a filtered swipe deletes its own row; the bubble opens its picture. */
    @Test
    public void pictureAndCardChatsListedFilteredDeleteAndPager() {
        // One uploaded remote picture with an empty caption is enough to give the conversation
        // list the "[图片]" preview.
        MixedMediaMessage.MediaItem item = new MixedMediaMessage.MediaItem();
        item.setRemoteUrl("http://127.0.0.1:1/pic/hike1.png");
        item.setUploaded(true);
        publishAs(BOB_ID, new MixedMediaMessage("", new ArrayList<>(Collections.singletonList(item))));
        // A card sent by user 1003 that names user 1004 gives a second conversation, previewed as
        // "[名片消息]".
        ShareIdCard card = new ShareIdCard();
        card.setCardId("1004");
        card.setCardName("Dave");
        publishAs("1003", card);
        MainActivity main = loginAsAlice();
        View tab = messagesTab(main);
        RecyclerView rv = tab.findViewById(R.id.mChatRecordView);
        // Both rows must be listed before filtering, so the later absence of the picture row comes
        // from the filter alone.
        waitFor("both rows", () -> texts(rv).contains("[图片]") && texts(rv).contains("[名片消息]"));

        ((EditText) tab.findViewById(R.id.et_phone)).setText("名片");
        // After "名片" is typed into the filter box and 100 ms pass, only the card row may remain.
        idleFor(100);
        assertFalse(texts(rv).contains("[图片]"));
        // The row is found in the filtered list and its swipe menu's first child is clicked, so
        // the delete has to reach this row and not whatever sits at the same position in the
        // unfiltered list.
        swipeMenu(row(rv, "[名片消息]")).getChildAt(0).performClick();
        waitFor("card chat removed", () -> !texts(rv).contains("[名片消息]"));
        // The stored conversation targets show which one was removed: Bob's picture chat stays and
        // the card chat with 1003 is gone.
        List<String> targets = conversationTargets();
        assertTrue(targets.contains(BOB_ID));
        assertFalse(targets.contains("1003"));

        ((EditText) tab.findViewById(R.id.et_phone)).setText("");
        // Clearing the filter brings the picture row back, so openChat can find it by its "[图片]"
        // preview.
        ChatNewActivity chat = openChat(main, "[图片]");
        // The tap goes to the clickable container around the tiles, not to a single tile.
        View content = pictureBubble(chat.getWindow().getDecorView());
        content.performClick();
        // The pager must receive exactly the one remote URL of the sent item, as an ArrayList
        // extra named "imageUrls".
        Intent pager = shadowOf(chat).getNextStartedActivity();
        assertEquals(PicturePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(Collections.singletonList("http://127.0.0.1:1/pic/hike1.png"), pager.getStringArrayListExtra("imageUrls"));
    }

    /** The album lists the clip under 全部 and under its folder; the clip alone goes out as a video item. */
    @Test
    public void albumSendsShortVideo() {
        // Registers Gallery under the MediaStore authority so the album's queries read its single
        // photo row and single video row.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Stream supplier for the video URI with id 2, the _ID Gallery returns for video queries,
        // so the three bytes can be read when the clip is sent.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2), () -> new ByteArrayInputStream(new byte[] {4, 5, 6}));
        sendAs("1004", "send me the clip");
        ChatNewActivity chat = openChat(loginAsAlice(), "send me the clip");
        // The "相册" plugin starts the album; next returns that started activity as a
        // MultimediaPhotoAlbumIDialog.
        plugin(chat.getWindow().getDecorView(), "相册").performClick();
        MultimediaPhotoAlbumIDialog album = next(chat, MultimediaPhotoAlbumIDialog.class);
        RecyclerView videos = album.findViewById(R.id.rv_video);
        RecyclerView all = album.findViewById(R.id.rv_all);

        // In the video view the clip's 5000 from Gallery's default column shows as "00:05", while
        // the image list is hidden.
        album.findViewById(R.id.ll_video).performClick();
        waitFor("clip under 全部", () -> videos.getVisibility() == View.VISIBLE && texts(videos).contains("00:05"));
        assertEquals(View.GONE, album.findViewById(R.id.rv_img).getVisibility());

        // The title click opens a popup window whose content is the folder list.
        album.findViewById(R.id.ll_title).performClick();
        View folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idleFor(100);
        // "Camera" is the bucket name Gallery gives both rows, so choosing it keeps the photo and
        // the clip together.
        row((RecyclerView) folders.findViewById(R.id.rv), "Camera").performClick();
        assertEquals("Camera", ((TextView) album.findViewById(R.id.tv_title)).getText().toString());
        album.findViewById(R.id.ll_all).performClick();
        // Two children in the all list: one row from the image query and one from the video query.
        waitFor("photo and clip in the folder", () -> all.getChildCount() == 2);
        // Selecting the clip shows ll_comment; a click on ll_right then leaves cb_keep checked.
        row(all, "00:05").performClick();
        assertEquals(View.VISIBLE, album.findViewById(R.id.ll_comment).getVisibility());
        album.findViewById(R.id.ll_right).performClick();
        assertTrue(((CheckBox) album.findViewById(R.id.cb_keep)).isChecked());

        // tv_next closes the album, and the clip then arrives in the chat with 1004 as a
        // MixedMediaMessage.
        album.findViewById(R.id.tv_next).performClick();
        assertTrue(album.isFinishing());
        waitFor("clip sent", () -> latest(PRIVATE, "1004", MixedMediaMessage.class) != null);
        MixedMediaMessage.MediaItem sent = ((MixedMediaMessage) latest(PRIVATE, "1004", MixedMediaMessage.class)).getMediaList().get(0);
        // The first media item must be typed "video" and carry the 5000 duration that Gallery
        // returned.
        assertEquals("video", sent.getType());
        assertEquals(5000, sent.getDuration());
    }

    /** A member muted in the group gets the mute dialog from 相册; once unmuted the album opens. */
    @Test
    public void albumFollowsGroupMute() {
        // Bob connects, sends a text to group 2001, idles and disconnects, so the later login is
        // Alice's alone.
        RongIMClient.connect("uid:" + BOB_ID, null);
        RongIMClient.getInstance().sendMessage(GROUP, "2001", TextMessage.obtain("photos please"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        ChatNewActivity chat = openChat(loginAsAlice(), "photos please");
        View screen = chat.getWindow().getDecorView();
        // Waiting for the group name makes sure the group data has loaded before the mute arrives.
        waitFor("group loaded", () -> texts(screen).contains("Weekend Hikers"));
        // The end time is in epoch seconds: the current seconds plus 3600, one hour ahead of now.
        long end = System.currentTimeMillis() / 1000 + 3600;
        String mute = "{\"groupId\":\"2001\",\"targetId\":\"1001\",\"individualMuteEndTime\":" + end + "}";
        // The mute for member 1001 reaches the chat as a sync message from Bob in group 2001.
        ImStore.publishMessage(BOB_ID, GROUP, "2001", new SyncHasMuted(mute.getBytes(StandardCharsets.UTF_8)));
        idleFor(100);
        plugin(screen, "相册").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must show "您已被管理员禁言", and no activity may start, so the album stays closed.
        assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("您已被管理员禁言"));
        assertNull(shadowOf(chat).getNextStartedActivity());

        dialog.dismiss();
        // The unmute payload has no end time; after it is delivered the same plugin click must
        // start the album.
        String unmute = "{\"groupId\":\"2001\",\"targetId\":\"1001\"}";
        ImStore.publishMessage(BOB_ID, GROUP, "2001", new SyncHasUnmuted(unmute.getBytes(StandardCharsets.UTF_8)));
        idleFor(100);
        plugin(screen, "相册").performClick();
        next(chat, MultimediaPhotoAlbumIDialog.class);
    }

    /** A message of another chat shows a banner and counts on the title; a tap on the banner opens that chat. */
    @Test
    public void bannerForAnotherChat() {
        // Two conversations are seeded, and Bob's is opened, so a new message from 1003 belongs to
        // another chat.
        sendAs("1003", "see you");
        sendAs(BOB_ID, "lunch?");
        ChatNewActivity chat = openChat(loginAsAlice(), "lunch?");
        // Published straight into the store while Bob's chat is open, as a new incoming message
        // from 1003 to Alice.
        ImStore.publishMessage("1003", PRIVATE, ALICE_ID, TextMessage.obtain("tennis at five?"));
        // The banner view is absent until it is inflated, so its id is polled before the view is
        // read.
        waitFor("banner", () -> chat.findViewById(R.id.to_container) != null);
        View banner = chat.findViewById(R.id.to_container);
        // The banner must show both the new text and the sender's name, Carol.
        waitFor("banner texts", () -> texts(banner).contains("tennis at five?") && texts(banner).contains("Carol"));
        TextView unread = chat.findViewById(R.id.tv_un_read);
        waitFor("unread on the title", () -> unread.getVisibility() == View.VISIBLE && unread.getText().length() > 0);

        banner.performClick();
        // The banner's started activity is read from the application shadow, not the chat's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatNewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1003", opened.getStringExtra(RouteUtils.TARGET_ID));
    }

    /** A home profile who is a friend opens the chat; one who is a user but no friend opens the add page. */
    @Test
    public void homeProfilesAreUsers() {
        MainActivity main = loginAsAlice();
        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(0).performClick();
        // The first tab is home; the recommend page inside it is a child fragment that may not
        // have a view yet.
        HomeFragment home = (HomeFragment) fragment(main, HomeFragment.class);
        // recommend returns null until the recommend fragment has a view, so it is called again on
        // every poll.
        waitFor("recommended page", () -> recommend(home) != null && texts(recommend(home)).contains("Dave"));
        RecyclerView rv = recommend(home);
        // A friend's action reads "发消息"; tapping tv_add must open the chat with 1003.
        waitFor("friend marked", () -> texts(row(rv, "Carol")).contains("发消息"));
        row(rv, "Carol").findViewById(R.id.tv_add).performClick();
        assertEquals("1003", next(main, ChatNewActivity.class).getIntent().getStringExtra(RouteUtils.TARGET_ID));

        // A user who is not a friend reads "加好友", and the same button opens that user's info page
        // instead.
        assertTrue(texts(row(rv, "Dave")).contains("加好友"));
        row(rv, "Dave").findViewById(R.id.tv_add).performClick();
        ChatInfoActivity info = next(main, ChatInfoActivity.class);
        waitFor("Dave's page", () -> texts(info.getWindow().getDecorView()).contains("Dave"));
    }

    // ---- helpers ----

    /** A fake device gallery: folder Camera with a photo and a 5 s clip. */
    public static class Gallery extends ContentProvider {
        /**
         * Creation needs no setup, since every query builds its rows from constants.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Any URI path containing "/video/" is answered as the clip, and every other path as
            // the photo.
            boolean video = uri.getPath().contains("/video/");
            // A null projection falls back to the display name column alone.
            String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.MediaColumns._ID:
                        // Id 2 for the clip and 1 for the photo, matching the stream registered
                        // for the clip's URI.
                        values[i] = video ? 2L : 1L;
                        break;
                    case MediaStore.MediaColumns.DISPLAY_NAME:
                        values[i] = video ? "clip.mp4" : "photo.jpg";
                        break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                        values[i] = "Camera";
                        break;
                    default:
                        // Every column not named above, whatever it holds, gets 5000, which is
                        // where the clip's 5000 duration comes from.
                        values[i] = 5000L;
                }
            }
            // One row per query, so each of the image and video queries yields a single item.
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining provider operations return no type, no inserted URI and zero changed
            // rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Scans HomeFragment's child fragments for a HomeIndexFragment that has a view and whose
     * "PARAMS_DATA_1" argument equals HOME_RECOMMEND, and returns its rv; it returns null while no
     * such fragment is ready, and requireArguments throws for a matching-type fragment that has no
     * arguments.
     */
    private static RecyclerView recommend(HomeFragment home) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeIndexFragment && f.getView() != null
                    && f.requireArguments().getInt("PARAMS_DATA_1") == HomeIndexFragment.HOME_RECOMMEND) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        return null;
    }

    /**
     * Connects as the given user, sends the content privately to Alice, idles 100 ms and
     * disconnects, so the sender's session is closed before Alice logs in.
     */
    private static void publishAs(String userId, io.rong.imlib.model.MessageContent content) {
        RongIMClient.connect("uid:" + userId, null);
        RongIMClient.getInstance().sendMessage(PRIVATE, ALICE_ID, content, null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
    }

    /** The content area of the picture message (the view that takes a tap beside the tiles). */
    private static View pictureBubble(View screen) {
        // Starts from the newest MultiMediaLayout and climbs through its parents until one has a
        // click listener; it expects such an ancestor to exist.
        View tiles = find(screen, com.im.widget.MultiMediaLayout.class);
        View v = (View) tiles.getParent();
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The last view of this type (the newest message's, in a chat). */
    private static <T extends View> T find(View view, Class<T> type) {
        // The view itself is tested first, so an outer match wins over inner ones.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so among siblings the last match in layout
            // order is the one returned.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
