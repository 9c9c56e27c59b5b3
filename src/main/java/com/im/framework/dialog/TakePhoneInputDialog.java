/*
 * Full-screen text-input dialog: onCreate builds the layout from its binding, fills the screen,
 * limits input to 200 characters and focuses the field with the keyboard shown. A text watcher
 * keeps the send button's look and enabled state in step with whether the trimmed text is empty.
 * The outer view dismisses the dialog, and send hands the trimmed text to the listener registered
 * through setOnButtonListener.
 */
package com.im.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.im.framework.R;
import com.im.framework.databinding.DialogTakePhotoInputBinding;

/**
 * 拍照文字输入Dialog
 */
public class TakePhoneInputDialog extends Dialog {

    /**
     * Assigned only in onCreate, so it is null until the dialog is first shown.
     */
    DialogTakePhotoInputBinding mDialogTakePhotoInputBinding;

    public TakePhoneInputDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDialogTakePhotoInputBinding = DialogTakePhotoInputBinding.inflate(getLayoutInflater());
        setContentView(mDialogTakePhotoInputBinding.getRoot());

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);
        }

        // Typed or pasted text past 200 characters is cut off, e.g. a 250-character paste keeps
        // the first 200.
        InputFilter[] filters = {new InputFilter.LengthFilter(200)};
        mDialogTakePhotoInputBinding.etContent.setFilters(filters);
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // stay empty.
        mDialogTakePhotoInputBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the watcher does not set the button's first look; that
                // comes from the layout until the user types. Text that trims to empty, such as
                // two spaces, selects the dim style, white at about 20% opacity and a disabled
                // button; any other text, e.g. "a ", selects the active style, opaque white and an
                // enabled button.
                String content = mDialogTakePhotoInputBinding.etContent.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    mDialogTakePhotoInputBinding.tvSend.setBackgroundResource(R.drawable.shape_478fff_100);
                    mDialogTakePhotoInputBinding.tvSend.setTextColor(Color.parseColor("#ffffff"));
                    mDialogTakePhotoInputBinding.tvSend.setEnabled(true);
                } else {
                    mDialogTakePhotoInputBinding.tvSend.setBackgroundResource(R.drawable.shape_3d4044_100);
                    mDialogTakePhotoInputBinding.tvSend.setTextColor(Color.parseColor("#33ffffff"));
                    mDialogTakePhotoInputBinding.tvSend.setEnabled(false);
                }
            }
        });

        mDialogTakePhotoInputBinding.vOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        mDialogTakePhotoInputBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The empty check repeats the watcher's rule, so blank text never reaches the
                // listener whatever the button state; a send does not dismiss the dialog.
                if (mOnButtonListener != null) {
                    String content = mDialogTakePhotoInputBinding.etContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        mOnButtonListener.onClick(view, content);
                    }
                }


            }
        });


        mDialogTakePhotoInputBinding.etContent.requestFocus();

        // Asks the window to keep the soft keyboard visible when the dialog appears, with the
        // field already focused above.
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
