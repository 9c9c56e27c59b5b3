/*
 * Binds the item_avatar layout, rooted at a ConstraintLayout, to an STCircleImageView and two
 * ImageViews found by id. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the three ids in order and returns the binding, or throws NullPointerException
 * naming the first id not found.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

/**
 * getRoot returns the root ConstraintLayout; the three public fields are final and non-null.
 */
public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivStatusBg;

  private ItemAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull STCircleImageView ivAvatar,
      @NonNull ImageView ivStatus, @NonNull ImageView ivStatusBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.ivStatusBg = ivStatusBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflating, so parent must be
   * non-null; a non-null parent also supplies the root's layout params.
   */
  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_avatar, iv_status, iv_status_bg. If iv_status_bg is missing, the first two are
   * found and the message names iv_status_bg.
   */
  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // after all three lookups succeed.
      return new ItemAvatarBinding((ConstraintLayout) rootView, ivAvatar, ivStatus, ivStatusBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
