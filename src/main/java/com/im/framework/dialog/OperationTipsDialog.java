/*
 * Full-screen, generic two-button tip dialog. onCreate inflates the layout, makes the window fill
 * the screen with a transparent status bar and no dim, and wires both buttons. Each button runs
 * its optional callback and then always closes the dialog. The text and visibility setters write
 * straight into the binding, which exists only after onCreate. Calls made before the dialog is
 * first shown or created are silently ignored, so callers configure it after show(). Empty strings
 * are also ignored, leaving the layout's default text.
 */
package com.im.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.im.framework.databinding.DialogOperationTipsBinding;

/**
 * 操作提示框
 */
public class OperationTipsDialog extends Dialog {

    /**
     * Null until onCreate; every setter checks it and returns without effect while it is null.
     */
    DialogOperationTipsBinding mDialogOperationTipsBinding;
    private OnButtonListener mOnButtonListener;
    private OnCancleListener mOnCancleListener;

    public OperationTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogOperationTipsBinding = DialogOperationTipsBinding.inflate(getLayoutInflater());
        setContentView(mDialogOperationTipsBinding.getRoot());
        // Status bar color and flags need API 21. A transparent bar with LAYOUT_STABLE lets the
        // full-screen layout extend under the status bar.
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
            // With the dim cleared and the decor padding removed, the layout's own background
            // fills the whole screen.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(params);
        }

        // 点击取消
        mDialogOperationTipsBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            // The callback runs before dismiss, so the listener still sees the dialog open.
            // Dismiss happens even when no cancel listener is set.
            @Override
            public void onClick(View v) {
                // 点击取消回调
                if (mOnCancleListener != null)
                    mOnCancleListener.onClick(v);
                // 销毁 Dialog
                OperationTipsDialog.this.dismiss();
            }
        });

        // 点击确认
        mDialogOperationTipsBinding.tvComfirm.setOnClickListener(new View.OnClickListener() {
            // Same order as cancel: callback first, then dismiss, which runs regardless of whether
            // a listener exists.
            @Override
            public void onClick(View v) {
                // 点击按钮回调
                if (mOnButtonListener != null)
                    mOnButtonListener.onClick(v);
                // 销毁 Dialog
                OperationTipsDialog.this.dismiss();
            }
        });
    }

    /**
     * 设置提示内容
     *
     * @param content
     */
    public void setContent(String content) {
        if (mDialogOperationTipsBinding == null) return;
        // Null or empty content keeps whatever text the view already shows; for example,
        // setContent("") does not clear it.
        if (!TextUtils.isEmpty(content)) {
            //内容
            mDialogOperationTipsBinding.tvContent.setText(content);

        }

    }

    /**
     * 设置标题内容
     *
     * @param title
     */
    public void setTitle(String title) {
        if (mDialogOperationTipsBinding == null) return;

        // An empty title leaves the layout's default title in place.
        if (!TextUtils.isEmpty(title)) {
            mDialogOperationTipsBinding.tvTitle.setText(title);
        }
    }


    /**
     * 设置左边按钮的内容
     *
     * @param text
     */
    public void setLeftButtonText(String text) {
        if (mDialogOperationTipsBinding == null) return;

        // Only the cancel button's label changes; the confirm label is fixed by the layout.
        if (!TextUtils.isEmpty(text)) {
            mDialogOperationTipsBinding.tvCancle.setText(text);
        }
    }

    /**
     * 设置左边按钮是否显示
     *
     * @param visible
     */
    public void setLeftButtonVisibility(int visible) {
        // visible is a View constant such as View.VISIBLE or View.GONE, passed straight to
        // setVisibility.
        if (mDialogOperationTipsBinding != null) {
            mDialogOperationTipsBinding.tvCancle.setVisibility(visible);
        }
    }

    /**
     * 设置右边按钮是否显示
     *
     * @param visible
     */
    public void setRightButtonVisibility(int visible) {
        if (mDialogOperationTipsBinding != null) {
            mDialogOperationTipsBinding.tvComfirm.setVisibility(visible);
        }
    }

    /**
     * 设置内容是否显示
     *
     * @param visible
     */
    public void setContentVisibility(int visible) {
        // GONE collapses the content's space in the layout, while INVISIBLE keeps the space blank.
        if (mDialogOperationTipsBinding != null) {
            mDialogOperationTipsBinding.tvContent.setVisibility(visible);
        }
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
