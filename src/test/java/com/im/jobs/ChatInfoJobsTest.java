/*
 * Drives a contact's info page end to end as the logged-in user. openCard walks from the contacts
 * tab to the contact's chat and on to ChatInfoActivity, and each test then works one feature from
 * there. Results are checked through the screen text, the latest toast, recorded intents or data
 * read back from the IM client. State changed in one step, such as a remark or a block, is checked
 * again on pages opened afterwards, using JobTestBase's login and hand-off helpers and clickRow
 * and contactsTab from ContactsJobsTest.
 */
package com.im.jobs;

import static com.im.jobs.ContactsJobsTest.clickRow;
import static com.im.jobs.ContactsJobsTest.contactsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dordabex.im.R;
import com.im.MainActivity;
import com.im.activity.AddRemarktActivity;
import com.im.activity.BlackListActivity;
import com.im.activity.ChatInfoActivity;
import com.im.activity.ChatNewActivity;
import com.im.activity.CommonGroupActivity;
import com.im.activity.SettingActivity;
import com.im.activity.ShareBusinessCardActivity;
import com.im.activity.ShowChatHistoryActivity;
import com.suke.widget.SwitchButton;

import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A contact's card, the black list and sharing a card: contacts tab -> row -> chat -> "more".
 */
@RunWith(RobolectricTestRunner.class)
public class ChatInfoJobsTest extends JobTestBase {

    /** Profile, remark, mute, chat history (and an empty search), common groups, report, send. */
    @Test
    public void friendCardJobs() {
        // Acting as the peer, send one text to the logged-in user's id and disconnect before
        // logging in. This gives the chat history a message for the later search to find.
        RongIMClient.connect("uid:" + BOB_ID, null);
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, ALICE_ID,
                TextMessage.obtain("lunch on friday?"), null, null, null);
        idleFor(100);
        RongIMClient.getInstance().disconnect();
        MainActivity main = loginAsAlice();
        // The card is opened by the contact's display name. The header must show that name, and
        // the page must show a separate nickname line.
        ChatInfoActivity card = openCard(main, "Bobby");
        waitFor("Bob's profile", () -> texts(card.findViewById(R.id.tv_name)).equals("Bobby")
                && texts(card.getWindow().getDecorView()).contains("昵称：Bob"));

        card.findViewById(R.id.tv_to_beizhu).performClick();
        AddRemarktActivity remark = next(card, AddRemarktActivity.class);
        ((EditText) remark.findViewById(R.id.et_to_input_message)).setText("Bob B");
        remark.findViewById(R.id.bt_to_send).performClick();
        // Saving finishes the remark page, after which the card header shows the new remark in
        // place of the earlier name.
        waitFor("remark saved", remark::isFinishing);
        assertEquals("设置成功", latestToast());
        waitFor("card shows remark", () -> texts(card.findViewById(R.id.tv_name)).equals("Bob B"));

        // toggle(false) is the user's switch: it tells the listener
        ((SwitchButton) card.findViewById(R.id.sb_notice)).toggle(false);
        // The mute is read back from ChannelClient: onSuccess stores the level, and onError leaves
        // it null, so the wait below cannot pass on an error.
        AtomicReference<IRongCoreEnum.PushNotificationLevel> level = new AtomicReference<>();
        ChannelClient.getInstance().getConversationNotificationLevel(Conversation.ConversationType.PRIVATE, BOB_ID,
                new IRongCoreCallback.ResultCallback<IRongCoreEnum.PushNotificationLevel>() {
                    @Override
                    public void onSuccess(IRongCoreEnum.PushNotificationLevel l) {
                        level.set(l);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                    }
                });
        waitFor("muted", () -> level.get() == IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_BLOCKED);

        card.findViewById(R.id.tv_to_chakanliaotianjilv).performClick();
        ShowChatHistoryActivity history = next(card, ShowChatHistoryActivity.class);
        // Searching with the box still empty only raises a toast. The second search, for "friday",
        // must find the message sent at the start of the test.
        history.findViewById(R.id.ivSearch).performClick();
        idleFor(100);
        assertEquals("请输入搜索内容", latestToast());
        ((EditText) history.findViewById(R.id.et_phone)).setText("friday");
        history.findViewById(R.id.ivSearch).performClick();
        waitFor("history hit", () -> texts(history.findViewById(R.id.mSearchResultView)).contains("lunch on friday?"));

        // The common-groups row is only clicked after it has become visible.
        waitFor("common groups row", () -> card.findViewById(R.id.tv_common_group).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.tv_common_group).performClick();
        CommonGroupActivity groups = next(card, CommonGroupActivity.class);
        waitFor("common group", () -> texts(groups.getWindow().getDecorView()).contains("Weekend Hikers"));

        card.findViewById(R.id.tv_to_jubao).performClick();
        // Pick one report reason in the dialog. The success toast is only expected after 3.1
        // seconds of idle time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPoliticalSens).performClick();
        idleFor(3100);
        assertEquals("举报成功", latestToast());

