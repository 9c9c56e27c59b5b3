/*
 * Binds the profile (me) screen layout to typed fields, with a NestedScrollView root around a
 * content LinearLayout and a column of row containers. inflate creates the root and calls bind,
 * which looks up twenty child ids one by one in a fixed order. Each found view goes into a final
 * field through the private constructor. The first id that cannot be found stops the whole bind
 * with a NullPointerException naming it, so a binding is either complete or not created.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

/**
 * Unlike the other screen bindings in this package, the root here is a NestedScrollView, not the
 * content LinearLayout.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment would hand back as its content.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A separate child of the scroll view, found by id in bind, so it is a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivChangeId;

  @NonNull
  public final STCircleImageView ivHead;

  /**
   * lineMyComment and linePost are plain View fields; only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View lineMyComment;

  @NonNull
  public final View linePost;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llChangeId;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMyComment;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llPracy;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTeenMode;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View vRed;

  /**
   * Takes views already null-checked by bind; being private, no caller can build a binding with a
   * missing reference.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout contentView,
      @NonNull ImageView ivChangeId, @NonNull STCircleImageView ivHead,
      @NonNull View lineMyComment, @NonNull View linePost, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llChangeId,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llMyComment, @NonNull LinearLayout llOnline,
      @NonNull LinearLayout llPost, @NonNull LinearLayout llPracy, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTeenMode, @NonNull LinearLayout llUpdate,
      @NonNull TextView tvAccount, @NonNull TextView tvUsername, @NonNull View vRed) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivChangeId = ivChangeId;
    this.ivHead = ivHead;
    this.lineMyComment = lineMyComment;
    this.linePost = linePost;
    this.llAbout = llAbout;
    this.llAgreement = llAgreement;
    this.llChangeId = llChangeId;
    this.llFeedback = llFeedback;
    this.llInfo = llInfo;
    this.llMyComment = llMyComment;
    this.llOnline = llOnline;
    this.llPost = llPost;
    this.llPracy = llPracy;
    this.llSetting = llSetting;
    this.llTeenMode = llTeenMode;
    this.llUpdate = llUpdate;
    this.tvAccount = tvAccount;
    this.tvUsername = tvUsername;
    this.vRed = vRed;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the NestedScrollView root instead of parent, and bind
    // casts that root below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks here, skipping the return and reaching the shared throw at the
    // end.
    missingId: {
      // id is updated before each lookup; after a break it identifies exactly the view that was
      // missing.
      id = R.id.content_view;
      // Unlike the LinearLayout-rooted bindings, the content view must be searched for, because
      // the root is the scroll view.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The lookups run in this order, so if both iv_change_id and v_red were absent, only
      // iv_change_id would be reported.
      id = R.id.iv_change_id;
      ImageView ivChangeId = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeId == null) {
        break missingId;
      }

      id = R.id.iv_head;
      STCircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line_my_comment;
      View lineMyComment = ViewBindings.findChildViewById(rootView, id);
      if (lineMyComment == null) {
        break missingId;
      }

      id = R.id.line_post;
      View linePost = ViewBindings.findChildViewById(rootView, id);
      if (linePost == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_change_id;
      LinearLayout llChangeId = ViewBindings.findChildViewById(rootView, id);
      if (llChangeId == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_my_comment;
      LinearLayout llMyComment = ViewBindings.findChildViewById(rootView, id);
      if (llMyComment == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_pracy;
      LinearLayout llPracy = ViewBindings.findChildViewById(rootView, id);
      if (llPracy == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_teen_mode;
      LinearLayout llTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (llTeenMode == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Last lookup; reaching past it means all twenty ids were found.
      id = R.id.v_red;
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout whose root has another type fails here with
      // a ClassCastException.
      return new FragmentMeBinding((NestedScrollView) rootView, contentView, ivChangeId, ivHead,
          lineMyComment, linePost, llAbout, llAgreement, llChangeId, llFeedback, llInfo,
          llMyComment, llOnline, llPost, llPracy, llSetting, llTeenMode, llUpdate, tvAccount,
          tvUsername, vRed);
    }
    // Converts the numeric id back to its resource name; for example, a missing ll_teen_mode
    // produces a message ending in ":id/ll_teen_mode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
