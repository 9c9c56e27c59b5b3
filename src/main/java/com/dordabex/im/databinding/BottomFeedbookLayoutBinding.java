/*
 * Binds the bottom_feedbook_layout layout: a ConstraintLayout root with a RecyclerView and two
 * TextViews found by id. bind either finds all three or throws a NullPointerException naming the
 * first missing id. The inflate overloads only inflate and then call bind, so every public field
 * is non-null in any instance.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class BottomFeedbookLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvImageLibrary;

    /**
     * Private, so the checks in bind always run before an instance exists.
     */
    private BottomFeedbookLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView rv, @NonNull TextView tvCancel, @NonNull TextView tvImageLibrary) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvImageLibrary = tvImageLibrary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomFeedbookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomFeedbookLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below does the attaching, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_feedbook_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomFeedbookLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Checks run in the order rv, tvCancel, tv_image_library, and the first null ends the
        // block. The root is cast only at the return, after all three are found.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            // A view under this id that is not a TextView throws ClassCastException here, not the
            // missing-view error.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_image_library;
            TextView tvImageLibrary = ViewBindings.findChildViewById(rootView, id);
            if (tvImageLibrary == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new BottomFeedbookLayoutBinding((ConstraintLayout) rootView, rv, tvCancel,
                    tvImageLibrary);
        }
        // Example: if rv and tvCancel exist but tv_image_library does not, id equals
        // R.id.tv_image_library and the message ends with that entry's package:id/tv_image_library
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
