// Stand-in for the RongCloud IM cloud and the SDK's local database: one process-wide in-memory store behind
// RongIMClient, RongCoreClient and ChannelClient. Messages are kept encoded (content.encode() + the @MessageTag
// objectName) per conversation (private: the two users; group: the group id) and decoded through the registered
// class's byte[] constructor. Messages for users who are not connected wait until that user connects.
// syncGroup / publishMessage are the server side (what an app server does through the IM server API).
package io.rong.imlib;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.listener.OnSubscribeEventListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.PagingQueryOption;
import io.rong.imlib.model.PagingQueryResult;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.SubscribeEvent;
import io.rong.imlib.model.SubscribeEventRequest;
import io.rong.imlib.model.SubscribeInfoEvent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** 进程内 IM 服务：消息、会话、未读、免打扰、群成员、好友与在线状态订阅。 */
public final class ImStore {
    static final String TOKEN_PREFIX = "uid:";
    private static final ImStore INSTANCE = new ImStore();

    /** 一条存储的消息（编码后的内容）。 */
    private static final class Stored {
        int id;
        String uid;
        ConversationType type;
        String targetId; // 私聊为接收方，群聊为群 id
        String sender;
        String objectName;
        int flag;
        byte[] data;
        long sentTime;
        Message.SentStatus status;
        final Set<String> deletedFor = new HashSet<>();
        final Map<String, Integer> receivedFlags = new HashMap<>();
    }

    private final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private final List<Stored> messages = new ArrayList<>();
    private final Map<String, List<Integer>> pending = new HashMap<>();
    /** user → 会话 key → 移除时最后一条消息 id。 */
    private final Map<String, Map<String, Integer>> removed = new HashMap<>();
    /** groupId → (userId → 加入时间)。 */
    private final Map<String, Map<String, Long>> groups = new HashMap<>();
    /** userId → 名称（服务端同步）。 */
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, IRongCoreEnum.PushNotificationLevel> levels = new HashMap<>();
    private final Set<String> friends = new HashSet<>();
    /** 订阅者 → (被订阅 userId → 订阅)。 */
    private final Map<String, Map<String, SubscribeEvent>> subscriptions = new HashMap<>();
    private final Map<String, Long> statusChanged = new HashMap<>();
    final List<OnSubscribeEventListener> subscribeListeners = new CopyOnWriteArrayList<>();
    private String currentUserId;
    private int nextId = 1;
    private long lastTime;

    /**
     * Only these three content types are registered at start. The SDK registers its other built-in
     * types itself, so here any other content class fails to send with RC_MSG_NOT_REGISTERED until
     * it is registered.
     */
    private ImStore() {
        register(TextMessage.class);
        register(HQVoiceMessage.class);
        register(SightMessage.class);
    }

    static ImStore get() {
        return INSTANCE;
    }

    /** 回调在主线程投递，与真实 SDK 一致。 */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- 服务端接口（业务服务器调用） ----

