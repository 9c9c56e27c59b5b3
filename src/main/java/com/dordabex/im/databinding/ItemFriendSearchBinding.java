/*
 * Binds the views of the item_friend_search layout: an STCircleImageView, two TextViews and a
 * divider View under a ConstraintLayout root. The inflate overloads inflate that layout and
 * delegate to bind. bind resolves each child by id and only then builds the instance, so every
 * public field is filled once an instance is returned.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

public final class ItemFriendSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDivider;

  private ItemFriendSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull STCircleImageView ivAvatar, @NonNull TextView tvAdd, @NonNull TextView tvName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching happens in one place, the addView step. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the id names the view that was not found.
    // The thrown NullPointerException carries that resource name, e.g. the name for view_divider
    // when only the divider is absent.
    missingId: {
      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A missing child is therefore
      // reported before any ClassCastException from a root of the wrong type.
      return new ItemFriendSearchBinding((ConstraintLayout) rootView, ivAvatar, tvAdd, tvName,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
