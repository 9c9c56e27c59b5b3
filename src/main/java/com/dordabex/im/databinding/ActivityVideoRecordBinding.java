/*
 * Maps the activity_video_record layout to typed fields: a ConstraintLayout root, exposed again as
 * contentView, and nine children found by id. Among the children are a FrameLayout, four
 * ImageViews, two LinearLayouts and a TextView. Callers get an instance from inflate, which
 * inflates and then calls bind, or from bind on an existing view tree. bind builds the object only
 * after all nine lookups succeed, so no public field is ever null.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityVideoRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One view under two names: bind passes the same cast root as both rootView and contentView.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivCameraSwitching;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivTurnLights;

    @NonNull
    public final ImageView ivVideoTag;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final ImageView tvAlbum;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so the only path to an instance is through bind and its full set of checks.
     */
    private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout contentView, @NonNull FrameLayout flContent,
                                       @NonNull ImageView ivCameraSwitching, @NonNull ImageView ivStart,
                                       @NonNull ImageView ivTurnLights, @NonNull ImageView ivVideoTag,
                                       @NonNull LinearLayout llClose, @NonNull LinearLayout llComment,
                                       @NonNull ImageView tvAlbum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.flContent = flContent;
        this.ivCameraSwitching = ivCameraSwitching;
        this.ivStart = ivStart;
        this.ivTurnLights = ivTurnLights;
        this.ivVideoTag = ivVideoTag;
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

    @NonNull
    public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the parent only supplies layout params. The explicit addView
        // below performs the attach when asked.
        View root = inflater.inflate(R.layout.activity_video_record, parent, false);
        // With attachToParent true, parent must not be null, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. That cast runs first, before the labeled block, and
     * throws ClassCastException for any other root type.
     */
    @NonNull
    public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        ConstraintLayout contentView = (ConstraintLayout) rootView;

        // Set just before each lookup, so it always names the view whose check failed when control
        // reaches the error path.
        int id;
        // Nine checks run in the order below. The first null breaks out, so later views are never
        // looked up and only one missing id is ever reported.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_camera_switching;
            // The declared type drives the cast inside the lookup. A view with this id that is not
            // an ImageView throws ClassCastException rather than taking the missing-view path.
            ImageView ivCameraSwitching = ViewBindings.findChildViewById(rootView, id);
            if (ivCameraSwitching == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.iv_turn_lights;
            ImageView ivTurnLights = ViewBindings.findChildViewById(rootView, id);
            if (ivTurnLights == null) {
                break missingId;
            }

            id = R.id.iv_video_tag;
            ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoTag == null) {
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

            // Reached only when all nine lookups returned non-null views, which is what makes
            // every field non-null.
            return new ActivityVideoRecordBinding((ConstraintLayout) rootView, contentView, flContent,
                    ivCameraSwitching, ivStart, ivTurnLights, ivVideoTag, llClose, llComment, tvAlbum, tvTime
            );
        }
        // Example: if fl_content is found but iv_camera_switching is not, id still equals
        // R.id.iv_camera_switching. The message then reads "Missing required view with ID: "
        // followed by its package:id/iv_camera_switching name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
