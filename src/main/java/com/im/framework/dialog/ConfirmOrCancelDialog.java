/*
 * Static helpers that build and show a CommonDialog with a title, optional content text, and
 * cancel/confirm buttons. Each returns the shown dialog so callers can dismiss it later. The short
 * overloads supply a cancel action that only dismisses, then delegate to the full overloads. The
 * full overloads set a fixed width from the dp_271 dimension and wrap the height. The layout used
 * by show carries both title and content; the layout used by showNotContent carries only a title.
 */
package com.im.framework.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.im.framework.R;
import com.im.framework.lib_common.dialog.CommonDialog;
import com.im.framework.lib_common.dialog.OnDialogClickListener;

import java.lang.ref.WeakReference;

/**
 * 包含取消 和 确定的对话框
 */
public class ConfirmOrCancelDialog {

    /**
     * 显示：取消 和 确定
     */
    public static CommonDialog show(Activity activity,
                                    String title,
                                    String content,
                                    OnDialogClickListener onConfirmListener) {
        // The default cancel handler just closes the dialog; what confirm does is left entirely to
        // the caller.
        return show(activity, title, content, dialog -> dialog.dismiss(), onConfirmListener);
    }

    /**
     * 显示：取消 和 确定
     */
    public static CommonDialog show(Activity activity,
                                    String title,
                                    String content,
                                    OnDialogClickListener onCancelListener,
                                    OnDialogClickListener onConfirmListener) {
        // The reference is read right after it is built, while the parameter still holds the
        // activity, so get() returns that same activity.
        WeakReference reference = new WeakReference<>(activity);
        // getDimension returns pixels as a float, and the int cast drops the fraction; for
        // example, 542.5 becomes 542.
        return new CommonDialog.Builder((Context) reference.get())
                .setContentView(R.layout.dialog_confirm_cancel)
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_271),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tvTitle, title)
                .setText(R.id.tvContent, content)
                .setOnClickListener(R.id.btnCancel, onCancelListener)
                .setOnClickListener(R.id.btnConfirm, onConfirmListener)
                .show();
    }

    /**
     * 显示：取消 和 确定
     */
    public static CommonDialog showNotContent(Activity activity,
                                              String title,
                                              OnDialogClickListener onConfirmListener) {
        return showNotContent(activity, title, dialog -> dialog.dismiss(), onConfirmListener);
    }

    /**
     * 显示：取消 和 确定
     */
    public static CommonDialog showNotContent(Activity activity,
                                              String title,
                                              OnDialogClickListener onCancelListener,
                                              OnDialogClickListener onConfirmListener) {

        // Same as show but with the title-only layout, so no tvContent text is set here.
        return new CommonDialog.Builder(activity)
                .setContentView(R.layout.dialog_confirm_cancel_not_content)
                .setWidthAndHeight((int) activity.getResources().getDimension(R.dimen.dp_271),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tvTitle, title)
                .setOnClickListener(R.id.btnCancel, onCancelListener)
                .setOnClickListener(R.id.btnConfirm, onConfirmListener)
                .show();
    }
}
