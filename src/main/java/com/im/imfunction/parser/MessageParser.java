/*
 * Converts an IM library Message into the app's ImMessage, copying the content, the object name as
 * the type, and the sender id.
 */
package com.im.imfunction.parser;

import com.im.imfunction.bean.ImMessage;

import io.rong.imlib.model.Message;

/**
 * 功能: 消息解析
 */
public class MessageParser {

    private MessageParser() {
    }

    /**
     * Returns null both for a null message and when any copy step throws, so callers must check
     * for null.
     */
    public static ImMessage parse(Message message) {
        if (message == null) return null;
        try {
            ImMessage m = new ImMessage();
            m.setContent(message.getContent());
            m.setMsgType(message.getObjectName());
            m.setSenderUserId(message.getSenderUserId());
            return m;
        } catch (Exception e) {
            return null;
        }
    }
}
