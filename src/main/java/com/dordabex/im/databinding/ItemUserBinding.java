/*
 * Holds typed references to the views of the item_user layout, whose ConstraintLayout root carries
 * an avatar image, a selection image, two TextViews and a divider view. The inflate overloads hand
 * the new view tree to bind, which resolves five children by ID and fails with an exception naming
 * the first one absent. Once an instance is built, every field is non-null.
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

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

/** A view binding for "res/layout/item_user.xml". */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the root view rather than
   * from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSeleted;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull STCircleImageView ivAvatar,
      @NonNull ImageView ivSeleted, @NonNull TextView tvLoginout, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivSeleted = ivSeleted;
    this.tvLoginout = tvLoginout;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. The root is added to the parent
    // separately when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-child check.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_seleted;
      ImageView ivSeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleted == null) {
        break missingId;
      }

      id = R.id.tv_loginout;
      TextView tvLoginout = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemUserBinding((ConstraintLayout) rootView, content, ivAvatar, ivSeleted,
          tvLoginout, tvName, vLine);
    }
    // Reached only through a break, with id holding the last ID tried. For example, it is tv_name
    // when the avatar, selection and logout views were found but the name view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
