/*
 * Gives typed access to the forget-password layout: two EditText fields, two ImageViews, three
 * LinearLayout containers and three TextViews, plus the ConstraintLayout root. inflate builds
 * R.layout.activity_forget_password and passes the root to bind. bind resolves the ten children by
 * id in a fixed order and throws a NullPointerException naming the first one absent, so any
 * returned instance has all fields non-null. getRoot and contentView return the same view.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind sets it to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Parameter order must match the call at the end of bind; every argument is non-null by the time
   * that call runs.
   */
  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLogo, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llTitle, @NonNull TextView tvCount,
      @NonNull TextView tvNext, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.llBack = llBack;
    this.llDelete = llDelete;
    this.llTitle = llTitle;
    this.tvCount = tvCount;
    this.tvNext = tvNext;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root, not parent. When attachToParent
    // is true the view is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast can throw ClassCastException, which bypasses the missing-id message.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // id changes before each lookup so the failure path can report it. If et_code and et_phone
      // are found but iv_delete is not, the message names iv_delete.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Lookups stop at the first missing view, so a layout lacking both tv_next and tv_send_code
      // reports only tv_next.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, contentView, etCode,
          etPhone, ivDelete, ivLogo, llBack, llDelete, llTitle, tvCount, tvNext, tvSendCode);
    }
    // Builds the error from the resource name of the id left in place at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
