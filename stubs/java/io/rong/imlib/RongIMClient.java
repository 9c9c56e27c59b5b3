// Stand-in for RongCloud IMLib io.rong.imlib.RongIMClient: the client of the in-process IM service (ImStore).
// connect(token) reads the user from the token the backend stand-in issues ("uid:" + userId); every result is
// computed from the process-wide store and delivered on the main looper, as the real SDK does.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** IM 客户端。 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** 进程内服务无需初始化连接参数。 */
    public static void init(Context context, String appKey, InitOption option) {}

    public static void registerMessageType(Class<? extends MessageContent> type) {
        ImStore.get().register(type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            ImStore.get().register(type);
        }
    }

    /** token 形如 "uid:" + userId；成功后投递该用户离线期间收到的消息。 */
    public static void connect(String token, ConnectCallback callback) {
        ImStore.get().connect(token, callback);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void disconnect() {
        ImStore.get().disconnect();
    }

    /**
     * logout does exactly what disconnect does in this stub; in the RongCloud SDK, logout also
     * stops push notifications for the user, while disconnect keeps them.
     */
    public void logout() {
        ImStore.get().disconnect();
    }

    public String getCurrentUserId() {
        return ImStore.get().currentUser();
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** 回调顺序：onAttached（已入库，SENDING），然后 onSuccess（SENT）或 onError。 */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are dropped here, in every send overload, while the RongCloud
        // SDK uses them for the remote push notification shown to an offline recipient.
        ImStore.get().send(message, callback);
    }

    /** 媒体由 SDK “上传”：本地文件即远端地址，进度 100 后发送成功。 */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        ImStore.get().sendMedia(message, callback);
    }

    /** 媒体由调用方上传：onAttached 给出 uploader，调用方 uploader.success(url) 后才发送。 */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        ImStore.get().sendMediaWithUploader(message, callback);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        ImStore.get().conversationList(0, Integer.MAX_VALUE, types, callback);
    }

    /** 取最新消息时间早于 timestamp（0 为不限）的会话，按时间倒序最多 count 个。 */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timestamp, int count,
                                          Conversation.ConversationType... types) {
        ImStore.get().conversationList(timestamp, count, types, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        ImStore.get().conversation(type, targetId, callback);
    }

    /** 从会话列表移除（消息保留，有新消息时会话重新出现）。 */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   ResultCallback<Boolean> callback) {
        ImStore.get().removeConversation(type, targetId, callback);
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        ImStore.get().unreadCount(null, null, callback);
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        ImStore.get().unreadCount(types, null, callback);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        ImStore.get().unreadCount(new Conversation.ConversationType[] {type}, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        ImStore.get().clearUnread(type, targetId, callback);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status,
                                         ResultCallback<Boolean> callback) {
        ImStore.get().setReceivedStatus(messageId, status, callback);
    }

    /** 本地历史：messageId 早于 oldestMessageId（-1 为最新）的 count 条，按时间倒序。 */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        ImStore.get().history(type, targetId, oldestMessageId, 0, count, callback);
    }

    /** 远端历史：发送时间早于 dateTime（0 为最新）的 count 条，按时间倒序。 */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime,
                                         int count, ResultCallback<List<Message>> callback) {
        ImStore.get().history(type, targetId, -1, dateTime, count, callback);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        ImStore.get().messageByUid(uid, callback);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        ImStore.get().deleteMessages(messageIds, callback);
    }

    /** 删除当前用户在该会话中的全部消息。 */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImStore.get().clearMessages(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImStore.get().clearMessages(type, targetId, callback);
    }

    /** 在给定类型的会话中按关键字搜索 objectNames 类型的消息，返回有匹配的会话及匹配数。 */
    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        ImStore.get().searchConversations(keyword, types, objectNames, callback);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus code) {}
    }

    /** 收消息监听：left 为本批剩余条数，offline 表示离线期间收到。 */
    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    /**
     * Only the token-incorrect code exists in this stub, while the SDK enum lists many other
     * connection failures.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004, "Token incorrect");

        private final int code;
        private final String msg;

        ConnectionErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /**
     * Only these seven codes exist in this stub, while the RongCloud enum defines many more, so no
     * other error value can reach a callback here.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "Unknown error"),
        IPC_DISCONNECT(-2, "Not connected"),
        RC_MSG_NOT_REGISTERED(21406, "Message type not registered"),
        RC_NET_UNAVAILABLE(30002, "Network unavailable"),
        RC_MSG_RESP_TIMEOUT(30003, "Upload failed"),
        PARAMETER_ERROR(33003, "Parameter error"),
        RC_MESSAGE_NOT_FOUND(34009, "Message not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }
}
