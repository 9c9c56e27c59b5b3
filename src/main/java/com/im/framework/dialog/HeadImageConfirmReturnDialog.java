/*
 * Full-screen two-button confirmation. onCreate inflates the layout, makes the window fill the
 * screen edge to edge with a transparent status bar and no dim, and wires both buttons. Cancel
 * only closes the dialog. Confirm only calls the registered listener and leaves the dialog open,
 * so that listener must dismiss it if closing is wanted.
 */
package com.im.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.im.framework.databinding.DialogHeadimageConfirmReturnBinding;

/**
 * 头像确认返回对话框
 */
public class HeadImageConfirmReturnDialog extends Dialog {

    /**
     * Assigned in onCreate and null before the dialog is first created.
     */
    DialogHeadimageConfirmReturnBinding mDialogHeadimageConfirmReturnBinding;
    private OnButtonListener mOnButtonListener;

    public HeadImageConfirmReturnDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogHeadimageConfirmReturnBinding = DialogHeadimageConfirmReturnBinding.inflate(getLayoutInflater());
        setContentView(mDialogHeadimageConfirmReturnBinding.getRoot());

        // Status bar color and flags need API 21. With a transparent bar plus LAYOUT_STABLE, the
        // full-screen layout draws behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Clearing the dim and decor padding lets the layout's own background cover the whole
            // screen.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
        }

        // 点击取消
        mDialogHeadimageConfirmReturnBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销毁 Dialog
                HeadImageConfirmReturnDialog.this.dismiss();
            }
        });

        // 点击按钮
        mDialogHeadimageConfirmReturnBinding.tvComfirm.setOnClickListener(new View.OnClickListener() {
            // With no listener set, tapping confirm has no effect at all.
            @Override
            public void onClick(View v) {
                // 点击按钮回调
                if (mOnButtonListener != null)
                    mOnButtonListener.onClick(v);
            }
        });
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.mOnButtonListener = onButtonListener;
    }

    public interface OnButtonListener {
        void onClick(View view);
    }
}
