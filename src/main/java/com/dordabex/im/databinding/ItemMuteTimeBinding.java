/*
 * Binds the item_mute_time layout: a ConstraintLayout root holding an ImageView, a TextView and a
 * plain View, all exposed as public final fields. inflate builds the tree from the layout and
 * always ends in bind. So both entry paths check the same three children in the same order and
 * fail the same way.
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

public final class ItemMuteTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeleted;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View vLine;

  private ItemMuteTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSeleted,
      @NonNull TextView tvContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSeleted = ivSeleted;
    this.tvContent = tvContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuteTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps parent's layout params on the root
    // without adding it twice.
    View root = inflater.inflate(R.layout.item_mute_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuteTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_seleted;
      ImageView ivSeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleted == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if iv_seleted and tv_content are found but v_line is not, the break leaves id at
      // R.id.v_line, so the exception names that view rather than an earlier one.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, after all three lookups have succeeded.
      return new ItemMuteTimeBinding((ConstraintLayout) rootView, ivSeleted, tvContent, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
