/*
 * Gives typed fields for the activity_black_list layout: a LinearLayout root with a
 * ConstraintLayout, an IndexBar, an ImageView, a LinearLayout, a PlaceView, a RecyclerView and a
 * TextView. Callers inflate the layout or bind an existing view; every path goes through bind,
 * which resolves the seven children in declaration order and throws NullPointerException naming
 * the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dv.indexlib.view.IndexBar;
import com.im.framework.placeholder.PlaceView;
import com.dordabex.im.R;

@SuppressWarnings("all")
public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final PlaceView placeholder;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives only views that bind has already found.
   */
  private ActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull IndexBar indexBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull PlaceView placeholder, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.indexBar = indexBar;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.placeholder = placeholder;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value as the inflated root for bind, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // If cl_title was found but indexBar is missing, the break leaves id at indexBar's id and
      // the message names it.
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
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

      id = R.id.placeholder;
      PlaceView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new ActivityBlackListBinding((LinearLayout) rootView, clTitle, indexBar, ivBack, llBack,
          placeholder, rv, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
