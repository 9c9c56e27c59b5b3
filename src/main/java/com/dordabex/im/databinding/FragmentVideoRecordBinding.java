/*
 * Binds the fragment_video_record layout, rooted at a ConstraintLayout, to a FrameLayout, two
 * ImageViews, a LinearLayout and a TextView found by id, and also exposes the root as contentView.
 * Either an inflate overload inflates the layout and passes the root to bind, or a caller binds an
 * existing root. bind casts the root, resolves the five ids in order and returns a binding only
 * when all are present; otherwise it throws NullPointerException naming the first id not found.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

/**
 * Views are held in final fields; getRoot and contentView refer to the one root ConstraintLayout.
 */
public final class FragmentVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCameraSwitching;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvTime;

  private FragmentVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivCameraSwitching, @NonNull ImageView ivStart,
      @NonNull LinearLayout llClose, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flContent = flContent;
    this.ivCameraSwitching = ivCameraSwitching;
    this.ivStart = ivStart;
    this.llClose = llClose;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run fl_content, iv_camera_switching, iv_start, ll_close, tv_time. If only tv_time is
   * missing, the first four are found and the message names tv_time.
   */
  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is searched.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_camera_switching;
      ImageView ivCameraSwitching = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitching == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentVideoRecordBinding((ConstraintLayout) rootView, contentView, flContent,
          ivCameraSwitching, ivStart, llClose, tvTime);
    }
    // id still holds the lookup that failed when control reaches here, so the name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
