/*
 * Gives typed access to the layout_search_my_group layout: a MultiHeadView, a LinearLayout and
 * three TextViews under a RelativeLayout root. inflate builds the tree and passes its root to
 * bind, which looks the five children up by ID in a fixed order before calling the private
 * constructor. A missing child makes bind throw a NullPointerException naming the first absent ID,
 * so no instance is built with a null field.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;

public final class LayoutSearchMyGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiHeadView ivAvatar;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvNickname;

  /**
   * Called only from bind, after all five lookups have returned non-null.
   */
  private LayoutSearchMyGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiHeadView ivAvatar, @NonNull LinearLayout llContactInfo,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llContactInfo = llContactInfo;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchMyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; when attachToParent is true, addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_my_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchMyGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the lookup that failed, skipping the ones
    // after it.
    missingId: {
      id = R.id.iv_avatar;
      MultiHeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_contact_info;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new LayoutSearchMyGroupBinding((RelativeLayout) rootView, ivAvatar, llContactInfo,
          tvContactName, tvContactPhone, tvNickname);
    }
    // Reached only through a break; the ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
