/*
 * Binds item_search_group_member: a ConstraintLayout root with a CheckBox, a circular avatar
 * image, a LinearLayout, a TextView and a View. inflate builds the tree from that layout and
 * passes it to bind, which resolves the five children in field order and passes them with the root
 * to the private constructor. The content field is the root itself, cast to ConstraintLayout. Any
 * missing child stops bind with a NullPointerException carrying that child's resource name, so no
 * instance ever holds a null field.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

public final class ItemSearchGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; it is the only field not found by ID.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemSearchGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull CheckBox itemCheckBox,
      @NonNull STCircleImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.itemCheckBox = itemCheckBox;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params cannot be resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value as the item root; the attach happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      ConstraintLayout content = (ConstraintLayout) rootView;

      // item_checkBox is checked first, so if both it and iv_avatar are absent, the message names
      // item_checkBox.
      id = R.id.item_checkBox;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // Reached only after all five lookups returned non-null, so every field passed in is set.
      return new ItemSearchGroupMemberBinding((ConstraintLayout) rootView, content, itemCheckBox,
          ivAvatar, llContent, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
