/*
 * Binds the views of the activity_square_image_browsing layout into final, typed fields. Both
 * inflate overloads end in bind, which checks each required child in a fixed order and then builds
 * the instance through the private constructor. A missing child ends binding with a
 * NullPointerException that names its id. The root must be a LinearLayout, and it is both what
 * getRoot returns and the contentView field. No nested binding is built here; every field is a
 * view looked up directly in this one tree.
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

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

/**
 * Fields are set once by bind and are final, so working with a different view tree means calling
 * bind or inflate again.
 */
public final class ActivitySquareImageBrowsingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final STCircleImageView ivHead;

  @NonNull
  public final ImageView ivIsShowInput;

  @NonNull
  public final ImageView ivPraiseStatus;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llFaction;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPraiseInput;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final ViewPager2 vp;

  private ActivitySquareImageBrowsingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout contentView,
      @NonNull STCircleImageView ivHead, @NonNull ImageView ivIsShowInput,
      @NonNull ImageView ivPraiseStatus, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDown,
      @NonNull LinearLayout llFaction, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llPraiseInput, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCount, @NonNull TextView tvInput, @NonNull TextView tvName,
      @NonNull TextView tvPraiseCount, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contentView = contentView;
    this.ivHead = ivHead;
    this.ivIsShowInput = ivIsShowInput;
    this.ivPraiseStatus = ivPraiseStatus;
    this.llBack = llBack;
    this.llComment = llComment;
    this.llDown = llDown;
    this.llFaction = llFaction;
    this.llInput = llInput;
    this.llPraiseInput = llPraiseInput;
    this.tvCommentCount = tvCommentCount;
    this.tvCount = tvCount;
    this.tvInput = tvInput;
    this.tvName = tvName;
    this.tvPraiseCount = tvPraiseCount;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquareImageBrowsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareImageBrowsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot stays false so the
    // inflater returns the root itself; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_square_image_browsing, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareImageBrowsingBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the error path after the block can name whichever lookup failed.
    int id;
    // Any null lookup breaks out to the error path after this block; the constructor call inside
    // runs only when every required view was found.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The cast comes after cl_title is found, so a missing cl_title is reported before a root
      // that is not a LinearLayout would raise a ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;
      id = R.id.iv_head;
      STCircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_is_show_input;
      ImageView ivIsShowInput = ViewBindings.findChildViewById(rootView, id);
      if (ivIsShowInput == null) {
        break missingId;
      }

      id = R.id.iv_praise_status;
      ImageView ivPraiseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseStatus == null) {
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

      id = R.id.ll_down;
      LinearLayout llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_faction;
      LinearLayout llFaction = ViewBindings.findChildViewById(rootView, id);
      if (llFaction == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_praise_input;
      LinearLayout llPraiseInput = ViewBindings.findChildViewById(rootView, id);
      if (llPraiseInput == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.vp;
      // The view's type comes from the declared variable, so a view of another class under this id
      // fails with a ClassCastException rather than the missing-id error.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivitySquareImageBrowsingBinding((LinearLayout) rootView, clTitle, contentView,
          ivHead, ivIsShowInput, ivPraiseStatus, llBack, llComment, llDown, llFaction, llInput,
          llPraiseInput, tvCommentCount, tvCount, tvInput, tvName, tvPraiseCount, vp);
    }
    // Converts the failed numeric id into its resource name for the message; a missing tv_count,
    // for example, produces a message ending in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
