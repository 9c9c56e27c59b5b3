// Stand-in for RongCloud IMLib io.rong.imlib.IRongCallback: send callbacks of the in-process IM service.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

/** 发送消息回调。 */
public interface IRongCallback {

    interface ISendMessageCallback {
        /** 消息已存入本地库（已有 messageId）。 */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }

    /** 媒体由调用方自行上传，经 {@link MediaMessageUploader} 回报进度与结果。 */
    interface ISendMediaMessageCallbackWithUploader {
        void onAttached(Message message, MediaMessageUploader uploader);

        void onProgress(Message message, int progress);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);

        void onCanceled(Message message);
    }

    /** 上传器：调用方上传完成后调 success(远端地址) 才真正发出消息。 */
    class MediaMessageUploader {
        private final Message message;
        private final ISendMediaMessageCallbackWithUploader callback;

        MediaMessageUploader(Message message, ISendMediaMessageCallbackWithUploader callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            ImStore.post(() -> callback.onProgress(message, progress));
        }

        public void success(Uri remoteUrl) {
            ImStore.get().completeMedia(message, remoteUrl, callback);
        }

        public void error() {
            ImStore.get().failMedia(message, callback, RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT);
        }

        public void cancel() {
            ImStore.get().cancelMedia(message, callback);
        }
    }
}
