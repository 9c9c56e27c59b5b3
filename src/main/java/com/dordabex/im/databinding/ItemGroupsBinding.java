/*
 * Binds the item_groups layout, whose root is a SwipeLayout holding a ConstraintLayout, a
 * MultiHeadView, two TextViews and a divider View. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the children by id and builds the instance only when all
 * are present. The root SwipeLayout is exposed both by getRoot and by the content field.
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

import com.aitsuki.swipe.SwipeLayout;
import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;

public final class ItemGroupsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final SwipeLayout content;

  @NonNull
  public final MultiHeadView ivAvatar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemGroupsBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull SwipeLayout content, @NonNull MultiHeadView ivAvatar, @NonNull TextView tvDelete,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout parameters, and the addView step attaches. With attachToParent
    // true, a null parent fails there.
    View root = inflater.inflate(R.layout.item_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_content, iv_avatar, tv_delete, tv_name, v_line. The first null exits with id
    // still set to that view's id, so the error names only the earliest missing one.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root doubles as content. The cast runs after cl_content is found, so a missing
      // cl_content is reported ahead of a root that is not a SwipeLayout.
      SwipeLayout content = (SwipeLayout) rootView;

      id = R.id.iv_avatar;
      MultiHeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // The root is cast a second time for the private field. This cast cannot fail, because the
      // same cast already succeeded when content was assigned.
      return new ItemGroupsBinding((SwipeLayout) rootView, clContent, content, ivAvatar, tvDelete,
          tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
