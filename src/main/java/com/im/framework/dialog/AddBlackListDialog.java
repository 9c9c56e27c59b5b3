/*
 * Full-screen confirmation for adding someone to the blacklist. onCreate inflates the binding,
 * makes the window fill the screen with a transparent status bar and no dim, and wires the two
 * text buttons. Callers register callbacks through the two setters. Tapping cancel runs the cancel
 * callback if one is set and then always closes the dialog. Confirm runs its callback and closes
 * only when a confirm listener has been set.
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

import com.im.framework.databinding.DialogAddBlackListBinding;

/**
 * 加入黑名单确认框
 */
public class AddBlackListDialog extends Dialog {

    /**
     * Assigned in onCreate, so it is null until the dialog is first shown or created.
     */
    DialogAddBlackListBinding mDialogAddBlackListBinding;
    private OnButtonListener mOnButtonListener;
    private OnCancleListener mOnCancleListener;

    public AddBlackListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogAddBlackListBinding = DialogAddBlackListBinding.inflate(getLayoutInflater());
        setContentView(mDialogAddBlackListBinding.getRoot());
        // The status bar color and flag APIs exist from API 21. A transparent bar with
        // LAYOUT_STABLE lets the full-screen content draw behind the status bar.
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
            // Removing the window dim and the decor padding leaves the layout to draw its own
            // backdrop edge to edge.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);

        }

        // 点击取消
        mDialogAddBlackListBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击取消回调
                if (mOnCancleListener != null)
                    mOnCancleListener.onClick(v);
                // 销毁 Dialog
                AddBlackListDialog.this.dismiss();
            }
        });

        mDialogAddBlackListBinding.tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no confirm listener set, the tap neither notifies anyone nor dismisses, so
                // the dialog stays open.
                if (mOnButtonListener != null) {
                    mOnButtonListener.onClick(v);
                    dismiss();
                }
            }
        });
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.mOnButtonListener = onButtonListener;
    }

    public void setOnCancleListener(OnCancleListener onCancleListener) {
        this.mOnCancleListener = onCancleListener;
    }


    public interface OnCancleListener {
        void onClick(View view);
    }

    public interface OnButtonListener {
        void onClick(View view);
    }
}
