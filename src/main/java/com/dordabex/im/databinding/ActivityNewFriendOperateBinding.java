/*
 * Binds the activity_new_friend_operate layout to typed fields for its six required child views.
 * inflate turns the layout resource into a view tree and hands the root to bind. bind looks up
 * each child by id and passes the children, with the root cast to LinearLayout, to the private
 * constructor. A binding only exists once every lookup has succeeded.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

public final class ActivityNewFriendOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as STCircleImageView, so the element with id iv_avatar must be that class or a subclass.
   * A plain ImageView there would throw ClassCastException at the assignment in bind.
   */
  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeglect;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private ActivityNewFriendOperateBinding(@NonNull LinearLayout rootView,
      @NonNull STCircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull LinearLayout llBack,
      @NonNull TextView tvAgree, @NonNull TextView tvName, @NonNull TextView tvNeglect) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.tvAgree = tvAgree;
    this.tvName = tvName;
    this.tvNeglect = tvNeglect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is attached by
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityNewFriendOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_friend_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The first null leaves the labelled block with id still set to that
   * view's id. For example, if iv_avatar is present but iv_back is absent, the message names
   * iv_back and the four later ids go unchecked.
   */
  @NonNull
  public static ActivityNewFriendOperateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_neglect;
      TextView tvNeglect = ViewBindings.findChildViewById(rootView, id);
      if (tvNeglect == null) {
        break missingId;
      }

      // The root itself is cast here. A layout whose top element is not a LinearLayout fails with
      // ClassCastException, even when every child was found.
      return new ActivityNewFriendOperateBinding((LinearLayout) rootView, ivAvatar, ivBack, llBack,
          tvAgree, tvName, tvNeglect);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
