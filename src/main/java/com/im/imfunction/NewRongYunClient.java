/*
 * Singleton that connects the app to the IM SDK and tracks which chat is on screen. init must run
 * once after IMCenter.init: it registers the custom message classes and list providers, then
 * installs one receive listener. That listener posts typed events and shows a banner for online
 * messages whose target differs from mTargetId, which setTargetId supplies. The other methods are
 * thin wrappers over the SDK's clear and remove calls and its user, group and member caches.
 */
package com.im.imfunction;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.im.framework.event.CommonMessageEvent;
import com.im.framework.util.ToastUtils;
import com.im.provider.GroupMessageProvider;
import com.im.provider.GroupNoticeMessageProvider;
import com.im.provider.GroupSetTopMsgProvider;
import com.im.provider.MYTextMessageItemProvider;
import com.im.provider.MixedMediaMessageProvider;
import com.im.provider.MyVoiceMessageProvider;
import com.im.provider.ShareIdCardProvider;
import com.im.provider.SyncHasMutedProvider;
import com.im.provider.SyncHasUnMutedProvider;
import com.im.provider.VoiceDMessageProvider;

import org.devio.hi.library.util.AppGlobals;
import org.greenrobot.eventbus.EventBus;

import io.rong.imkit1.IMCenter;
import io.rong.imkit1.config.ConversationConfig;
import io.rong.imkit1.config.RongConfigCenter;
import io.rong.imkit1.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit1.feature.forward.ClearMessagesUnreadMessage;
import io.rong.imkit1.feature.forward.DomainChange;
import io.rong.imkit1.feature.forward.GroupMessage;
import io.rong.imkit1.feature.forward.GroupNoticeMessage;
import io.rong.imkit1.feature.forward.GroupSetTopMsg;
import io.rong.imkit1.feature.forward.MixedMediaMessage;
import io.rong.imkit1.feature.forward.SGroupMessage;
import io.rong.imkit1.feature.forward.ShareIdCard;
import io.rong.imkit1.feature.forward.SyncHasMuted;
import io.rong.imkit1.feature.forward.SyncHasUnmuted;
import io.rong.imkit1.feature.forward.VoiceDMessage;
import io.rong.imkit1.model.UiMessage;
import io.rong.imkit1.userinfo.RongUserInfoManager;
import io.rong.imkit1.userinfo.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * 应用侧的 IM 封装：自定义消息与模板的注册、当前用户/会话、用户与群信息缓存、会话清理，
 * 并把收到的群通知、禁言/解禁消息转成 EventBus 事件（2025 / 2029 / 2030），别的会话来消息时顶部横幅提示。
 */
public class NewRongYunClient {

    private static final NewRongYunClient INSTANCE = new NewRongYunClient();
    /** 当前打开的聊天对象，未在聊天页时为 "" */
    private String mTargetId = "";

    private NewRongYunClient() {
    }

    public static NewRongYunClient getInstance() {
        return INSTANCE;
    }

