/*
 * Binds the join-group layout. inflate builds it and passes the root to bind, which finds the
 * title container, avatar, back views, join text and name text by id. bind returns a binding only
 * when all six are present and otherwise throws naming the first missing id, so every public field
 * is non-null.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityJoinGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * CircleImageView extends ImageView, and it is stored with its own type so its extra setters are
   * reachable without a cast.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  private ActivityJoinGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBack, @NonNull TextView tvJoin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but not for attaching; when attachToParent is true, addView
    // below does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // cl_title is checked first, so a root that is not a ViewGroup, or has no children, fails
      // here and the message names cl_title.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Builds the binding only after all six lookups passed; rootView must be a LinearLayout for
      // the cast.
      return new ActivityJoinGroupBinding((LinearLayout) rootView, clTitle, ivAvatar, ivBack,
          llBack, tvJoin, tvName);
    }
    // Converts the id of the failed lookup into its resource name for the exception text; for
    // example, if cl_title and iv_avatar were found but iv_back was not, the message names
    // iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
