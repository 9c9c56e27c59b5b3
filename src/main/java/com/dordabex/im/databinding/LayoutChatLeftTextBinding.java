/*
 * Holds typed references to the views of the layout_chat_left_text layout: a RelativeLayout root
 * with a circular photo and a TextView. The inflate overloads funnel into bind, which resolves
 * both children by ID before constructing the binding. Callers therefore get either two non-null
 * fields or a NullPointerException naming the first absent ID.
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

/** A view binding for "res/layout/layout_chat_left_text.xml". */
public final class LayoutChatLeftTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivLeftPhoto;

  @NonNull
  public final TextView tvLeftText;

  private LayoutChatLeftTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivLeftPhoto, @NonNull TextView tvLeftText) {
    this.rootView = rootView;
    this.ivLeftPhoto = ivLeftPhoto;
    this.tvLeftText = tvLeftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatLeftTextBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID currently being looked up so that a break reports it. The photo is checked
    // before the text.
    missingId: {
      id = R.id.iv_left_photo;
      CircleImageView ivLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPhoto == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      return new LayoutChatLeftTextBinding((RelativeLayout) rootView, ivLeftPhoto, tvLeftText);
    }
    // For instance, a layout that has iv_left_photo but lacks tv_left_text ends here with id set
    // to tv_left_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
