/*
 * Full-screen prompt shown while asking for permissions. onCreate inflates the layout, sizes the
 * window to fill the screen and wires two buttons. Each button calls the matching listener method
 * if a listener is set and then closes the dialog. setContent fills the title text. The back key
 * also finishes the owning screen, so the context passed in must be an Activity.
 */
package com.im.framework.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.im.framework.databinding.DialogRequestPermissionsBinding;

/**
 * 请求权限提示框
 */
public class RequestPermissionsDialog extends Dialog {

    DialogRequestPermissionsBinding mDialogRequestPermissionsBinding;
    private OnButtonListener mOnButtonListener;
    /**
     * Kept to reach the Activity on back press; a context that is not an Activity makes the cast
     * there throw.
     */
    private Context mContext;

    public RequestPermissionsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogRequestPermissionsBinding = DialogRequestPermissionsBinding.inflate(getLayoutInflater());
        setContentView(mDialogRequestPermissionsBinding.getRoot());

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            getWindow().setAttributes(params);
        }

        mDialogRequestPermissionsBinding.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonListener != null) {
                    mOnButtonListener.onCancle();
                }
                // Dismiss runs whether or not a listener is set, after the listener's onCancle.
                RequestPermissionsDialog.this.dismiss();
            }
        });

        mDialogRequestPermissionsBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonListener != null) {
                    mOnButtonListener.onOk();
                }
                RequestPermissionsDialog.this.dismiss();
            }
        });
    }

    /**
     * Uses the binding created in onCreate, so call it only after the dialog has been created or
     * shown; before that the binding is null.
     */
    public void setContent(String content) {
        mDialogRequestPermissionsBinding.tvTitle.setText(content);
    }

    /**
     * 按下物理返回键时关闭所在的 Activity
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity is finished first, and then the key still goes to the default Dialog
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Activity activity = (Activity) mContext;
            activity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.mOnButtonListener = onButtonListener;
    }


    public interface OnButtonListener {
        void onCancle();

        void onOk();
    }
}
