/*
 * Gives typed access to the two child views of the layout_chat_right_img layout, with its
 * RelativeLayout root. inflate builds the tree from that resource and passes it to bind, which
 * finds each view by ID and throws a NullPointerException naming the first one it cannot find.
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

public final class LayoutChatRightImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightImg;

  @NonNull
  public final CircleImageView ivRightPhoto;

  private LayoutChatRightImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightImg, @NonNull CircleImageView ivRightPhoto) {
    this.rootView = rootView;
    this.ivRightImg = ivRightImg;
    this.ivRightPhoto = ivRightPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_right_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRightImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and a break skips the rest, leaving id set to the missing view's ID for
    // the message below.
    missingId: {
      id = R.id.iv_right_img;
      ImageView ivRightImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImg == null) {
        break missingId;
      }

      id = R.id.iv_right_photo;
      CircleImageView ivRightPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPhoto == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a tree with another root type fails with
      // ClassCastException instead of the missing-view error.
      return new LayoutChatRightImgBinding((RelativeLayout) rootView, ivRightImg, ivRightPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
