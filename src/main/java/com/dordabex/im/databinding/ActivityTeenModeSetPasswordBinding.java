/*
 * Binds the activity_teen_mode_set_password layout: a LinearLayout root, also exposed as main,
 * plus a SplitEditTextView and a TextView found by id. bind checks both children before
 * constructing, so an instance never holds a null field. The inflate overloads only inflate and
 * delegate to bind.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.SplitEditTextView;
import com.dordabex.im.R;

public final class ActivityTeenModeSetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, passed in by bind from a single cast of the root.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final SplitEditTextView stvPw;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so the non-null checks in bind cannot be skipped.
     */
    private ActivityTeenModeSetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout main, @NonNull SplitEditTextView stvPw, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.main = main;
        this.stvPw = stvPw;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeenModeSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeenModeSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens below and needs a non-null
        // parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_teen_mode_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeenModeSetPasswordBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // stv_pw is checked before tv_content, so if both are absent the error names stv_pw.
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.stv_pw;
            // The found view must be a SplitEditTextView or a subclass of it; any other class
            // throws ClassCastException at this assignment.
            SplitEditTextView stvPw = ViewBindings.findChildViewById(rootView, id);
            if (stvPw == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ActivityTeenModeSetPasswordBinding((LinearLayout) rootView, main, stvPw,
                    tvContent);
        }
        // Example: if stv_pw exists but tv_content does not, id is R.id.tv_content and the message
        // ends with its package:id/tv_content name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
