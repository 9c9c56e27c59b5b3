// Stand-in for RongCloud IMLib io.rong.imlib.model.SendMessageOption (send options; the app only creates one).
package io.rong.imlib.model;

/** 发送消息选项。 */
public class SendMessageOption {
}
