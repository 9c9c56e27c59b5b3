/*
 * Holds typed references to the views of the layout_chat_left_img layout: a RelativeLayout root
 * with an ImageView and a circular photo view. Both inflate overloads end in bind, which needs
 * both children to be present and otherwise throws naming the missing ID.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for "res/layout/layout_chat_left_img.xml". */
public final class LayoutChatLeftImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeftImg;

  @NonNull
  public final CircleImageView ivLeftPhoto;

  private LayoutChatLeftImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftImg, @NonNull CircleImageView ivLeftPhoto) {
    this.rootView = rootView;
    this.ivLeftImg = ivLeftImg;
    this.ivLeftPhoto = ivLeftPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the root is attached separately when
    // requested.
    View root = inflater.inflate(R.layout.layout_chat_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLeftImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivLeftImg is checked before ivLeftPhoto, so if both are absent the error names
      // iv_left_img.
      id = R.id.iv_left_img;
      ImageView ivLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImg == null) {
        break missingId;
      }

      id = R.id.iv_left_photo;
      CircleImageView ivLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPhoto == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after both lookups, so a wrongly typed root throws
      // ClassCastException only once both children are found.
      return new LayoutChatLeftImgBinding((RelativeLayout) rootView, ivLeftImg, ivLeftPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
