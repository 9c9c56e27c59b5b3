/*
 * Full-screen comment entry box. onCreate inflates the layout, caps input at 200 characters,
 * focuses the text field and forces the soft keyboard open. Tapping the outer area closes the
 * dialog. Tapping send trims the text and hands it to the registered listener, or shows a centered
 * toast when the trimmed text is empty. The dialog never closes itself after a send; the listener
 * decides that.
 */
package com.im.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.im.framework.databinding.DialogCommentInputBinding;
import com.im.framework.util.ToastUtils;

/**
 * 评论输入对话框
 */
public class CommentInputDialog extends Dialog {

    DialogCommentInputBinding mDialogCommentInputBinding;
    /**
     * The callback type comes from another dialog's interface. While this is null, send does
     * nothing at all, not even the empty-text toast.
     */
    private TakePhoneInputDialog.OnButtonListener mOnButtonListener;

    public CommentInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogCommentInputBinding = DialogCommentInputBinding.inflate(getLayoutInflater());
        setContentView(mDialogCommentInputBinding.getRoot());

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }

        // setFilters replaces any filters declared in the layout with this single length cap.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(200); // 设置字符的数量，中文英文都算是一个字符。所以length方法的参数值是2的话最多只能输入兩個汉字或者兩個英文数字
        mDialogCommentInputBinding.etContent.setFilters(filters);

        // 点击外部区域关闭对话框
        mDialogCommentInputBinding.vOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentInputDialog.this.dismiss();
            }
        });

        mDialogCommentInputBinding.tvChatSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonListener != null) {
                    // Trimming turns spaces-only input such as "   " into an empty string, so it
                    // triggers the toast instead of the callback.
                    String s = mDialogCommentInputBinding.etContent.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        mOnButtonListener.onClick(v, s);
                    } else {
                        ToastUtils.showCenter(getContext(),"评论不能为空");
                    }
                }
            }
        });

        // Focus gives the forced-visible keyboard below a field to type into as soon as the window
        // appears.
        mDialogCommentInputBinding.etContent.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//要加上这句才会弹出输入法。
    }


    public void setOnButtonListener(TakePhoneInputDialog.OnButtonListener onButtonListener) {
        this.mOnButtonListener = onButtonListener;
    }


    public interface OnButtonListener {
        void onClick(View view, Object object);
    }
}
