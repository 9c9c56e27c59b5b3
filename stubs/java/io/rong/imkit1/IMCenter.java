// Stand-in for RongCloud IMKit io.rong.imkit1.IMCenter: the kit's entry to the IM SDK stand-in. It sends through
// RongIMClient and passes received and sent messages on to the kit's listeners.
package io.rong.imkit1;

import android.app.Application;
import android.content.Context;

import io.rong.imkit1.conversation.extension.IExtensionModule;
import io.rong.imkit1.conversation.extension.RongExtensionManager;
import io.rong.imkit1.feature.resend.ResendManager;
import io.rong.imkit1.listener.MessageEventListener;
import io.rong.imkit1.manager.UnReadMessageManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {
    private static final IMCenter sInstance = new IMCenter();
    private Context mContext;
    private String mAppKey;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> mOnReceiveMessageListeners =
            new CopyOnWriteArrayList<>();
    private final List<MessageEventListener> mMessageEventListeners = new CopyOnWriteArrayList<>();

    /**
     * 收到的消息依次交给 kit 的监听者、扩展模块，然后刷新未读数。
     */
    private final RongIMClient.OnReceiveMessageWrapperListener mReceiveListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    for (RongIMClient.OnReceiveMessageWrapperListener listener : mOnReceiveMessageListeners) {
                        listener.onReceived(message, left, hasPackage, offline);
                    }
                    for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                        module.onReceivedMessage(message);
                    }
                    UnReadMessageManager.getInstance().onMessageReceivedStatusChanged();
                    return false;
                }
            };

    private IMCenter() {
        RongIMClient.addOnReceiveMessageListener(mReceiveListener);
    }

    public static IMCenter getInstance() {
        return sInstance;
    }

    public static void init(Application application, String appKey, InitOption option) {
        sInstance.mContext = application.getApplicationContext();
        sInstance.mAppKey = appKey;
        RongIMClient.init(application, appKey, option);
    }

    public Context getContext() {
        return mContext;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (!mOnReceiveMessageListeners.contains(listener)) {
            mOnReceiveMessageListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        mOnReceiveMessageListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        mMessageEventListeners.add(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        mMessageEventListeners.remove(listener);
    }

    public void sendMessage(
            Conversation.ConversationType type,
            String targetId,
            MessageContent content,
            String pushContent,
            String pushData,
            IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * 回调先到 kit 的监听者（会话页面据此显示），再到 callback（可为 null）。发送失败的消息记入 ResendManager。
     */
    public void sendMessage(
            Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        notifySend(message);
                        if (callback != null) {
                            callback.onAttached(message);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        notifySend(message);
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ResendManager.getInstance().addResendMessage(message);
                        notifySend(message);
                        if (callback != null) {
                            callback.onError(message, errorCode);
                        }
                    }
                });
    }

    /**
     * 媒体由调用方上传：onAttached 给出 uploader，调用方上传后 uploader.success(远端地址) 才真正发出。
     */
    public void sendMediaMessage(
            Message message,
            String pushContent,
            String pushData,
            IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData,
                new IRongCallback.ISendMediaMessageCallbackWithUploader() {
                    @Override
                    public void onAttached(Message message, IRongCallback.MediaMessageUploader uploader) {
                        notifySend(message);
                        if (callback != null) {
                            callback.onAttached(message, uploader);
                        }
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        if (callback != null) {
                            callback.onProgress(message, progress);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        notifySend(message);
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        ResendManager.getInstance().addResendMessage(message);
                        notifySend(message);
                        if (callback != null) {
                            callback.onError(message, errorCode);
                        }
                    }

                    @Override
                    public void onCanceled(Message message) {
                        notifySend(message);
                        if (callback != null) {
                            callback.onCanceled(message);
                        }
                    }
                });
    }

    public void removeConversation(
            Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                UnReadMessageManager.getInstance().onMessageReceivedStatusChanged();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * 删除成功后通知会话页面移除这些消息。
     */
    public void deleteMessages(
            Conversation.ConversationType type,
            String targetId,
            int[] messageIds,
            RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) {
                    for (MessageEventListener listener : mMessageEventListeners) {
                        listener.onDeleteMessage(messageIds);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    /**
     * 清空成功后通知会话页面清空消息列表。
     */
    public void clearMessages(
            Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onClearMessages(type, targetId);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    private void notifySend(Message message) {
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onSendMessage(message);
        }
    }
}
