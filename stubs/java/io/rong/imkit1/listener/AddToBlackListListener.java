// Stand-in for the IMKit fork's io.rong.imkit1.listener.AddToBlackListListener (custom to this fork).
package io.rong.imkit1.listener;

/**
 * 被对方拉黑后，发送或使用插件时回调，由宿主页面提示。
 */
public interface AddToBlackListListener {
    void onToastDialog();
}
