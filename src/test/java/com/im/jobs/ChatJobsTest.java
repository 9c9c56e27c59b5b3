/*
 * Drives ChatNewActivity end to end. A conversation is seeded by sending as another user or by
 * publishing into ImStore, and the logged-in user opens it from the messages tab through openChat.
 * Each test acts on the screen and checks both what it shows and what the IM client has stored.
 * The helpers at the end find views by visible text or by type within the decor view, and history
 * and latest read back stored messages. sendAs, messagesTab and row come from MessageJobsTest, and
 * login, waiting and activity hand-off come from JobTestBase.
 */
package com.im.jobs;

import static com.im.jobs.MessageJobsTest.messagesTab;
import static com.im.jobs.MessageJobsTest.row;
import static com.im.jobs.MessageJobsTest.sendAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.ChatInfoActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.GroupMentionMultiChooseActivity;
import com.im.activity.GroupNoChangeActivity;
import com.im.activity.GroupSettingActivity;
import com.im.activity.MultimediaPhotoAlbumIDialog;
import com.im.activity.ShareBusinessCardActivity;
import com.im.framework.weight.pre_picture.ImagePreviewActivity;
import com.im.widget.MultiMediaLayout;

import io.rong.imkit1.activity.PicturePagerActivity;
import io.rong.imkit1.feature.forward.GroupNoticeMessage;
import io.rong.imkit1.feature.forward.GroupSetTopMsg;
import io.rong.imkit1.feature.forward.MixedMediaMessage;
import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imkit1.feature.forward.SyncHasMuted;
import io.rong.imkit1.feature.forward.VoiceDMessage;
import io.rong.imkit1.widget.RongEditText;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/**
 * Chat: ChatNewActivity opened from the messages tab, on the UI-kit and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends JobTestBase {

    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;
    private static final Conversation.ConversationType GROUP = Conversation.ConversationType.GROUP;
    /**
     * The JSON bodies below name the same group as "groupId":"2001".
     */
    private static final String GROUP_ID = "2001";

    /** Header, empty text not sent, text sent and stored, a live message shows, settings. */
    @Test
    public void privateChatSendReceiveAndSettings() {
        // The peer's message gives the messages tab a row whose text identifies the conversation
        // to open.
        sendAs(BOB_ID, "morning Alice");
        ChatNewActivity chat = openChat(loginAsAlice(), "morning Alice");
        View screen = chat.getWindow().getDecorView();
        waitFor("peer header", () -> "Bobby".contentEquals(((TextView) chat.findViewById(com.im.llm.R.id.title)).getText())
                && chat.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);

        // Pressing send with an empty input must not store a message, which is checked by
        // comparing the stored count before and after.
        int before = history(PRIVATE, BOB_ID).size();
        button(screen, "发送").performClick();
        idleFor(100);
        assertEquals(before, history(PRIVATE, BOB_ID).size());

        send(screen, "hi Bob");
        waitFor("sent text shown", () -> texts(screen).contains("hi Bob"));
        assertEquals("hi Bob", ((TextMessage) latest(PRIVATE, BOB_ID, TextMessage.class)).getContent());

        // A message published to the store while the chat is open must appear without reopening
        // it.
        ImStore.publishMessage(BOB_ID, PRIVATE, ALICE_ID, TextMessage.obtain("are you there?"));
        waitFor("received text shown", () -> texts(screen).contains("are you there?"));

        chat.findViewById(R.id.iv_more).performClick();
        next(chat, ChatInfoActivity.class);
    }

    /** Group header, notice banner and message (its text with link and picture), @all from the picker, group settings. */
    @Test
    public void groupChatNoticeMentionAndSettings() {
        // The group introduction is set through the API before the chat is opened, and the banner
        // must then show it.
        api("13800000002", "/group/updateGroup", "{\"groupId\":\"2001\",\"introduce\":\"Bring water\"}");
        groupWarmUp("trail report");
        ChatNewActivity chat = openChat(loginAsAlice(), "trail report");
        View screen = chat.getWindow().getDecorView();
        waitFor("group header", () -> texts(screen).contains("Weekend Hikers") && texts(screen).contains("3位成员"));
        View banner = chat.findViewById(R.id.ll_group_noice_display);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(texts(banner).contains("Bring water"));
        banner.performClick();
        next(chat, GroupNoChangeActivity.class);
        // Opening the notice from the banner also hides the banner.
        assertEquals(View.GONE, banner.getVisibility());
        // a notice message opens the notice page too
        ImStore.publishMessage(BOB_ID, GROUP, GROUP_ID, new GroupNoticeMessage("Map at https://example.com%NOTICEIMG%", new ArrayList<>()));
        waitFor("notice message", () -> chat.findViewById(R.id.tv_kownmore) != null);
        pause();
        assertTrue(texts(screen), texts(screen).contains("群公告:\nMap at https://example.com[图片]"));
        chat.findViewById(R.id.tv_kownmore).performClick();
        next(chat, GroupNoChangeActivity.class);

        RongEditText input = find(screen, RongEditText.class);
        // Typing "@" into the group chat input opens the member picker.
        input.getText().append("@");
        GroupMentionMultiChooseActivity picker = next(chat, GroupMentionMultiChooseActivity.class);
        RecyclerView members = picker.findViewById(R.id.recyclerView);
        waitFor("members", () -> texts(members).contains("所有人") && texts(members).contains("Bob"));
        // The picker's first row is the everyone entry. Picking it closes the picker and puts
        // "@所有人 ", with a trailing space, into the input.
        members.getChildAt(0).findViewById(R.id.content).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("@所有人 ", input.getText().toString());
        input.getText().append("meet at 8");
        button(screen, "发送").performClick();
        waitFor("mention sent", () -> texts(screen).contains("@所有人 meet at 8"));
        MessageContent sent = latest(GROUP, GROUP_ID, TextMessage.class);
        assertEquals(MentionedInfo.MentionedType.ALL, sent.getMentionedInfo().getType());

        chat.findViewById(R.id.iv_more).performClick();
        next(chat, GroupSettingActivity.class);
    }

    /** The owner pins a message from its long-press menu, jumps to it and unpins it. */
    @Test
    public void groupPinJumpAndUnpin() {
        groupWarmUp("summit at noon");
        ChatNewActivity chat = openChat(loginAsAlice(), "summit at noon");
        View screen = chat.getWindow().getDecorView();
        View pinBar = chat.findViewById(R.id.cl_pin);
        waitFor("group loaded", () -> texts(screen).contains("Weekend Hikers"));

        // The long-press menu is an AlertDialog, and clickItem picks its 置顶 entry by exact text.
        longPressable(screen, "summit at noon").performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        clickItem(menu, "置顶");
        waitFor("pinned", () -> pinBar.getVisibility() == View.VISIBLE && texts(pinBar).contains("summit at noon"));
        assertEquals("置顶成功", latestToast());
        // Pinning also stores a GroupSetTopMsg in the group conversation.
        waitFor("pin notice sent", () -> latest(GROUP, GROUP_ID, GroupSetTopMsg.class) != null);

        pinBar.performClick();
        // Tapping the pin bar jumps to the message. Before unpinning, 1100 ms pass on the looper
        // through idleFor and then again in real time through sleep.
        idleFor(1100);
        sleep(1100);
        chat.findViewById(R.id.iv_pin_delete).performClick();
        waitFor("unpinned", () -> pinBar.getVisibility() == View.GONE);
        assertEquals("取消置顶成功", latestToast());
    }

    /** Recommend Carol's card into Bob's chat; tapping the card refuses to add her. */
    @Test
    public void recommendCardAndOpenIt() {
        sendAs(BOB_ID, "who else is coming?");
        ChatNewActivity chat = openChat(loginAsAlice(), "who else is coming?");
        View screen = chat.getWindow().getDecorView();
        plugin(screen, "推荐名片").performClick();
        // Robolectric only records the intent started by the plugin. The test checks that the
        // intent's action resolves to an activity and then builds ShareBusinessCardActivity from
        // that intent itself.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.im.SHARE_BUSINESS_CARD", intent.getAction());
        assertNotNull(chat.getPackageManager().resolveActivity(intent, 0));
        ShareBusinessCardActivity share = Robolectric.buildActivity(ShareBusinessCardActivity.class, intent).setup().get();
        View shareScreen = share.getWindow().getDecorView();
        waitShows(shareScreen, "Carol");
        clickText(shareScreen, "Carol");
        share.findViewById(R.id.ll_comfirm).performClick();
        assertEquals("分享成功", latestToast());
        waitFor("card in chat", () -> texts(screen).contains("Carol"));
        assertEquals("1003", ((ShareIdCard) latest(PRIVATE, BOB_ID, ShareIdCard.class)).getCardId());

        // Tapping the card bubble in the chat must end in the toast saying the user cannot be
        // added.
        bubble(screen, "Carol").performClick();
        waitFor("card refused", () -> "该用户无法添加".equals(latestToast()));
    }

    /** A voice bubble shows, the album opens, a call ends at the stand-in and is recorded. */
    @Test
    public void voiceAlbumAndCall() {
        RongIMClient.connect("uid:" + BOB_ID, null);
        // Acting as the peer, send a voice message with a duration of 7 and then a text. The text
        // is the newer message, and openChat finds the conversation row by it.
        RongIMClient.getInstance().sendMessage(PRIVATE, ALICE_ID,
                HQVoiceMessage.obtain(Uri.parse("file:///voice.aac"), 7), null, null, null);
        RongIMClient.getInstance().sendMessage(PRIVATE, ALICE_ID, TextMessage.obtain("listen to this"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        ChatNewActivity chat = openChat(loginAsAlice(), "listen to this");
        View screen = chat.getWindow().getDecorView();
        // The voice bubble shows its duration as 7".
        waitShows(screen, "7\"");
        bubble(screen, "7\"").performClick();
        // history is newest first, so the first HQVoiceMessage found is the one checked. The wait
        // stays false until its received status is listened.
        waitFor("voice marked listened", () -> {
            for (Message m : history(PRIVATE, BOB_ID)) {
                if (m.getContent() instanceof HQVoiceMessage) {
                    return m.getReceivedStatus().isListened();
                }
            }
            return false;
        });

        plugin(screen, "相册").performClick();
        next(chat, MultimediaPhotoAlbumIDialog.class);

        // The call plugin stores a VoiceDMessage record, which must be gone from the history again
        // after 1.5 seconds of idle time.
        plugin(screen, "语音通话").performClick();
        waitFor("call record sent", () -> latest(PRIVATE, BOB_ID, VoiceDMessage.class) != null);
        idleFor(1500);
        waitFor("call record removed", () -> latest(PRIVATE, BOB_ID, VoiceDMessage.class) == null);
    }

    /** Muted in the group (dialog, nothing sent); blocked by the peer (toast, nothing sent). */
    @Test
    public void mutedInGroupAndBlockedByPeer() {
        // The API call puts id "1001" on a black list, and the private chat below must then refuse
        // to send.
        api("13800000002", "/blackList/add", "{\"targetUserId\":\"1001\"}");
        sendAs(BOB_ID, "bye for now");
        groupWarmUp("rain tomorrow");
        MainActivity main = loginAsAlice();
        ChatNewActivity group = openChat(main, "rain tomorrow");
        View screen = group.getWindow().getDecorView();
        waitFor("group loaded", () -> texts(screen).contains("Weekend Hikers"));
        // The mute end is given in seconds since the epoch, one hour from now, so the mute is
        // still in force when the test sends.
        long end = System.currentTimeMillis() / 1000 + 3600;
        // A SyncHasMuted message whose JSON names group 2001 and target "1001" arrives live in the
        // open group chat.
        ImStore.publishMessage(BOB_ID, GROUP, GROUP_ID, new SyncHasMuted(("{\"groupId\":\"2001\",\"targetId\":\"1001\","
                + "\"individualMuteEndTime\":" + end + "}").getBytes(StandardCharsets.UTF_8)));
        idleFor(100);
        // Sending while muted must show a dialog with the mute text, and the text must never
        // appear in the chat.
        send(screen, "can I talk?");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("您已被管理员禁言"));
        assertFalse(texts(screen).contains("can I talk?"));

        ChatNewActivity priv = openChat(main, "bye for now");
        View privScreen = priv.getWindow().getDecorView();
        waitFor("peer loaded", () -> "Bobby".contentEquals(((TextView) priv.findViewById(com.im.llm.R.id.title)).getText()));
        send(privScreen, "hello?");
        // In the private chat the send is refused with a toast, and the text is not shown.
        assertEquals("你已被对方拉黑，无法进行聊天", latestToast());
        assertFalse(texts(privScreen).contains("hello?"));
    }

    /** A received picture: the bubble opens the pager, its tile the full-screen preview. */
    @Test
    public void picturesFullScreen() {
        sendAs(BOB_ID, "look up");
        ChatNewActivity chat = openChat(loginAsAlice(), "look up");
        View screen = chat.getWindow().getDecorView();
        // sent live: the app registers its own message types at start
        MixedMediaMessage.MediaItem item = new MixedMediaMessage.MediaItem();
        item.setType("image");
        item.setRemoteUrl("http://127.0.0.1:1/pic/hike1.png");
        item.setThumbUrl("http://127.0.0.1:1/pic/hike1.png");
        item.setUploaded(true);
        ImStore.publishMessage(BOB_ID, PRIVATE, ALICE_ID,
                new MixedMediaMessage("the view", new ArrayList<>(Collections.singletonList(item))));
        waitShows(screen, "the view");
        // The bubble opens PicturePagerActivity. The first tile of the MultiMediaLayout opens
        // ImagePreviewActivity, whose "extra_images" list must hold the url first.
        bubble(screen, "the view").performClick();
        next(chat, PicturePagerActivity.class);
        find(screen, MultiMediaLayout.class).getChildAt(0).performClick();
        ImagePreviewActivity preview = next(chat, ImagePreviewActivity.class);
        assertEquals("http://127.0.0.1:1/pic/hike1.png", preview.getIntent().getStringArrayListExtra("extra_images").get(0));
        idleFor(100);
    }

    // ---- helpers ----

    private static void sleep(long millis) {
        try {
            // This is a real sleep of the test thread. An interrupt fails the test as an
            // AssertionError.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Alice's and then Bob's message in the group: the IM stand-in learns group members from senders. */
    private static void groupWarmUp(String text) {
        // The BOB_ID user sends last, so that text is the newest in the group, and openChat later
        // finds the row by it.
        RongIMClient.connect("uid:" + ALICE_ID, null);
        RongIMClient.getInstance().sendMessage(GROUP, GROUP_ID, TextMessage.obtain("hello hikers"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        RongIMClient.connect("uid:" + BOB_ID, null);
        RongIMClient.getInstance().sendMessage(GROUP, GROUP_ID, TextMessage.obtain(text), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
    }

    /** Messages tab -> the row showing this text -> the chat. */
    static ChatNewActivity openChat(MainActivity main, String rowText) {
        // Finds the conversation row by its text and waits for the chat to start. It then idles
        // 500 ms before returning the chat.
        RecyclerView rv = messagesTab(main).findViewById(R.id.mChatRecordView);
        waitFor("conversation row", () -> texts(rv).contains(rowText));
        row(rv, rowText).performClick();
        ChatNewActivity chat = next(main, ChatNewActivity.class);
        idleFor(500);
        return chat;
    }

    static void send(View screen, String text) {
        find(screen, RongEditText.class).setText(text);
        button(screen, "发送").performClick();
        idleFor(100);
    }

    /** A plugin of the "+" board, shown first. */
    static View plugin(View screen, String title) {
        // findText skips hidden views, so null here means the plugin board is closed and "+" has
        // to open it first.
        if (findText(screen, title) == null) {
            button(screen, "+").performClick();
        }
        View label = textView(screen, title);
        // The label's parent is the plugin item that takes the click.
        return (View) label.getParent();
    }

    private static Button button(View screen, String text) {
        // The cast fails with ClassCastException if the first view showing the text is not a
        // Button.
        return (Button) textView(screen, text);
    }

    /** The message content (the clickable frame) around the text. */
    private static View bubble(View screen, String text) {
        // The climb starts at the parent, so a click listener on the TextView itself is never the
        // one returned.
        View v = (View) textView(screen, text).getParent();
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The view around the text that takes a long press (the message content). */
    private static View longPressable(View screen, String text) {
        View v = (View) textView(screen, text).getParent();
        while (!v.hasOnLongClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void waitShows(View view, String text) {
        try {
            // On timeout the error is replaced by one that lists all text under the view, showing
            // what was there instead.
            waitFor(text, () -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in: " + texts(view));
        }
    }

    private static void clickItem(AlertDialog dialog, String item) {
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared as String.valueOf(item) for an exact match. The click
            // passes no view and uses the index as both position and id.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static TextView textView(View view, String text) {
        TextView found = findText(view, text);
        if (found == null) {
            throw new AssertionError("no view showing " + text + " in " + texts(view));
        }
        return found;
    }

    static TextView findText(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree. A text matches by
        // substring, and the first hit in depth-first child order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first over the tree, checking the root first. Returns the first view of the type,
        // or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The current user's stored messages of the conversation, newest first. */
    static List<Message> history(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        // The one-element array lets the anonymous callback flag completion. onError sets it too,
        // so a failed query ends the wait with an empty list.
        boolean[] done = {false};
        // The query passes -1 as the starting message id and asks for at most 50 messages.
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                result.addAll(messages);
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                done[0] = true;
            }
        });
        waitFor("history", () -> done[0]);
        return result;
    }

    /** The newest stored message content of this class, or null. */
    static MessageContent latest(Conversation.ConversationType type, String targetId, Class<?> content) {
        // Because history is newest first, the first match is the newest among those 50 messages,
        // and null means none matched.
        for (Message m : history(type, targetId)) {
            if (content.isInstance(m.getContent())) {
                return m.getContent();
            }
        }
        return null;
    }

}
