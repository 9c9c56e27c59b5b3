// Stand-in for the IMKit fork's io.rong.imkit1.listener.OnMuteDialogListener (custom to this fork).
package io.rong.imkit1.listener;

/**
 * 个人禁言中发送时回调。muteEndTime 为禁言结束时间（秒），0 表示永久禁言。
 */
public interface OnMuteDialogListener {
    void onMuteDialog(Integer muteEndTime);
}
