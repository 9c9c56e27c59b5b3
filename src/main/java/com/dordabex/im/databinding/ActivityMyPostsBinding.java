/*
 * Binds the activity_my_posts layout to typed fields. inflate builds the view tree from the layout
 * resource, and both overloads end in bind. bind looks up each required child by id and passes the
 * views to the private constructor, which stores them. A binding therefore only exists once all
 * eighteen child views have been found and the root has been cast to LinearLayout. The fields are
 * final and set once, so a binding stays tied to the one tree it was built from, and holding it
 * keeps that whole tree reachable.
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

public final class ActivityMyPostsBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and reached only through getRoot. Its static type means
   * the layout's top element must be a LinearLayout, or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * The fields from llAll to vWait come in four matching sets, one for each suffix: All, Pass,
   * Reject and Wait. Each set holds one LinearLayout, one TextView and one View.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPass;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vPass;

  @NonNull
  public final View vReject;

  @NonNull
  public final View vWait;

  @NonNull
  public final ViewPager2 vg;

  /**
   * Private, so instances only come from bind, which checks every argument against null before any
   * field is assigned.
   */
  private ActivityMyPostsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAll, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llPass, @NonNull LinearLayout llReject, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llWait, @NonNull TextView tvAll, @NonNull TextView tvPass,
      @NonNull TextView tvReject, @NonNull TextView tvTitle, @NonNull TextView tvWait,
      @NonNull View vAll, @NonNull View vPass, @NonNull View vReject, @NonNull View vWait,
      @NonNull ViewPager2 vg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llAll = llAll;
    this.llBack = llBack;
    this.llPass = llPass;
    this.llReject = llReject;
    this.llTab = llTab;
    this.llWait = llWait;
    this.tvAll = tvAll;
    this.tvPass = tvPass;
    this.tvReject = tvReject;
    this.tvTitle = tvTitle;
    this.tvWait = tvWait;
    this.vAll = vAll;
    this.vPass = vPass;
    this.vReject = vReject;
    this.vWait = vWait;
    this.vg = vg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root on every call, the same object the layout was inflated into.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root here; passing false keeps the
    // inflater from attaching it, so attaching can be left to the optional addView below.
    View root = inflater.inflate(R.layout.activity_my_posts, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Finds each child in a fixed order and stops at the first one that is absent. For example, if
   * cl_title is found but iv_back is not, id still holds R.id.iv_back when the block is left, so
   * the message ends with id/iv_back. Later ids are not checked, so only the first missing view is
   * reported.
   */
  @NonNull
  public static ActivityMyPostsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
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

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_pass;
      LinearLayout llPass = ViewBindings.findChildViewById(rootView, id);
      if (llPass == null) {
        break missingId;
      }

      id = R.id.ll_reject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.v_all;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.v_pass;
      View vPass = ViewBindings.findChildViewById(rootView, id);
      if (vPass == null) {
        break missingId;
      }

      id = R.id.v_reject;
      View vReject = ViewBindings.findChildViewById(rootView, id);
      if (vReject == null) {
        break missingId;
      }

      id = R.id.v_wait;
      View vWait = ViewBindings.findChildViewById(rootView, id);
      if (vWait == null) {
        break missingId;
      }

      id = R.id.vg;
      ViewPager2 vg = ViewBindings.findChildViewById(rootView, id);
      if (vg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. If the root is not a LinearLayout, the
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityMyPostsBinding((LinearLayout) rootView, clTitle, ivBack, llAll, llBack,
          llPass, llReject, llTab, llWait, tvAll, tvPass, tvReject, tvTitle, tvWait, vAll, vPass,
          vReject, vWait, vg);
    }
    // Only reached through a break, so id is always the id whose lookup failed. Its name is
    // resolved through rootView's own resources in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and bind declare nothing, and a layout without
    // a required id only fails at runtime, when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
