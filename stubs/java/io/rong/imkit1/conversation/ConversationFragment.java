// Stand-in for RongCloud IMKit io.rong.imkit1.conversation.ConversationFragment: the message list of one
// conversation, drawn by the registered message templates, with the input bar under it; plus this fork's state
// (mute, black list, admin, pinned message) set by the host screen.
package io.rong.imkit1.conversation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.MessageItemLongClickActionManager;
import io.rong.imkit1.config.RongConfigCenter;
import io.rong.imkit1.conversation.extension.RongExtension;
import io.rong.imkit1.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit1.feature.forward.MixedMediaMessage;
import io.rong.imkit1.listener.AddToBlackListListener;
import io.rong.imkit1.listener.ConversationItemOptionListener;
import io.rong.imkit1.listener.MessageEventListener;
import io.rong.imkit1.listener.OnMuteDialogListener;
import io.rong.imkit1.manager.UnReadMessageManager;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imkit1.utils.RouteUtils;
import io.rong.imkit1.widget.adapter.IViewProviderListener;
import io.rong.imkit1.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 会话类型和 targetId 取自宿主 Activity 的 intent（RouteUtils 的两个 extra）；参数 "UID" 给出时定位到该消息。
 * 每页 20 条历史，滑到顶部时加载更早的消息。
 */
public class ConversationFragment extends Fragment implements IViewProviderListener<UiMessage> {
    private static final int PAGE_SIZE = 20;
    /** 语音消息模板的点击类型。 */
    private static final int CLICK_VOICE = -7;

    private final List<UiMessage> mData = new ArrayList<>();
    private ConversationIdentifier mConversationIdentifier;
    private RecyclerView mRecyclerView;
    private MessageListAdapter mAdapter;
    private RongExtension mRongExtension;
    private boolean mLoading;
    private boolean mHasMore = true;
    /** 等待定位的消息 UID，加载到它为止。 */
    private String mPendingUid;

    private ConversationItemOptionListener mConversationItemOptionListener;
    private boolean mCanSpeakTips;
    private boolean mIsAdmin;
    private Integer mMuteEndTime;
    private OnMuteDialogListener mOnMuteDialogListener;
    private String mPinnedMessageId = "";
    private boolean mAddBlackList;
    private AddToBlackListListener mAddToBlackListListener;

