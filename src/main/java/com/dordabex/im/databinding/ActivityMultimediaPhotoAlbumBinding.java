/*
 * Binds the R.layout.activity_multimedia_photo_album hierarchy to typed final fields for its title
 * area, tab rows, four RecyclerView lists, text labels and plain View children. Control runs from
 * either inflate overload into bind. bind searches for each child by id in a fixed order, breaks
 * out on the first null, and otherwise calls the private constructor with everything it found.
 * Unlike the LinearLayout roots in the other bindings here, this root is cast only at construction
 * time. An unsuitable root can therefore pass every lookup and still fail at the end. The binding
 * sets nothing on the views it holds.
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

import com.dordabex.im.R;

public final class ActivityMultimediaPhotoAlbumBinding implements ViewBinding {
  /**
   * No field aliases this root, so callers reach it only through getRoot. bind casts it to
   * LinearLayout only when building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested under the LinearLayout root. A view of another class under cl_title
   * throws ClassCastException at the assignment in bind, not the missing-id exception.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up only after cl_title and iv_back have been found. If either of those is missing, this
   * view is never searched.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * The four RecyclerView fields are bound independently. The binding attaches no adapter or
   * layout manager, so callers must set these before a list can show items.
   */
  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAll;

  /**
   * A TextView like the other labels. Its lookup follows rv_video and tv_all in bind, so a failure
   * earlier in the chain hides whether tv_limit_tips is present.
   */
  @NonNull
  public final TextView tvLimitTips;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvVideo;

  /**
   * Typed as plain View, so the lookup accepts whatever view class sits under v_all; the same
   * holds for vPicture and vVideo.
   */
  @NonNull
  public final View vAll;

  @NonNull
  public final View vPicture;

  @NonNull
  public final View vVideo;

  private ActivityMultimediaPhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llBack, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTitle, @NonNull LinearLayout llVideo,
      @NonNull RecyclerView rvAll, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvSelected,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAll, @NonNull TextView tvLimitTips,
      @NonNull TextView tvNext, @NonNull TextView tvPicture, @NonNull TextView tvVideo,
      @NonNull View vAll, @NonNull View vPicture, @NonNull View vVideo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.llAll = llAll;
    this.llBack = llBack;
    this.llPicture = llPicture;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.llVideo = llVideo;
    this.rvAll = rvAll;
    this.rvImg = rvImg;
    this.rvSelected = rvSelected;
    this.rvVideo = rvVideo;
    this.tvAll = tvAll;
    this.tvLimitTips = tvLimitTips;
    this.tvNext = tvNext;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
    this.vAll = vAll;
    this.vPicture = vPicture;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultimediaPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root keeps whatever layout params inflation alone
    // gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultimediaPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below is the single place
    // attaching happens, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_multimedia_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultimediaPhotoAlbumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // No cast happens before the lookups. If rootView is not a ViewGroup, findChildViewById finds
    // nothing, so the first lookup fails and the message names cl_title. If rootView is a
    // ViewGroup other than LinearLayout, all lookups can pass and the cast at construction then
    // throws ClassCastException instead.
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

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_limit_tips;
      TextView tvLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitTips == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_all;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.v_picture;
      View vPicture = ViewBindings.findChildViewById(rootView, id);
      if (vPicture == null) {
        break missingId;
      }

      id = R.id.v_video;
      View vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // Runs only when none of the lookups above broke out, so every argument passed here is
      // non-null.
      return new ActivityMultimediaPhotoAlbumBinding((LinearLayout) rootView, clTitle, ivBack,
          ivStatus, llAll, llBack, llPicture, llTab, llTitle, llVideo, rvAll, rvImg, rvSelected,
          rvVideo, tvAll, tvLimitTips, tvNext, tvPicture, tvVideo, vAll, vPicture, vVideo);
    }
    // id still holds the value from the step that broke out. For example, if only tv_next is
    // absent, the message names the tv_next entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
