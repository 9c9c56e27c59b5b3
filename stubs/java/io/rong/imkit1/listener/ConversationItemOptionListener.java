// Stand-in for the IMKit fork's io.rong.imkit1.listener.ConversationItemOptionListener (custom to this fork).
package io.rong.imkit1.listener;

/**
 * 消息长按菜单里的置顶 / 取消置顶。
 */
public interface ConversationItemOptionListener {
    void onPin(String messageUid, String text, String imageUrl, long sentTime);

    void onUnPin(String messageUid);
}
