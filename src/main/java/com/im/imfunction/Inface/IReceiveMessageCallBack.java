/*
 * Callback that hands over one received message as an ImMessage.
 */
package com.im.imfunction.Inface;

import com.im.imfunction.bean.ImMessage;

public interface IReceiveMessageCallBack {
    void MessageCallBack(ImMessage message);
}
