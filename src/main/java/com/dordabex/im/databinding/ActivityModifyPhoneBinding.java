/*
 * Binds the activity_modify_phone layout. It exposes a title bar and back control, EditTexts for a
 * code and a phone number, TextViews for count, now phone, send code and confirm, and three
 * LinearLayouts named llFemale, llMale and llUndefine. inflate builds the view tree and hands its
 * root to bind. bind resolves twelve children by id in the same order as the fields are declared
 * and creates the holder only when every one was found. The root LinearLayout is kept both as
 * getRoot's result and as contentView, and a missing child produces a NullPointerException with
 * its resource name.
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

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView llComfirm;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llUndefine;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNowPhone;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private; each argument comes from a successful lookup in bind, so none is null.
   */
  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout contentView,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull TextView llComfirm, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llMale, @NonNull LinearLayout llUndefine, @NonNull TextView tvCount,
      @NonNull TextView tvNowPhone, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contentView = contentView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llComfirm = llComfirm;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llUndefine = llUndefine;
    this.tvCount = tvCount;
    this.tvNowPhone = tvNowPhone;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the inflater returns the layout's own root. When attachToParent is
    // true, the root is added afterwards with addView, which places it last among parent's
    // children.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup jumps past the return to the error path, leaving id set to
    // that lookup's id.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The root itself serves as contentView. Once cl_title has been found, a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      // et_code is looked up before et_phone, so if both are missing the message names et_code.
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

      id = R.id.ll_comfirm;
      TextView llComfirm = ViewBindings.findChildViewById(rootView, id);
      if (llComfirm == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_undefine;
      LinearLayout llUndefine = ViewBindings.findChildViewById(rootView, id);
      if (llUndefine == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_now_phone;
      TextView tvNowPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      return new ActivityModifyPhoneBinding((LinearLayout) rootView, clTitle, contentView, etCode,
          etPhone, ivBack, llBack, llComfirm, llFemale, llMale, llUndefine, tvCount, tvNowPhone,
          tvSendCode);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message. The
    // NullPointerException ends binding, and nothing is constructed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
