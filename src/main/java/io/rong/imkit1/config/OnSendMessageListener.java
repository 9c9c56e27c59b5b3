/*
 * onSend receives and returns a Message; onSent gets the sent message and an error code.
 */
package io.rong.imkit1.config;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public interface OnSendMessageListener {
    Message onSend(Message message);

    boolean onSent(Message message, RongIMClient.ErrorCode errorCode);
}