    /** 重新开服：清空云端保存的消息、会话状态、群、名称、好友与订阅（业务服务器启动时调用）。 */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.messages.clear();
            INSTANCE.pending.clear();
            INSTANCE.removed.clear();
            INSTANCE.groups.clear();
            INSTANCE.names.clear();
            INSTANCE.levels.clear();
            INSTANCE.friends.clear();
            INSTANCE.subscriptions.clear();
            INSTANCE.statusChanged.clear();
        }
    }

    /** 同步群成员：members 为 userId → 名称（可为 null），不在其中的用户移出该群。 */
    public static void syncGroup(String groupId, Map<String, String> members) {
        synchronized (INSTANCE) {
            Map<String, Long> joined = INSTANCE.members(groupId);
            joined.keySet().retainAll(members.keySet());
            for (Map.Entry<String, String> e : members.entrySet()) {
                if (!joined.containsKey(e.getKey())) joined.put(e.getKey(), INSTANCE.now());
                if (e.getValue() != null) INSTANCE.names.put(e.getKey(), e.getValue());
            }
        }
    }

    /** 以 fromUserId 的名义发出一条消息（如禁言通知）；当前连接的接收方立即收到。 */
    public static void publishMessage(String fromUserId, ConversationType type, String targetId,
                                      MessageContent content) {
        Message m = Message.obtain(targetId, type, content);
        List<Message> now;
        synchronized (INSTANCE) {
            if (INSTANCE.attach(m, fromUserId) != null) return;
            now = INSTANCE.markSent(m);
        }
        INSTANCE.deliver(now, false);
    }

    // ---- 注册与连接 ----

    synchronized void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) types.put(tag.value(), type);
    }

    synchronized String currentUser() {
        return currentUserId;
    }

    void connect(String token, RongIMClient.ConnectCallback callback) {
        // A token is accepted only as the prefix followed by a non-empty user id, and that id
        // becomes the connected user. The SDK's tokens are issued by the IM server and are not
        // parsed by the client.
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        String userId = token.substring(TOKEN_PREFIX.length());
        List<Message> offline = new ArrayList<>();
        List<SubscribeInfoEvent> changed = new ArrayList<>();
        synchronized (this) {
            if (currentUserId != null && !currentUserId.equals(userId)) statusChanged.put(currentUserId, now());
            long away = statusChanged.getOrDefault(userId, 0L);
            currentUserId = userId;
            statusChanged.put(userId, now());
            // 离线期间状态有变化的订阅用户
            for (SubscribeEvent e : liveSubscriptions(userId, SubscribeEvent.SubscribeType.ONLINE_STATUS)) {
                if (statusChanged.getOrDefault(e.getUserId(), 0L) > away) changed.add(infoEvent(e));
            }
            List<Integer> ids = pending.remove(userId);
            if (ids != null) {
                for (int id : ids) {
                    Stored s = byId(id);
                    if (s != null) offline.add(toMessage(s, userId));
                }
            }
        }
        post(() -> {
            if (callback != null) {
                // Opening the database always succeeds here, since no database exists; in the SDK
                // the open can also fail.
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
            for (OnSubscribeEventListener l : subscribeListeners) {
                if (!changed.isEmpty()) l.onEventChange(changed);
                l.onSubscriptionSyncCompleted(SubscribeEvent.SubscribeType.ONLINE_STATUS);
                l.onSubscriptionSyncCompleted();
            }
        });
        deliver(offline, true);
    }

    synchronized void disconnect() {
        if (currentUserId != null) statusChanged.put(currentUserId, now());
        currentUserId = null;
    }

    private void deliver(List<Message> list, boolean offline) {
        if (list.isEmpty()) return;
        post(() -> {
            for (int i = 0; i < list.size(); i++) {
                for (RongIMClient.OnReceiveMessageWrapperListener l : RongIMClient.receiveListeners) {
                    // hasPackage is always false here, because each waiting message goes out in
                    // this one batch, and left counts down to 0 on the last (three messages get 2,
                    // 1, 0). The SDK sets hasPackage while more offline packages remain on the
                    // server.
                    l.onReceived(list.get(i), list.size() - 1 - i, false, offline);
                }
            }
        });
    }

    // ---- 发送 ----

    void send(Message m, IRongCallback.ISendMessageCallback cb) {
        RongIMClient.ErrorCode error;
        synchronized (this) {
            error = attach(m, currentUserId);
        }
        if (error != null) {
            post(() -> {
                if (cb != null) cb.onError(m, error);
            });
            return;
        }
        // Once stored, the send cannot fail here. It is marked sent on a later main-thread turn
        // with no network step, whereas the SDK can still report a network or server error after
        // onAttached.
        post(() -> {
            if (cb != null) cb.onAttached(m);
        });
        post(() -> {
            List<Message> now;
            synchronized (this) {
                now = markSent(m);
            }
            deliver(now, false);
            if (cb != null) cb.onSuccess(m);
        });
    }

    void sendMedia(Message m, IRongCallback.ISendMediaMessageCallback cb) {
        RongIMClient.ErrorCode error;
        synchronized (this) {
            error = attach(m, currentUserId);
        }
        if (error != null) {
            post(() -> cb.onError(m, error));
            return;
        }
        post(() -> cb.onAttached(m));
        // Nothing is uploaded here: progress jumps once to 100 and the media URL becomes the local
        // path. The SDK uploads the file, reports its progress and keeps the server's URL.
        post(() -> {
            cb.onProgress(m, 100);
            List<Message> now;
            synchronized (this) {
                if (m.getContent() instanceof MediaMessageContent) {
                    MediaMessageContent media = (MediaMessageContent) m.getContent();
                    media.setMediaUrl(media.getLocalPath());
                }
                now = markSent(m);
            }
            deliver(now, false);
            cb.onSuccess(m);
        });
    }

    void sendMediaWithUploader(Message m, IRongCallback.ISendMediaMessageCallbackWithUploader cb) {
        RongIMClient.ErrorCode error;
        synchronized (this) {
            error = attach(m, currentUserId);
        }
        if (error != null) {
            post(() -> cb.onError(m, error));
            return;
        }
        IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader(m, cb);
        post(() -> cb.onAttached(m, uploader));
    }

    void completeMedia(Message m, Uri remoteUrl, IRongCallback.ISendMediaMessageCallbackWithUploader cb) {
        List<Message> now;
        synchronized (this) {
            Stored s = byId(m.getMessageId());
            if (s == null || s.status != Message.SentStatus.SENDING) return;
            if (m.getContent() instanceof MediaMessageContent) {
                ((MediaMessageContent) m.getContent()).setMediaUrl(remoteUrl);
            }
            now = markSent(m);
        }
        deliver(now, false);
        post(() -> cb.onSuccess(m));
    }

    void failMedia(Message m, IRongCallback.ISendMediaMessageCallbackWithUploader cb, RongIMClient.ErrorCode code) {
        if (!finishMedia(m, Message.SentStatus.FAILED)) return;
        post(() -> cb.onError(m, code));
    }

    void cancelMedia(Message m, IRongCallback.ISendMediaMessageCallbackWithUploader cb) {
        if (!finishMedia(m, Message.SentStatus.CANCELED)) return;
        post(() -> cb.onCanceled(m));
    }

    private synchronized boolean finishMedia(Message m, Message.SentStatus status) {
        Stored s = byId(m.getMessageId());
        if (s == null || s.status != Message.SentStatus.SENDING) return false;
        s.status = status;
        m.setSentStatus(status);
        return true;
    }

    /** 入库（SENDING）并填好 message 的 id、发送者、方向、时间。 */
    private RongIMClient.ErrorCode attach(Message m, String sender) {
        if (sender == null) return RongIMClient.ErrorCode.IPC_DISCONNECT;
        if (m.getContent() == null || m.getTargetId() == null || m.getConversationType() == null) {
            return RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        if (tag == null || types.get(tag.value()) != m.getContent().getClass()) {
            return RongIMClient.ErrorCode.RC_MSG_NOT_REGISTERED;
        }
        Stored s = new Stored();
        s.id = nextId++;
        s.type = m.getConversationType();
        s.targetId = m.getTargetId();
        s.sender = sender;
        s.objectName = tag.value();
        s.flag = tag.flag();
        s.data = m.getContent().encode();
        s.sentTime = now();
        s.status = Message.SentStatus.SENDING;
        messages.add(s);
        // Sending into a group adds the sender as a member if they are not one already; the
        // service instead rejects such a send with NOT_IN_GROUP.
        if (!isPair(s.type)) members(s.targetId).putIfAbsent(sender, s.sentTime);
        m.setMessageId(s.id);
        m.setSenderUserId(sender);
        m.setObjectName(s.objectName);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSentStatus(Message.SentStatus.SENDING);
        m.setSentTime(s.sentTime);
        m.setReceivedTime(s.sentTime);
        return null;
    }

    /** 标记已发送，分发给接收方；返回当前已连接的接收方应立即收到的消息。 */
    private List<Message> markSent(Message m) {
        Stored s = byId(m.getMessageId());
        List<Message> now = new ArrayList<>();
        if (s == null) return now;
        s.data = m.getContent().encode();
        s.status = Message.SentStatus.SENT;
        // UIDs are random UUIDs made here; in the SDK they come from the server.
        s.uid = UUID.randomUUID().toString().toUpperCase();
        m.setSentStatus(Message.SentStatus.SENT);
        m.setUId(s.uid);
        Set<String> receivers = new HashSet<>();
        if (isPair(s.type)) {
            receivers.add(s.targetId);
        } else {
            receivers.addAll(members(s.targetId).keySet());
        }
        receivers.remove(s.sender);
        for (String r : receivers) {
            if (r.equals(currentUserId)) {
                now.add(toMessage(s, r));
            } else {
                pending.computeIfAbsent(r, k -> new ArrayList<>()).add(s.id);
            }
        }
        return now;
    }

    // ---- 会话 ----

    void conversationList(long before, int count, ConversationType[] types,
                          RongIMClient.ResultCallback<List<Conversation>> cb) {
        List<Conversation> result;
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            result = new ArrayList<>();
            for (Conversation c : conversations(currentUserId, types)) {
                if (before <= 0 || c.getSentTime() < before) result.add(c);
            }
            if (result.size() > count) result = new ArrayList<>(result.subList(0, count));
        }
        List<Conversation> r = result;
        post(() -> cb.onSuccess(r));
    }

    void conversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> cb) {
        Conversation found = null;
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Conversation c : conversations(currentUserId, new ConversationType[] {type})) {
                if (c.getTargetId().equals(targetId)) found = c;
            }
        }
        Conversation r = found;
        post(() -> cb.onSuccess(r));
    }

    /** 用户的会话，按最新消息时间倒序。 */
    private List<Conversation> conversations(String user, ConversationType[] filter) {
        Map<String, Conversation> map = new LinkedHashMap<>();
        Map<String, Integer> hidden = removed.getOrDefault(user, Collections.emptyMap());
        for (Stored s : messages) {
            if (!visible(s, user) || !persisted(s) || !typeIn(s.type, filter)) continue;
            String key = key(s.type, targetFor(s, user), user);
            Integer hiddenUpTo = hidden.get(key);
            if (hiddenUpTo != null && s.id <= hiddenUpTo) continue;
            Conversation c = map.get(key);
            if (c == null) {
                c = Conversation.obtain(s.type, targetFor(s, user), null);
                map.put(key, c);
            }
            Message m = toMessage(s, user);
            c.setLatestMessage(m.getContent());
            c.setLatestMessageId(s.id);
            c.setLatestMessageUId(s.uid);
            c.setObjectName(s.objectName);
            c.setSenderUserId(s.sender);
            c.setSentTime(s.sentTime);
            c.setReceivedTime(s.sentTime);
            c.setLatestMessageDirection(m.getMessageDirection());
            c.setReceivedStatus(m.getReceivedStatus());
            c.setSentStatus(s.status);
            if (unread(s, user)) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
        List<Conversation> list = new ArrayList<>(map.values());
        list.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    void removeConversation(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            int last = 0;
            for (Stored s : inConversation(type, targetId, currentUserId)) {
                last = s.id;
            }
            removed.computeIfAbsent(currentUserId, k -> new HashMap<>()).put(key(type, targetId, currentUserId), last);
        }
        if (cb != null) post(() -> cb.onSuccess(true));
    }

    // ---- 未读 ----

    void unreadCount(ConversationType[] types, String targetId, RongIMClient.ResultCallback<Integer> cb) {
        int count = 0;
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Conversation c : conversations(currentUserId, types)) {
                if (targetId == null || targetId.equals(c.getTargetId())) count += c.getUnreadMessageCount();
            }
        }
        int r = count;
        post(() -> cb.onSuccess(r));
    }

    void clearUnread(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Stored s : inConversation(type, targetId, currentUserId)) {
                s.receivedFlags.merge(currentUserId, 1, (a, b) -> a | b);
            }
        }
        if (cb != null) post(() -> cb.onSuccess(true));
    }

    void setReceivedStatus(int messageId, Message.ReceivedStatus status, RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (this) {
            Stored s = byId(messageId);
            if (currentUserId == null || s == null) {
                postError(cb, RongIMClient.ErrorCode.RC_MESSAGE_NOT_FOUND);
                return;
            }
            s.receivedFlags.put(currentUserId, status.getFlag());
        }
        if (cb != null) post(() -> cb.onSuccess(true));
    }

    private boolean unread(Stored s, String user) {
        return !user.equals(s.sender)
                && (s.flag & MessageTag.ISCOUNTED) != 0
                && (s.receivedFlags.getOrDefault(user, 0) & 1) == 0;
    }

    // ---- 历史与删除 ----

    /** beforeId &gt; 0 时取 id 更小的消息，否则 beforeTime &gt; 0 时取更早的消息；倒序最多 count 条。 */
    void history(ConversationType type, String targetId, int beforeId, long beforeTime, int count,
                 RongIMClient.ResultCallback<List<Message>> cb) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Stored> list = inConversation(type, targetId, currentUserId);
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                Stored s = list.get(i);
                if (beforeId > 0 && s.id >= beforeId) continue;
                if (beforeId <= 0 && beforeTime > 0 && s.sentTime >= beforeTime) continue;
                result.add(toMessage(s, currentUserId));
            }
        }
        post(() -> cb.onSuccess(result));
    }

    void messageByUid(String uid, RongIMClient.ResultCallback<Message> cb) {
        Message found = null;
        synchronized (this) {
            for (Stored s : messages) {
                if (uid != null && uid.equals(s.uid) && currentUserId != null && visible(s, currentUserId)) {
                    found = toMessage(s, currentUserId);
                }
            }
        }
        if (found == null) {
            postError(cb, RongIMClient.ErrorCode.RC_MESSAGE_NOT_FOUND);
            return;
        }
        Message r = found;
        post(() -> cb.onSuccess(r));
    }

    void deleteMessages(int[] ids, RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (int id : ids) {
                Stored s = byId(id);
                if (s != null) s.deletedFor.add(currentUserId);
            }
        }
        if (cb != null) post(() -> cb.onSuccess(true));
    }

    void clearMessages(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> cb) {
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (Stored s : inConversation(type, targetId, currentUserId)) {
                s.deletedFor.add(currentUserId);
            }
        }
        if (cb != null) post(() -> cb.onSuccess(true));
    }

    // ---- 搜索 ----

    void searchConversations(String keyword, ConversationType[] types, String[] objectNames,
                             RongIMClient.ResultCallback<List<SearchConversationResult>> cb) {
        List<SearchConversationResult> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                postError(cb, RongIMClient.ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<String> names = objectNames == null ? null : Arrays.asList(objectNames);
            for (Conversation c : conversations(currentUserId, types)) {
                int matches = 0;
                for (Stored s : inConversation(c.getConversationType(), c.getTargetId(), currentUserId)) {
                    if ((names == null || names.contains(s.objectName)) && matches(s, keyword)) matches++;
                }
                if (matches > 0) result.add(new SearchConversationResult(c, matches));
            }
        }
        post(() -> cb.onSuccess(result));
    }

    /** beginTime &gt; 0 时只搜更早的消息；倒序最多 count 条。 */
    void searchMessages(ConversationType type, String targetId, String keyword, int count, long beginTime,
                        IRongCoreCallback.ResultCallback<List<Message>> cb) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
                return;
            }
            List<Stored> list = inConversation(type, targetId, currentUserId);
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                Stored s = list.get(i);
                if (beginTime > 0 && s.sentTime >= beginTime) continue;
                if (matches(s, keyword)) result.add(toMessage(s, currentUserId));
            }
        }
        post(() -> cb.onSuccess(result));
    }

    private boolean matches(Stored s, String keyword) {
        if (keyword == null || keyword.isEmpty()) return false;
        MessageContent content = decode(s);
        // Only TextMessage bodies are searched here, by case-insensitive substring; the SDK
        // searches the searchable words that each content type gives.
        return content instanceof TextMessage
                && ((TextMessage) content).getContent() != null
                && ((TextMessage) content).getContent().toLowerCase().contains(keyword.toLowerCase());
    }

    // ---- 免打扰 ----

    void notificationLevel(ConversationType type, String targetId,
                           IRongCoreCallback.ResultCallback<IRongCoreEnum.PushNotificationLevel> cb) {
        IRongCoreEnum.PushNotificationLevel level;
        synchronized (this) {
            if (currentUserId == null) {
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
                return;
            }
            level = levels.getOrDefault(currentUserId + "/" + key(type, targetId, currentUserId),
                    IRongCoreEnum.PushNotificationLevel.PUSH_NOTIFICATION_LEVEL_DEFAULT);
        }
        post(() -> cb.onSuccess(level));
    }

    void setNotificationLevel(ConversationType type, String targetId, IRongCoreEnum.PushNotificationLevel level,
                              IRongCoreCallback.OperationCallback cb) {
        synchronized (this) {
            if (currentUserId == null) {
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
                return;
            }
            levels.put(currentUserId + "/" + key(type, targetId, currentUserId), level);
        }
        post(cb::onSuccess);
    }

    // ---- 群组与好友 ----

    void searchGroupMembers(String groupId, String name, PagingQueryOption option,
                            IRongCoreCallback.PageResultCallback<GroupMemberInfo> cb) {
        List<GroupMemberInfo> page = new ArrayList<>();
        String token;
        int total;
        synchronized (this) {
            if (currentUserId == null) {
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
                return;
            }
            List<GroupMemberInfo> found = new ArrayList<>();
            for (Map.Entry<String, Long> e : members(groupId).entrySet()) {
                String memberName = names.get(e.getKey());
                if (e.getKey().equals(name) || (name != null && memberName != null && memberName.contains(name))) {
                    found.add(new GroupMemberInfo(e.getKey(), memberName, e.getValue()));
                }
            }
            found.sort((a, b) -> option.isOrder()
                    ? Long.compare(a.getJoinTime(), b.getJoinTime())
                    : Long.compare(b.getJoinTime(), a.getJoinTime()));
            int start = 0;
            try {
                if (option.getPageToken() != null && !option.getPageToken().isEmpty()) {
                    start = Integer.parseInt(option.getPageToken());
                }
            } catch (NumberFormatException e) {
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR));
                return;
            }
            int count = option.getCount() > 0 ? option.getCount() : found.size();
            for (int i = start; i < found.size() && page.size() < count; i++) page.add(found.get(i));
            // 令牌指向下一页的起点
            token = String.valueOf(start + page.size());
            total = found.size();
        }
        post(() -> cb.onSuccess(new PagingQueryResult<>(token, total, page)));
    }

    void joinGroup(String groupId, IRongCoreCallback.ResultCallback<IRongCoreEnum.CoreErrorCode> cb) {
        synchronized (this) {
            if (currentUserId == null || groupId == null || groupId.isEmpty()) {
                IRongCoreEnum.CoreErrorCode code = currentUserId == null
                        ? IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT : IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
                post(() -> cb.onError(code));
                return;
            }
            // An unknown group id simply creates the group with the caller in it, and success is
            // reported at once. In the SDK the group must exist and joining may need approval.
            members(groupId).putIfAbsent(currentUserId, now());
        }
        post(() -> cb.onSuccess(IRongCoreEnum.CoreErrorCode.SUCCESS));
    }

    void acceptFriendApplication(String userId, IRongCoreCallback.OperationCallback cb) {
        synchronized (this) {
            if (currentUserId == null || userId == null || userId.isEmpty()) {
                IRongCoreEnum.CoreErrorCode code = currentUserId == null
                        ? IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT : IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
                post(() -> cb.onError(code));
                return;
            }
            // The friendship is recorded at once with no application required; the SDK accepts
            // only an application that another user has sent.
            friends.add(pairKey(currentUserId, userId));
        }
        post(cb::onSuccess);
    }

    // ---- 在线状态订阅 ----

    void subscribe(SubscribeEventRequest request, IRongCoreCallback.SubscribeEventCallback<List<String>> cb) {
        synchronized (this) {
            if (currentUserId == null || request.getUserIds().isEmpty()) {
                IRongCoreEnum.CoreErrorCode code = currentUserId == null
                        ? IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT : IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR;
                List<String> failed = new ArrayList<>(request.getUserIds());
                post(() -> cb.onError(code.getCode(), failed));
                return;
            }
            Map<String, SubscribeEvent> mine = subscriptions.computeIfAbsent(currentUserId, k -> new LinkedHashMap<>());
            for (String id : request.getUserIds()) {
                mine.put(id, new SubscribeEvent(request.getSubscribeType(), id, now(), request.getExpiry()));
            }
        }
        post(cb::onSuccess);
    }

    void unsubscribe(SubscribeEventRequest request, IRongCoreCallback.SubscribeEventCallback<List<String>> cb) {
        synchronized (this) {
            if (currentUserId == null) {
                List<String> failed = new ArrayList<>(request.getUserIds());
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT.getCode(), failed));
                return;
            }
            Map<String, SubscribeEvent> mine = subscriptions.get(currentUserId);
            if (mine != null) mine.keySet().removeAll(request.getUserIds());
        }
        post(cb::onSuccess);
    }

    /** 当前用户未过期的订阅，从 startIndex 起最多 pageSize 个，带被订阅者的在线状态。 */
    void querySubscriptions(SubscribeEventRequest request, int pageSize, int startIndex,
                            IRongCoreCallback.ResultCallback<List<SubscribeInfoEvent>> cb) {
        List<SubscribeInfoEvent> result = new ArrayList<>();
        synchronized (this) {
            if (currentUserId == null) {
                post(() -> cb.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
                return;
            }
            List<SubscribeEvent> live = liveSubscriptions(currentUserId, request.getSubscribeType());
            for (int i = Math.max(startIndex, 0); i < live.size() && result.size() < pageSize; i++) {
                result.add(infoEvent(live.get(i)));
            }
        }
        post(() -> cb.onSuccess(result));
    }

    private List<SubscribeEvent> liveSubscriptions(String user, SubscribeEvent.SubscribeType type) {
        long now = System.currentTimeMillis();
        List<SubscribeEvent> live = new ArrayList<>();
        for (SubscribeEvent e : subscriptions.getOrDefault(user, Collections.emptyMap()).values()) {
            boolean expired = e.getExpiry() > 0 && e.getSubscribeTime() + e.getExpiry() * 1000L < now;
            if (!expired && e.getSubscribeType() == type) live.add(e);
        }
        return live;
    }

    /** 在线即当前连接的用户。 */
    private SubscribeInfoEvent infoEvent(SubscribeEvent e) {
        // Online means the one user connected in this process, and the platform is always Android;
        // the service reports each user's real presence and platform.
        SubscribeInfoEvent.SubscribeEventDetail detail = new SubscribeInfoEvent.SubscribeEventDetail(
                e.getUserId().equals(currentUserId) ? 1 : 0, statusChanged.getOrDefault(e.getUserId(), 0L), "Android");
        return new SubscribeInfoEvent(e.getSubscribeType(), e.getUserId(), e.getSubscribeTime(), e.getExpiry(),
                Collections.singletonList(detail));
    }

    // ---- 内部 ----

    private long now() {
        // Times come from the local clock, raised by 1 ms when needed so each is strictly later
        // than the last: two calls in the same millisecond t give t and t+1. The SDK takes sent
        // times from the server.
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private Stored byId(int id) {
        for (Stored s : messages) {
            if (s.id == id) return s;
        }
        return null;
    }

    private Map<String, Long> members(String groupId) {
        return groups.computeIfAbsent(groupId, k -> new LinkedHashMap<>());
    }

    /** 私聊类会话以两位用户区分，其余以 targetId 区分。 */
    private static boolean isPair(ConversationType type) {
        return type == ConversationType.PRIVATE || type == ConversationType.SYSTEM
                || type == ConversationType.ENCRYPTED;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "|" + b : b + "|" + a;
    }

    private static String key(ConversationType type, String targetId, String user) {
        return type.getValue() + ":" + (isPair(type) ? pairKey(user, targetId) : targetId);
    }

    private static String targetFor(Stored s, String user) {
        return isPair(s.type) && !user.equals(s.sender) ? s.sender : s.targetId;
    }

    private static boolean typeIn(ConversationType type, ConversationType[] filter) {
        if (filter == null || filter.length == 0) return true;
        for (ConversationType t : filter) {
            if (t == type) return true;
        }
        return false;
    }

    private static boolean persisted(Stored s) {
        return (s.flag & MessageTag.ISPERSISTED) != 0;
    }

    /** 用户是否能看到该消息：是会话一方（群成员或发送者）且未删除。 */
    private boolean visible(Stored s, String user) {
        if (s.deletedFor.contains(user)) return false;
        if (user.equals(s.sender)) return true;
        if (s.status != Message.SentStatus.SENT) return false;
        return isPair(s.type) ? user.equals(s.targetId) : members(s.targetId).containsKey(user);
    }

    /** 用户在该会话中可见的已存储消息，按时间正序。 */
    private List<Stored> inConversation(ConversationType type, String targetId, String user) {
        String key = key(type, targetId, user);
        List<Stored> list = new ArrayList<>();
        for (Stored s : messages) {
            if (s.type == type && visible(s, user) && persisted(s) && key.equals(key(s.type, targetFor(s, user), user))) {
                list.add(s);
            }
        }
        return list;
    }

    private MessageContent decode(Stored s) {
        Class<? extends MessageContent> type = types.get(s.objectName);
        if (type == null) return null;
        try {
            return type.getConstructor(byte[].class).newInstance(s.data);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private Message toMessage(Stored s, String user) {
        Message m = Message.obtain(targetFor(s, user), s.type, decode(s));
        m.setMessageId(s.id);
        m.setUId(s.uid);
        m.setSenderUserId(s.sender);
        m.setObjectName(s.objectName);
        m.setMessageDirection(user.equals(s.sender) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        m.setSentStatus(s.status);
        m.setReceivedStatus(new Message.ReceivedStatus(s.receivedFlags.getOrDefault(user, 0)));
        m.setSentTime(s.sentTime);
        m.setReceivedTime(s.sentTime);
        return m;
    }

    private static <T> void postError(RongIMClient.ResultCallback<T> cb, RongIMClient.ErrorCode code) {
        if (cb != null) post(() -> cb.onError(code));
    }
}
