/*
 * Binds the activity_photo_video_result layout, whose root is a ConstraintLayout, to typed fields
 * for an ImageView, a LinearLayout and a TextView. The root is also exposed as contentView.
 * inflate always ends in bind, which casts the root, looks up the three children by id, and builds
 * the binding only when all three are found.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityPhotoVideoResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns it by casting the root, so it is never looked up.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvNext;

  private ActivityPhotoVideoResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llClose, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivImg = ivImg;
    this.llClose = llClose;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added by parent.addView
   * after inflation.
   */
  @NonNull
  public static ActivityPhotoVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_img, ll_close, tv_next. If iv_img is present but ll_close is
   * absent, id holds R.id.ll_close at the break and the message names it; tv_next is never
   * checked.
   */
  @NonNull
  public static ActivityPhotoVideoResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's top element is not a ConstraintLayout, before
      // any child is looked up.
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityPhotoVideoResultBinding((ConstraintLayout) rootView, contentView, ivImg,
          llClose, tvNext);
    }
    // Reached only through a break, so id is the id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
