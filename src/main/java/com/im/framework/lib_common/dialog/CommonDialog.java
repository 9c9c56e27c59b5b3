/*
 * Builds a dialog in two steps. The Builder records a layout id, size, gravity, cancelability, and
 * per-view texts and click handlers. create() then inflates the layout, constructs the dialog, and
 * applies texts, handlers, cancelability and window layout in that order. The dialog keeps the
 * inflated root, so later setText and setOnclickListener calls look views up inside it. show() is
 * create() followed by Dialog.show().
 */
package com.im.framework.lib_common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.im.framework.R;

/**
 * 通用对话框：布局由 Builder 指定，按 id 设置文字和点击事件
 */
public class CommonDialog extends Dialog {

    private final View mContentView;

    private CommonDialog(Context context, View contentView) {
        // Every instance uses the TransparentDialog style. The content view is set at once, so
        // getView works right after construction.
        super(context, R.style.TransparentDialog);
        mContentView = contentView;
        setContentView(contentView);
    }

    public View getView(int viewId) {
        return mContentView.findViewById(viewId);
    }

    /**
     * The id must name a TextView inside the layout; a missing id gives null and a wrong type
     * fails the cast.
     */
    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setOnclickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        /**
         * Both maps are keyed by view id, so setting the same id twice keeps only the last text or
         * listener.
         */
        private final SparseArray<String> mTexts = new SparseArray<>();
        private final SparseArray<OnDialogClickListener> mListeners = new SparseArray<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /** 从底部弹出 */
        public Builder fromBottom(boolean fromBottom) {
            // Passing false leaves the current gravity unchanged rather than resetting it to
            // CENTER.
            if (fromBottom) {
                mGravity = Gravity.BOTTOM;
            }
            return this;
        }

        /**
         * Only the width changes; the height keeps its previous value, WRAP_CONTENT by default.
         */
        public Builder fullWidth() {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, String text) {
            mTexts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, OnDialogClickListener listener) {
            mListeners.put(viewId, listener);
            return this;
        }

        public CommonDialog create() {
            // setContentView must be called first, or mLayoutId stays 0. With a null parent, the
            // layout root's own size params are not applied, so the size comes only from setLayout
            // below.
            View contentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            CommonDialog dialog = new CommonDialog(mContext, contentView);
            for (int i = 0; i < mTexts.size(); i++) {
                dialog.setText(mTexts.keyAt(i), mTexts.valueAt(i));
            }
            for (int i = 0; i < mListeners.size(); i++) {
                OnDialogClickListener listener = mListeners.valueAt(i);
                // Each handler receives the dialog instead of the clicked view, so it can dismiss
                // it. The listener for each id is captured separately in every loop pass.
                dialog.setOnclickListener(mListeners.keyAt(i), v -> listener.onClick(dialog));
            }
            dialog.setCancelable(mCancelable);
            // Size and gravity are set on the window after the content is attached. With no
            // Builder calls this gives WRAP_CONTENT in both directions, centred.
            Window window = dialog.getWindow();
            window.setLayout(mWidth, mHeight);
            window.setGravity(mGravity);
            return dialog;
        }

        public CommonDialog show() {
            CommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
