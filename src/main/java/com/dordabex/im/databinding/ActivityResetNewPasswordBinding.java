/*
 * Gives typed access to the views of the reset-new-password layout. inflate creates the
 * ConstraintLayout tree, or bind takes an existing one. bind resolves eleven children by id and
 * takes the root itself without a lookup. The root is then stored twice, as the private rootView
 * behind getRoot and as the public contentView. The holder is immutable, and binding fails as a
 * whole with a NullPointerException on the first absent id.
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

public final class ActivityResetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup, so it can never
   * be reported missing.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText etConfirmPw;

  @NonNull
  public final EditText etNewPw;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPwConfirm;

  @NonNull
  public final ImageView ivPwNew;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPwConfirm;

  @NonNull
  public final LinearLayout llPwNew;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private ActivityResetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText etConfirmPw,
      @NonNull EditText etNewPw, @NonNull ImageView ivLogo, @NonNull ImageView ivPwConfirm,
      @NonNull ImageView ivPwNew, @NonNull LinearLayout llBack, @NonNull LinearLayout llPwConfirm,
      @NonNull LinearLayout llPwNew, @NonNull LinearLayout llTitle, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    // Assigns without checks; the non-null guarantee comes from bind, the only caller of this
    // private constructor.
    this.rootView = rootView;
    this.contentView = contentView;
    this.etConfirmPw = etConfirmPw;
    this.etNewPw = etNewPw;
    this.ivLogo = ivLogo;
    this.ivPwConfirm = ivPwConfirm;
    this.ivPwNew = ivPwNew;
    this.llBack = llBack;
    this.llPwConfirm = llPwConfirm;
    this.llPwNew = llPwNew;
    this.llTitle = llTitle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens below when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast, so it needs no null check and no id. Every break below comes
      // after an id assignment, so the error path always has a real id to name. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // The two password fields are looked up confirm-first, so a layout missing both reports
      // et_confirm_pw.
      id = R.id.et_confirm_pw;
      EditText etConfirmPw = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_new_pw;
      EditText etNewPw = ViewBindings.findChildViewById(rootView, id);
      if (etNewPw == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pw_confirm;
      ImageView ivPwConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPwConfirm == null) {
        break missingId;
      }

      id = R.id.iv_pw_new;
      ImageView ivPwNew = ViewBindings.findChildViewById(rootView, id);
      if (ivPwNew == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_pw_confirm;
      LinearLayout llPwConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llPwConfirm == null) {
        break missingId;
      }

      id = R.id.ll_pw_new;
      LinearLayout llPwNew = ViewBindings.findChildViewById(rootView, id);
      if (llPwNew == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast is on the same object as the one above, so it cannot fail once that one
      // has succeeded.
      return new ActivityResetNewPasswordBinding((ConstraintLayout) rootView, contentView,
          etConfirmPw, etNewPw, ivLogo, ivPwConfirm, ivPwNew, llBack, llPwConfirm, llPwNew, llTitle,
          tvConfirm, tvTitle);
    }
    // getResourceName maps the id to a readable name such as package:id/tv_title for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