    private final RongIMClient.OnReceiveMessageWrapperListener mReceiveListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    if (isThisConversation(message)) {
                        putMessage(message);
                        clearUnread();
                    }
                    return false;
                }
            };

    private final MessageEventListener mMessageEventListener = new MessageEventListener() {
        @Override
        public void onSendMessage(Message message) {
            if (isThisConversation(message)) {
                putMessage(message);
            }
        }

        @Override
        public void onDeleteMessage(int[] messageIds) {
            for (int id : messageIds) {
                int index = indexOf(id);
                if (index >= 0) {
                    mData.remove(index);
                    mAdapter.notifyItemRemoved(index);
                }
            }
        }

        @Override
        public void onClearMessages(Conversation.ConversationType type, String targetId) {
            if (type == mConversationIdentifier.getType() && TextUtils.equals(targetId, mConversationIdentifier.getTargetId())) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    private final RongUserInfoManager.UserDataObserver mUserDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onGroupUpdate(Group group) {}

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Intent intent = requireActivity().getIntent();
        Conversation.ConversationType type = Conversation.ConversationType.valueOf(
                intent.getStringExtra(RouteUtils.CONVERSATION_TYPE).toUpperCase(Locale.US));
        mConversationIdentifier =
                ConversationIdentifier.obtain(type, intent.getStringExtra(RouteUtils.TARGET_ID), "");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mRecyclerView = new RecyclerView(context) {
            // 消息内部没有长按监听的 View（模板把长按交给父 View 时）向上请求上下文菜单：弹出该条消息的长按菜单。
            @Override
            public boolean showContextMenuForChild(View originalView) {
                View item = findContainingItemView(originalView);
                int position = item == null ? NO_POSITION : getChildAdapterPosition(item);
                return position != NO_POSITION && onViewLongClick(-1, mData.get(position));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MessageListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        root.addView(mRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mRongExtension = new RongExtension(context);
        root.addView(mRongExtension, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRongExtension.bindToConversation(this, mConversationIdentifier);
        mRongExtension.showCanSpeakTips(mCanSpeakTips);
        mRongExtension.setIndividualMuteEndTime(mMuteEndTime);
        mRongExtension.setOnMuteDialogListener(mOnMuteDialogListener);
        mRongExtension.setAddToBlackList(mAddBlackList);
        mRongExtension.setAddToBlackListListener(mAddToBlackListListener);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    loadMore();
                }
            }
        });
        // 按下时为该条消息备好长按菜单，消息内部的 View 长按时可直接弹出。
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    int position = child == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        MessageItemLongClickActionManager.getInstance()
                                .setLongClickDialog(buildOptionsDialog(mData.get(position)));
                    }
                }
                return false;
            }
        });

        IMCenter.getInstance().addOnReceiveMessageListener(mReceiveListener);
        IMCenter.getInstance().addMessageEventListener(mMessageEventListener);
        RongUserInfoManager.getInstance().addUserDataObserver(mUserDataObserver);
        mPendingUid = getArguments() == null ? null : getArguments().getString("UID");
        loadMore();
        clearUnread();
        return root;
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeOnReceiveMessageListener(mReceiveListener);
        IMCenter.getInstance().removeMessageEventListener(mMessageEventListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(mUserDataObserver);
        mRongExtension.onDestroy();
        super.onDestroyView();
    }

    /**
     * 插件面板展开时先收起它并返回 true；否则返回 false，由宿主关闭页面。
     */
    public boolean onBackPressed() {
        if (mRongExtension != null && mRongExtension.isPluginBoardShown()) {
            mRongExtension.setPluginBoardShown(false);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mRongExtension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /** 加载更早的一页；有待定位的消息且本页没有时继续加载。 */
    private void loadMore() {
        if (mLoading || !mHasMore) {
            return;
        }
        mLoading = true;
        int oldestId = mData.isEmpty() ? -1 : mData.get(0).getMessageId();
        RongIMClient.getInstance().getHistoryMessages(mConversationIdentifier.getType(),
                mConversationIdentifier.getTargetId(), oldestId, PAGE_SIZE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        mLoading = false;
                        if (mAdapter == null || getView() == null) {
                            return;
                        }
                        List<Message> older = messages == null ? new ArrayList<>() : new ArrayList<>(messages);
                        mHasMore = older.size() == PAGE_SIZE;
                        Collections.reverse(older);
                        List<UiMessage> page = new ArrayList<>();
                        for (Message message : older) {
                            if (indexOf(message.getMessageId()) < 0) {
                                page.add(new UiMessage(message));
                            }
                        }
                        boolean first = mData.isEmpty();
                        mData.addAll(0, page);
                        mAdapter.notifyItemRangeInserted(0, page.size());
                        if (first) {
                            mRecyclerView.scrollToPosition(mData.size() - 1);
                        }
                        if (mPendingUid != null) {
                            toPositionPinnedMessage(mPendingUid);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        mLoading = false;
                    }
                });
    }

    /** 新消息追加到末尾并滚动到底；已在列表中的（如发送状态变化）原位刷新。 */
    private void putMessage(Message message) {
        int index = indexOf(message.getMessageId());
        if (index >= 0) {
            mData.get(index).setMessage(message);
            mAdapter.notifyItemChanged(index);
        } else {
            mData.add(new UiMessage(message));
            mAdapter.notifyItemInserted(mData.size() - 1);
            mRecyclerView.scrollToPosition(mData.size() - 1);
        }
    }

    private void clearUnread() {
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationIdentifier.getType(),
                mConversationIdentifier.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        UnReadMessageManager.getInstance().onMessageReceivedStatusChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {}
                });
    }

    private boolean isThisConversation(Message message) {
        return mConversationIdentifier != null
                && message.getConversationType() == mConversationIdentifier.getType()
                && TextUtils.equals(message.getTargetId(), mConversationIdentifier.getTargetId());
    }

    private int indexOf(int messageId) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    private IMessageProvider findProvider(UiMessage uiMessage) {
        for (IMessageProvider provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            if (provider.isItemViewType(uiMessage)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * 长按菜单：删除；群管理员另有置顶 / 取消置顶（当前置顶的消息）。
     */
    @SuppressWarnings("unchecked")
    private Dialog buildOptionsDialog(UiMessage uiMessage) {
        Context context = requireContext();
        Message message = uiMessage.getMessage();
        List<String> items = new ArrayList<>();
        List<Runnable> actions = new ArrayList<>();
        items.add("删除");
        actions.add(() -> IMCenter.getInstance().deleteMessages(message.getConversationType(),
                message.getTargetId(), new int[] {message.getMessageId()}, null));
        String uid = message.getUId();
        if (mConversationIdentifier.getType() == Conversation.ConversationType.GROUP && mIsAdmin
                && mConversationItemOptionListener != null && !TextUtils.isEmpty(uid)) {
            if (uid.equals(mPinnedMessageId)) {
                items.add("取消置顶");
                actions.add(() -> mConversationItemOptionListener.onUnPin(uid));
            } else {
                IMessageProvider provider = findProvider(uiMessage);
                Spannable summary = provider == null ? null : provider.getSummarySpannable(context, uiMessage.getContent());
                String imageUrl = null;
                if (uiMessage.getContent() instanceof MixedMediaMessage) {
                    List<MixedMediaMessage.MediaItem> media = ((MixedMediaMessage) uiMessage.getContent()).getMediaList();
                    imageUrl = media == null || media.isEmpty() ? null : media.get(0).getRemoteUrl();
                }
                String text = summary == null ? "" : summary.toString();
                String image = imageUrl;
                items.add("置顶");
                actions.add(() -> mConversationItemOptionListener.onPin(uid, text, image, message.getSentTime()));
            }
        }
        return new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), (dialog, which) -> actions.get(which).run())
                .create();
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        // 语音播放需要设备；这里只把语音标为已听。
        if (clickType == CLICK_VOICE && data.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            Message message = data.getMessage();
            message.getReceivedStatus().setListened();
            RongIMClient.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), null);
            int index = indexOf(message.getMessageId());
            if (index >= 0) {
                mAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public boolean onViewLongClick(int clickType, UiMessage data) {
        Dialog dialog = buildOptionsDialog(data);
        MessageItemLongClickActionManager.getInstance().setLongClickDialog(dialog);
        dialog.show();
        return true;
    }

    public void setConversationItemOptionListener(ConversationItemOptionListener listener) {
        mConversationItemOptionListener = listener;
    }

    /** 全员禁言时非管理员看到提示，不能输入。 */
    public void showCanSpeakTips(boolean show) {
        mCanSpeakTips = show;
        if (mRongExtension != null) {
            mRongExtension.showCanSpeakTips(show);
        }
    }

    public void setAdmin(boolean isAdmin) {
        mIsAdmin = isAdmin;
    }

    /** 个人禁言结束时间（秒），null 为未禁言，0 为永久。 */
    public void setMuteData(Integer muteEndTime) {
        mMuteEndTime = muteEndTime;
        if (mRongExtension != null) {
            mRongExtension.setIndividualMuteEndTime(muteEndTime);
        }
    }

    public void setOnMuteDialogListener(OnMuteDialogListener listener) {
        mOnMuteDialogListener = listener;
        if (mRongExtension != null) {
            mRongExtension.setOnMuteDialogListener(listener);
        }
    }

    /** 当前置顶消息的 UID，空串为无。 */
    public void setPinnedMessageID(String messageUid) {
        mPinnedMessageId = messageUid;
    }

    public void setAddBlackList(boolean addBlackList) {
        mAddBlackList = addBlackList;
        if (mRongExtension != null) {
            mRongExtension.setAddToBlackList(addBlackList);
        }
    }

    public void setAddToBlackListListener(AddToBlackListListener listener) {
        mAddToBlackListListener = listener;
        if (mRongExtension != null) {
            mRongExtension.setAddToBlackListListener(listener);
        }
    }

    /**
     * 滚动到该 UID 的消息；它还没加载时继续加载更早的消息直到找到或没有更多。
     */
    public void toPositionPinnedMessage(String messageUid) {
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.equals(messageUid, mData.get(i).getMessage().getUId())) {
                mPendingUid = null;
                mRecyclerView.scrollToPosition(i);
                return;
            }
        }
        mPendingUid = messageUid;
        loadMore();
        if (!mHasMore) {
            mPendingUid = null;
        }
    }

    /** 每条消息交给第一个认领它的模板；没有模板的消息不显示。 */
    private class MessageListAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            List<IMessageProvider> providers = RongConfigCenter.conversationConfig().getMessageListProvider();
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(mData.get(position))) {
                    return i;
                }
            }
            return -1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0) {
                View empty = new View(parent.getContext());
                empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                return new ViewHolder(parent.getContext(), empty);
            }
            return RongConfigCenter.conversationConfig().getMessageListProvider().get(viewType)
                    .onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            if (viewType >= 0) {
                RongConfigCenter.conversationConfig().getMessageListProvider().get(viewType)
                        .bindViewHolder(holder, mData.get(position), position, mData, ConversationFragment.this);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
