/*
 * Binds the activity_reset_new_password layout to typed fields for its root and eleven required
 * child views. Callers get an instance from either inflate overload, both of which delegate to
 * bind, or from bind on a view they already hold. bind resolves the IDs one by one in a fixed
 * order and returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.im.llm.databinding;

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

import com.im.llm.R;

public final class ActivityResetNewPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same ConstraintLayout also appears publicly as contentView.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Argument order must match the call in bind; several neighbours share a type, so a swap would
   * compile without error.
   */
  private ActivityResetNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText etConfirmPw, @NonNull EditText etNewPw,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPwConfirm, @NonNull ImageView ivPwNew,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llPwConfirm, @NonNull LinearLayout llPwNew,
      @NonNull LinearLayout llTitle, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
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
    // Delegates with a null parent and no attach, leaving the caller to place the root in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from returning parent instead of the layout root;
    // attaching, when asked for, is done by hand next.
    View root = inflater.inflate(R.layout.activity_reset_new_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetNewPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    // Updated before each lookup so the error after the block reports the ID that failed.
    int id;
    // Leaving this block by break means a lookup returned null; only the path that finds all
    // eleven views reaches the return.
    missingId: {
      id = R.id.et_confirm_pw;
      // The generic result is assigned to EditText, so a view of another type at this ID throws
      // ClassCastException, not the missing-ID error.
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

      // contentView came from the same cast of rootView, so both fields hold one object; a root of
      // another type would already have failed at the first cast.
      return new ActivityResetNewPasswordBinding((ConstraintLayout) rootView, contentView,
          etConfirmPw, etNewPw, ivLogo, ivPwConfirm, ivPwNew, llBack, llPwConfirm, llPwNew, llTitle,
          tvConfirm, tvTitle);
    }
    // For example, if the first four views exist but iv_pw_new does not, id is R.id.iv_pw_new and
    // getResourceName yields a package:id/iv_pw_new string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
