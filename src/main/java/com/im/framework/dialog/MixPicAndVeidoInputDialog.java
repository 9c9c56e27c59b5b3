/*
 * Full-screen text input with an emoji panel. onCreate inflates the layout, caps the field at 200
 * characters, hooks the emoji view to the field, focuses it and forces the keyboard open. The
 * emoji panel and the soft keyboard take turns on screen: the emoji button shows the panel and
 * hides the keyboard, and a keyboard-visibility listener hides the panel whenever the keyboard
 * appears. Send passes the trimmed text to the listener without closing the dialog. Tapping the
 * outer area dismisses it.
 */
package com.im.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.im.framework.databinding.DialogMixPhotoVedioInputBinding;
import com.im.framework.util.KeyboardVisibilityHelper;

/**
 * 图文混合输入对话框
 */
public class MixPicAndVeidoInputDialog extends Dialog {

    DialogMixPhotoVedioInputBinding mDialogTakePhotoInputBinding;
    private OnButtonListener mOnButtonListener;
    /**
     * Set to the layout's input field in onCreate, so a value passed to setEditText before that is
     * overwritten.
     */
    private EditText editText;

    public MixPicAndVeidoInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogTakePhotoInputBinding = DialogMixPhotoVedioInputBinding.inflate(getLayoutInflater());
        setContentView(mDialogTakePhotoInputBinding.getRoot());

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;

            getWindow().setAttributes(params);
        }

        // Exposed through getEditText so callers can read or change the text; it is null before
        // the dialog is created.
        editText = mDialogTakePhotoInputBinding.etContent;
        // setFilters replaces any layout-declared filters with this one 200-character cap.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(200); // 设置字符的数量，中文英文都算是一个字符。所以length方法的参数值是2的话最多只能输入兩個汉字或者兩個英文数字
        mDialogTakePhotoInputBinding.etContent.setFilters(filters);

        mDialogTakePhotoInputBinding.emojiInputView.bindToView(mDialogTakePhotoInputBinding.etContent);
        // 点击外部区域关闭对话框
        mDialogTakePhotoInputBinding.vOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixPicAndVeidoInputDialog.this.dismiss();
            }
        });

        mDialogTakePhotoInputBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonListener != null) {
                    // Unlike the comment dialog, empty or spaces-only input is still passed on, as
                    // an empty string.
                    String s = mDialogTakePhotoInputBinding.etContent.getText().toString().trim();
                    mOnButtonListener.onClick(v, s);
                }
            }
        });


        /**
         * 切换到emoj表情
         */
        mDialogTakePhotoInputBinding.inputPanelEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the panel is hidden; tapping again while the panel is shown
                // changes nothing.
                if (mDialogTakePhotoInputBinding.emojiInputView.getVisibility() == View.GONE) {
                    mDialogTakePhotoInputBinding.emojiInputView.setVisibility(View.VISIBLE);
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The system service can be null, hence the check. The field's window token
                    // tells the input manager which window's keyboard to close.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mDialogTakePhotoInputBinding.etContent.getWindowToken(), 0);

                    }
                }
            }
        });

        mDialogTakePhotoInputBinding.etContent.requestFocus();

        // Together with the focus request above, this opens the keyboard on the field as soon as
        // the window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//要加上这句才会弹出输入法。

        /**
         * 监听键盘是否弹出
         */
        KeyboardVisibilityHelper.registerKeyboardVisibilityListener(mDialogTakePhotoInputBinding.getRoot(), new KeyboardVisibilityHelper.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardVisibilityChanged(boolean visible) {
                // Only the keyboard appearing is handled. The keyboard hiding leaves the panel as
                // it is, so the emoji button's keyboard hide keeps the panel on screen.
                if (visible) {
                    mDialogTakePhotoInputBinding.emojiInputView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Plain pass-through; the first call still triggers onCreate through Dialog.
     */
    @Override
    public void show() {
        super.show();
    }

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.mOnButtonListener = onButtonListener;
    }


    public interface OnButtonListener {
        void onClick(View view, Object object);
    }
}