        card.findViewById(R.id.bt_to_send_mes).performClick();
        // The send button's intent is read from what Robolectric recorded, not launched, and must
        // carry the peer's id as "targetId".
        assertEquals(BOB_ID, shadowOf(card).getNextStartedActivity().getStringExtra("targetId"));
    }

    /** Block Carol from her card (a cancelled dialog first), see and remove her on the black list. */
    @Test
    public void blockAndUnblock() {
        MainActivity main = loginAsAlice();
        ChatInfoActivity card = openCard(main, "Carol");
        SwitchButton block = card.findViewById(R.id.sb_add_to_blacklist);
        waitFor("block row", () -> card.findViewById(R.id.rl_add_to_blacklist).getVisibility() == View.VISIBLE);
        // The first toggle is cancelled in the confirmation dialog, so the switch must stay
        // unchecked. The second toggle is confirmed, after which the block row is hidden.
        block.toggle(false);
        ShadowDialog.getLatestDialog().findViewById(com.im.framework.R.id.tv_cancle).performClick();
        idleFor(100);
        assertFalse(block.isChecked());
        block.toggle(false);
        ShadowDialog.getLatestDialog().findViewById(com.im.framework.R.id.tv_comfirm).performClick();
        waitFor("blocked", () -> card.findViewById(R.id.rl_add_to_blacklist).getVisibility() == View.GONE);
        assertEquals("添加黑名单成功", latestToast());

        ((ViewGroup) main.findViewById(R.id.tab_selector)).getChildAt(4).performClick();
        idleFor(100);
        // The fifth tab of the main screen holds the settings entry that leads to the black list.
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity setting = next(main, SettingActivity.class);
        setting.findViewById(R.id.tv_black_list).performClick();
        BlackListActivity blackList = next(setting, BlackListActivity.class);
        RecyclerView rv = blackList.findViewById(R.id.rv);
        waitFor("Carol blocked", () -> texts(rv).contains("Carol"));
        // Acting on the row removes the entry. With the list then empty, the RecyclerView is
        // hidden and the placeholder shown.
        clickRow(rv, "Carol", 0);
        // the empty text ("没有黑名单用户") is drawn by PlaceView itself, not a TextView
        waitFor("unblocked", () -> rv.getVisibility() == View.GONE
                && blackList.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        assertEquals("移除黑名单成功", latestToast());
    }

    /** Share Bob's card with Carol from the friends tab ("完成" with nobody chosen does nothing). */
    @Test
    public void shareCardWithAFriend() {
        MainActivity main = loginAsAlice();
        ChatInfoActivity card = openCard(main, "Bobby");
        waitFor("share row", () -> card.findViewById(R.id.tv_share_bussiness_card).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.tv_share_bussiness_card).performClick();
        ShareBusinessCardActivity share = next(card, ShareBusinessCardActivity.class);
        // Confirming before anyone is chosen must leave the share page open.
        share.findViewById(R.id.ll_comfirm).performClick();
        assertFalse(share.isFinishing());
        share.findViewById(R.id.ll_friend).performClick();
        // The friends list sits somewhere inside the page container vg, and findList digs it out
        // so its row can be clicked.
        View pages = share.findViewById(R.id.vg);
        waitFor("friends page", () -> texts(pages).contains("Carol"));
        clickRow(findList(pages, "Carol"), "Carol", 0);
        // Choosing one friend makes the confirm label count the choice.
        waitFor("one chosen", () -> texts(share.findViewById(R.id.ll_comfirm)).equals("完成(1)"));
        share.findViewById(R.id.ll_comfirm).performClick();
        assertEquals("分享成功", latestToast());

        AtomicReference<List<Message>> sent = new AtomicReference<>();
        // The shared card is looked for in the logged-in user's stored history of the private
        // conversation with target "1003". onError leaves the reference null, so the wait fails.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1003", -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        sent.set(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // Passes once any stored message there is a ShareIdCard whose card id is the peer's id.
        waitFor("card in Carol's chat", () -> sent.get() != null && sent.get().stream().anyMatch(m ->
                m.getContent() instanceof ShareIdCard && BOB_ID.equals(((ShareIdCard) m.getContent()).getCardId())));
    }

    /** Delete Carol from her card; a stranger's card is driven in ContactsJobsTest. */
    @Test
    public void deleteFriend() {
        MainActivity main = loginAsAlice();
        ChatInfoActivity card = openCard(main, "Carol");
        waitFor("delete button", () -> card.findViewById(R.id.bt_delete_f).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.bt_delete_f).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the deletion returns to MainActivity, and the success toast follows.
        dialog.findViewById(R.id.tv_delete_f).performClick();
        next(card, MainActivity.class);
        assertEquals("删除好友成功", latestToast());
    }

    /** Contacts tab -> the contact's row -> chat -> title bar "more". */
    private static ChatInfoActivity openCard(MainActivity main, String name) {
        View tab = contactsTab(main);
        waitFor("contacts", () -> texts(tab).contains(name));
        // The row is clicked through its R.id.content child, which opens the chat. The title bar's
        // "more" button then leads to the card.
        clickRow(tab.findViewById(R.id.rv), name, R.id.content);
        ChatNewActivity chat = next(main, ChatNewActivity.class);
        chat.findViewById(R.id.iv_more).performClick();
        return next(chat, ChatInfoActivity.class);
    }

    /**
     * Depth-first search for a RecyclerView that has an adapter and whose text includes the given
     * string, returning the first one in child order, or null. A RecyclerView whose parent is a
     * ViewPager2 is passed over, because ViewPager2 holds its pages in such an inner RecyclerView.
     * That inner view also contains the text and would otherwise be returned instead of the list
     * on the page.
     */
    private static RecyclerView findList(View view, String text) {
        if (view instanceof RecyclerView && texts(view).contains(text) && ((RecyclerView) view).getAdapter() != null
                && !(view.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView rv = findList(((ViewGroup) view).getChildAt(i), text);
                if (rv != null) {
                    return rv;
                }
            }
        }
        return null;
    }
}
