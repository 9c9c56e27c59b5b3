/*
 * Gives typed access to the layout_chat_right_text layout: a CircleImageView and a TextView under
 * a RelativeLayout root. inflate builds the tree and defers to bind, and bind can also wrap a tree
 * inflated elsewhere from the same resource. Either way, a missing view stops it with a
 * NullPointerException that names the ID.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatRightTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivRightPhoto;

  @NonNull
  public final TextView tvRightText;

  private LayoutChatRightTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivRightPhoto, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.ivRightPhoto = ivRightPhoto;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the addView below attaches the
    // root, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_chat_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRightTextBinding bind(@NonNull View rootView) {
    int id;
    // If iv_right_photo is missing, tv_right_text is never looked up, because the break leaves the
    // block at once.
    missingId: {
      id = R.id.iv_right_photo;
      CircleImageView ivRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPhoto == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      return new LayoutChatRightTextBinding((RelativeLayout) rootView, ivRightPhoto, tvRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
