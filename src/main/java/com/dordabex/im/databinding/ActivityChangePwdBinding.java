/*
 * Wraps the change-password layout so its views can be used through typed fields. inflate builds
 * R.layout.activity_change_pwd and passes the root to bind. bind finds each required child by id
 * and hands them to the private constructor, so every instance holds all of its views. The first
 * view it cannot find causes a NullPointerException that names that view's id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.CommonEditText;
import com.dordabex.im.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CommonEditText cetAuthCode;

  @NonNull
  public final CommonEditText etNewPwd;

  @NonNull
  public final TextView getAuthCode;

  /**
   * Not looked up by id: bind stores the root view itself here, so main and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvPhoneInfo;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull CommonEditText cetAuthCode, @NonNull CommonEditText etNewPwd,
      @NonNull TextView getAuthCode, @NonNull LinearLayout main, @NonNull TextView tvPhoneInfo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cetAuthCode = cetAuthCode;
    this.etNewPwd = etNewPwd;
    this.getAuthCode = getAuthCode;
    this.main = main;
    this.tvPhoneInfo = tvPhoneInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so the root can take layout params suited to it. Attaching is
   * done by addView below, so passing attachToParent as true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so on a break id names the first view that was not
    // found. For example, if btnConfirm is found but cetAuthCode is not, the message reports
    // cetAuthCode and the later views are never searched.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cetAuthCode;
      CommonEditText cetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (cetAuthCode == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      CommonEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.getAuthCode;
      TextView getAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. This cast runs only
      // after the four lookups above succeed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvPhoneInfo;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((LinearLayout) rootView, btnConfirm, cetAuthCode,
          etNewPwd, getAuthCode, main, tvPhoneInfo);
    }
    // getResourceName returns the "package:type/entry" form, so the message ends with something
    // like "id/tvPhoneInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
