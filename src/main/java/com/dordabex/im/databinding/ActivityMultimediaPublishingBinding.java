/*
 * Binds R.layout.activity_multimedia_publishing, whose root is a ConstraintLayout, to typed fields
 * for an ImageView and two LinearLayout children. Inflation flows into bind, which checks each
 * child by id and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityMultimediaPublishingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout before any lookup, so a
   * root of another class fails at once with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It comes from that cast rather than from a lookup, because the
   * child search does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all three
   * lookups succeed.
   */
  private ActivityMultimediaPublishingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llComment) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivImg = ivImg;
    this.llClose = llClose;
    this.llComment = llComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultimediaPublishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultimediaPublishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below does the attaching and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_multimedia_publishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultimediaPublishingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Checks run in the order iv_img, ll_close, ll_comment. A root containing only iv_img fails on
    // ll_close and reports that id, and ll_comment is never searched.
    missingId: {
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      return new ActivityMultimediaPublishingBinding((ConstraintLayout) rootView, contentView,
          ivImg, llClose, llComment);
    }
    // Reached only after a break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
