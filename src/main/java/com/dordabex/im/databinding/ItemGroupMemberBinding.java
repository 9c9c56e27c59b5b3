/*
 * Binds the item_group_member layout, a ConstraintLayout root holding a ConstraintLayout, two
 * ImageViews and a TextView. inflate builds the view tree and hands the root to bind. bind
 * requires all four children and throws otherwise, so the constructor only ever receives non-null
 * views.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvNickName;

  private ItemGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ImageView ivAvatar, @NonNull ImageView ivStatus,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only, and addView does the attaching when asked. A null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    // All ids are searched from rootView, not from clAvatar, so ivAvatar and ivStatus are found
    // wherever they sit below the root. The order is clAvatar, ivAvatar, ivStatus, tvNickName, and
    // the first missing one is the one named in the error.
    missingId: {
      id = R.id.clAvatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing child is reported ahead of
      // a root that is not a ConstraintLayout.
      return new ItemGroupMemberBinding((ConstraintLayout) rootView, clAvatar, ivAvatar, ivStatus,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
