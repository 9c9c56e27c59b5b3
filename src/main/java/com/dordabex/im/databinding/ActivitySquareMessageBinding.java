/*
 * Binds the views of the activity_square_message layout, a title bar, a comment and praise tab row
 * and a ViewPager2, into final fields. inflate builds the tree and passes its root to bind. bind
 * checks each required id in order and constructs the instance only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent id. The root must be a
 * LinearLayout and is what getRoot returns; unlike the two other bindings, no contentView field
 * refers to it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.im.R;

/**
 * Every public field is filled by bind from a single inflated tree and never reassigned, since all
 * of them are final.
 */
public final class ActivitySquareMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final View vComment;

  @NonNull
  public final View vPraise;

  @NonNull
  public final ViewPager2 vg;

  /**
   * Reached only from bind after every argument has passed its null check, so all fields are
   * non-null.
   */
  private ActivitySquareMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llTab, @NonNull TextView tvComment, @NonNull TextView tvPraise,
      @NonNull View vComment, @NonNull View vPraise, @NonNull ViewPager2 vg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llComment = llComment;
    this.llPraise = llPraise;
    this.llTab = llTab;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.vComment = vComment;
    this.vPraise = vPraise;
    this.vg = vg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params, while false for
    // attachToRoot makes it return the root itself for binding.
    View root = inflater.inflate(R.layout.activity_square_message, parent, false);
    // A true attachToParent with a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareMessageBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error path can report exactly which view was
    // absent.
    int id;
    // A failed lookup breaks out of this labeled block to the error path; the return inside is
    // reached only after all lookups succeed.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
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

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.v_comment;
      View vComment = ViewBindings.findChildViewById(rootView, id);
      if (vComment == null) {
        break missingId;
      }

      id = R.id.v_praise;
      View vPraise = ViewBindings.findChildViewById(rootView, id);
      if (vPraise == null) {
        break missingId;
      }

      id = R.id.vg;
      ViewPager2 vg = ViewBindings.findChildViewById(rootView, id);
      if (vg == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with a ClassCastException.
      return new ActivitySquareMessageBinding((LinearLayout) rootView, clTitle, ivBack, llBack,
          llComment, llPraise, llTab, tvComment, tvPraise, vComment, vPraise, vg);
    }
    // getResourceName gives the full name of the failed id; a missing tv_praise, for example,
    // yields a message ending in id/tv_praise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
