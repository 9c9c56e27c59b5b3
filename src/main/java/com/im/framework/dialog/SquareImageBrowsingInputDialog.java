/*
 * Full-screen text dialog shown over an image: onCreate inflates the view binding, stretches the
 * window to fill the screen, caps input at 200 characters and focuses the field with the keyboard
 * up. Tapping the outer view dismisses the dialog, and tapping send passes the trimmed text to the
 * listener set through setOnButtonListener.
 */
package com.im.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.im.framework.databinding.DialogSquareImageBrowsingInputBinding;

/**
 * 图片预览编写文字Dialog
 */
public class SquareImageBrowsingInputDialog extends Dialog {

    /**
     * Assigned only in onCreate, which runs on the first show(), so the views cannot be reached
     * before then.
     */
    DialogSquareImageBrowsingInputBinding mDialogSquareImageBrowsingInputBinding;

    public SquareImageBrowsingInputDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDialogSquareImageBrowsingInputBinding = DialogSquareImageBrowsingInputBinding.inflate(getLayoutInflater());
        setContentView(mDialogSquareImageBrowsingInputBinding.getRoot());

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }

        // LengthFilter applies to typing and pasting alike: pasting 250 characters keeps the first
        // 200.
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};
        mDialogSquareImageBrowsingInputBinding.etContent.setFilters(filters);

        mDialogSquareImageBrowsingInputBinding.vOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        mDialogSquareImageBrowsingInputBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Send does nothing when no listener is set or when the text trims to empty, e.g.
                // three spaces; the dialog stays open after a send unless the listener closes it.
                if (mOnButtonListener != null) {
                    String content = mDialogSquareImageBrowsingInputBinding.etContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        mOnButtonListener.onClick(view, content);
                    }
                }

            }
        });


        mDialogSquareImageBrowsingInputBinding.etContent.requestFocus();

        // Keeps the soft keyboard open when the dialog appears, so typing can start at once in the
        // focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @Override
    public void show() {
        super.show();

    }

    private OnButtonListener mOnButtonListener;

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        mOnButtonListener = onButtonListener;
    }

    /**
     * Send callback; the object argument is always the trimmed, non-empty String from the field.
     */
    public interface OnButtonListener {
        void onClick(View v, Object object);
    }


}
