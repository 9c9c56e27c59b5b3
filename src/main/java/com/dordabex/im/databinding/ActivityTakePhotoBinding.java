/*
 * Wraps the activity_take_photo layout in typed references to its root and six child views, so
 * callers never have to look views up by id. Both inflate overloads end in bind, which checks
 * every required id before the object is built. An instance therefore exists only when each field
 * is non-null. It holds no state beyond these final view references.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityTakePhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root once and passes it into both slots, so both
     * references point at one view.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final ImageView tvAlbum;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout contentView, @NonNull RelativeLayout flContent,
                                     @NonNull ImageView ivStart, @NonNull LinearLayout llClose,
                                     @NonNull LinearLayout llComment, @NonNull ImageView tvAlbum,
                                     @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.flContent = flContent;
        this.ivStart = ivStart;
        this.llClose = llClose;
        this.llComment = llComment;
        this.tvAlbum = tvAlbum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until something
     * attaches it.
     */
    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed at false lets the parent supply layout params without
        // inflate attaching the view. Attaching is done below, only on request.
        View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root itself must be a ConstraintLayout. Its cast runs before any child lookup and throws
     * ClassCastException otherwise.
     */
    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        ConstraintLayout contentView = (ConstraintLayout) rootView;

        // Holds the id of the last lookup tried, so after a break the error can name exactly the
        // view that was absent.
        int id;
        // The block is left either through the return, with all six views found, or through a
        // break at the first null lookup. Checks run in this fixed order, so only the first
        // missing id is reported even if several are absent.
        missingId: {
            id = R.id.fl_content;
            // The result type is inferred from this declaration. A view with this id but another
            // class throws ClassCastException here instead of breaking.
            RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.tv_album;
            ImageView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ActivityTakePhotoBinding((ConstraintLayout) rootView, contentView, flContent,
                    ivStart, llClose, llComment, tvAlbum, tvTime);
        }
        // Example: if fl_content is found but iv_start is not, id still holds R.id.iv_start. The
        // message then ends with that entry's full resource name, in the package:id/iv_start form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
