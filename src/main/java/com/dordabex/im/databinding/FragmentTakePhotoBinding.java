/*
 * Binds the fragment_take_photo layout, rooted at a ConstraintLayout, to a RelativeLayout, three
 * ImageViews and a LinearLayout found by id, and exposes the root itself as contentView. The
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root first, then
 * looks up the five children in order and throws NullPointerException naming the first id it
 * cannot find. Every field is final, so a binding keeps the views it was built with.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

/**
 * contentView and getRoot return the same ConstraintLayout.
 */
public final class FragmentTakePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RelativeLayout flContent;

  @NonNull
  public final ImageView ivCameraSwitching;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTurnLights;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentTakePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RelativeLayout flContent,
      @NonNull ImageView ivCameraSwitching, @NonNull ImageView ivStart,
      @NonNull ImageView ivTurnLights, @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flContent = flContent;
    this.ivCameraSwitching = ivCameraSwitching;
    this.ivStart = ivStart;
    this.ivTurnLights = ivTurnLights;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true; a null
   * parent with attachToParent true fails in addView.
   */
  @NonNull
  public static FragmentTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is fl_content, iv_camera_switching, iv_start, iv_turn_lights, ll_close. For a
   * layout lacking iv_start, the first two are found and the message names iv_start.
   */
  @NonNull
  public static FragmentTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check runs.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      RelativeLayout flContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.iv_turn_lights;
      ImageView ivTurnLights = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnLights == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      return new FragmentTakePhotoBinding((ConstraintLayout) rootView, contentView, flContent,
          ivCameraSwitching, ivStart, ivTurnLights, llClose);
    }
    // getResourceName yields a name of the form package:id/name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