    /**
     * IMCenter.init 之后调用一次：注册应用的消息类型与显示模板，监听收到的消息。
     */
    public void init() {
        // Each custom content class must be registered before messages of that type can be
        // decoded. asSubclass throws ClassCastException during init if an entry is not a
        // MessageContent.
        Class<?>[] types = {GroupMessage.class, GroupNoticeMessage.class, GroupSetTopMsg.class, SGroupMessage.class,
                ShareIdCard.class, SyncHasMuted.class, SyncHasUnmuted.class, VoiceDMessage.class,
                MixedMediaMessage.class, DomainChange.class, ClearMessagesUnreadMessage.class};
        for (Class<?> type : types) {
            RongIMClient.registerMessageType(type.asSubclass(MessageContent.class));
        }
        ConversationConfig config = RongConfigCenter.conversationConfig();
        // These providers render the custom messages in the chat list, and showNotice also relies
        // on them for banner summaries.
        config.addMessageProvider(new MYTextMessageItemProvider());
        config.addMessageProvider(new MyVoiceMessageProvider());
        config.addMessageProvider(new VoiceDMessageProvider());
        config.addMessageProvider(new MixedMediaMessageProvider());
        config.addMessageProvider(new ShareIdCardProvider());
        config.addMessageProvider(new GroupNoticeMessageProvider());
        config.addMessageProvider(new GroupMessageProvider());
        config.addMessageProvider(new GroupSetTopMsgProvider());
        config.addMessageProvider(new SyncHasMutedProvider());
        config.addMessageProvider(new SyncHasUnMutedProvider());
        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                MessageContent content = message.getContent();
                // Group messages post the whole Message; mute and unmute events post only the
                // content.
                if (content instanceof GroupMessage) {
                    EventBus.getDefault().post(new CommonMessageEvent<>(2025, message));
                } else if (content instanceof SyncHasMuted) {
                    EventBus.getDefault().post(new CommonMessageEvent<>(2029, content));
                } else if (content instanceof SyncHasUnmuted) {
                    EventBus.getDefault().post(new CommonMessageEvent<>(2030, content));
                }
                // Offline messages never show a banner. A null id set through setTargetId compares
                // unequal to every non-null target, so every online message would show one.
                if (!offline && !TextUtils.equals(mTargetId, message.getTargetId())) {
                    showNotice(message);
                }
                return false;
            }
        });
    }

    /**
     * 顶部横幅：会话名、头像与消息摘要，点按打开该会话；没有显示模板的消息不提示。
     */
    @SuppressWarnings("unchecked")
    private void showNotice(Message message) {
        for (IMessageProvider provider : RongConfigCenter.conversationConfig().getMessageListProvider()) {
            // A throwaway UiMessage wraps the message only for the type test.
            if (provider.isItemViewType(new UiMessage(message))) {
                // The title falls back to the raw target id when the cache has no group or user
                // info yet.
                String title = message.getTargetId();
                Uri portrait = null;
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    Group group = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
                    if (group != null) {
                        title = group.getName();
                        portrait = group.getPortraitUri();
                    }
                } else {
                    UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
                    if (user != null) {
                        title = user.getName();
                        portrait = user.getPortraitUri();
                    }
                }
                // The summary comes from the matched provider, using the application context; a
                // null summary becomes empty text.
                Spannable summary = provider.getSummarySpannable(AppGlobals.INSTANCE.get(), message.getContent());
                ToastUtils.showMessageNoticeDialog(message.getConversationType(), message.getTargetId(),
                        portrait == null ? "" : portrait.toString(), title, new SpannableString(summary == null ? "" : summary));
                // Stops at the first matching provider, so a message shows at most one banner.
                return;
            }
        }
    }

    public String getCurrentId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void setTargetId(String targetId) {
        mTargetId = targetId;
    }

    /**
     * 删除会话的全部本地消息，再移除该会话
     */
    public void clearConversationAndMessage(String targetId, Conversation.ConversationType type) {
        // The conversation is removed in both the success and the error callback, so it leaves the
        // list even when clearing the messages failed. A null callback means the removal result is
        // not observed.
        RongIMClient.getInstance().clearMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                IMCenter.getInstance().removeConversation(type, targetId, null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                IMCenter.getInstance().removeConversation(type, targetId, null);
            }
        });
    }

    public void updateUserInfoCache(String userId, String name, String portrait) {
        // An empty or null portrait becomes a null Uri rather than an empty one.
        Uri uri = TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait);
        RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(userId, name, uri));
    }

    /**
     * showNotice reads this cached group for banner titles and avatars.
     */
    public void updateGroupInfoCache(String groupId, String name, Uri portrait) {
        RongUserInfoManager.getInstance().refreshGroupInfoCache(new Group(groupId, name, portrait));
    }

    public void updateGroupMemberInfoCache(String groupId, String userId, String nickname) {
        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(groupId, userId, nickname));
    }
}
