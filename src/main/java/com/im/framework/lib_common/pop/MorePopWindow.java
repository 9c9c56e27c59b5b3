/*
 * Four-item popup menu built from a view-binding layout. Each button first dismisses the popup,
 * which restores the Activity's brightness through the base class, then calls the matching
 * listener method.
 */
package com.im.framework.lib_common.pop;

import android.app.Activity;
import android.view.LayoutInflater;

import com.im.framework.databinding.MainPopupTitleMoreBinding;

/**
 * 消息页右上角“+”菜单：发起群聊、添加好友、扫一扫、发起聊天
 */
public class MorePopWindow extends CommonPopupWindow {

    public interface OnPopWindowItemClickListener {
        void onCreateGroupClick();

        void onAddFriendClick();

        void onScanClick();

        void onStartChartClick();
    }

    public MorePopWindow(Activity activity, OnPopWindowItemClickListener listener) {
        // The binding is inflated here and passed to the private constructor, so its root can go
        // to super() before the click handlers are wired.
        this(activity, MainPopupTitleMoreBinding.inflate(LayoutInflater.from(activity)), listener);
    }

    /**
     * The listener is not checked for null; it is used only when an item is clicked.
     */
    private MorePopWindow(Activity activity, MainPopupTitleMoreBinding binding, OnPopWindowItemClickListener listener) {
        super(activity, binding.getRoot());
        // 点击任一项先关闭菜单再回调
        binding.btnCreateGroup.setOnClickListener(v -> {
            dismiss();
            listener.onCreateGroupClick();
        });
        binding.btnAddFriends.setOnClickListener(v -> {
            dismiss();
            listener.onAddFriendClick();
        });
        binding.btnScan.setOnClickListener(v -> {
            dismiss();
            listener.onScanClick();
        });
        binding.btnStartChat.setOnClickListener(v -> {
            dismiss();
            listener.onStartChartClick();
        });
    }
}
