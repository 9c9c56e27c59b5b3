/*
 * Binds the activity_modify_gender layout. It exposes a title bar, a back control, a confirm
 * TextView and three rows for female, male and undefine, each made of a LinearLayout container and
 * an ImageView icon. inflate creates the tree and passes its root to bind. bind finds ten children
 * by id in a fixed sequence and builds the holder only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. Because construction happens only through bind,
 * every public field is set once and is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityModifyGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final ImageView ivUndefine;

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

  /**
   * Private. Its only caller is bind, which passes the root as both rootView and contentView.
   */
  private ActivityModifyGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout contentView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
      @NonNull ImageView ivUndefine, @NonNull LinearLayout llBack, @NonNull TextView llComfirm,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull LinearLayout llUndefine) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivUndefine = ivUndefine;
    this.llBack = llBack;
    this.llComfirm = llComfirm;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llUndefine = llUndefine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached, and with a null parent the
    // inflater creates no LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means bind always gets the inflated root;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_modify_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyGenderBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block and skips the constructor, and id keeps the
    // failing id. The order matters only for reporting: if both iv_male and ll_male are absent,
    // iv_male is named because it is checked earlier.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This cast comes after the cl_title check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_undefine;
      ImageView ivUndefine = ViewBindings.findChildViewById(rootView, id);
      if (ivUndefine == null) {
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

      // Row containers are looked up after all the icons, so when a row is incomplete its icon id
      // is reported first.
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

      return new ActivityModifyGenderBinding((LinearLayout) rootView, clTitle, contentView, ivBack,
          ivFemale, ivMale, ivUndefine, llBack, llComfirm, llFemale, llMale, llUndefine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
