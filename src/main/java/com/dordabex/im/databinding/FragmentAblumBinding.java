/*
 * Binds the views of the fragment_ablum layout to typed final fields; an instance comes from
 * inflate or directly from bind on an already inflated tree. bind checks 21 child IDs in a fixed
 * order and also exposes the root itself as contentView, so a built instance holds 22 public
 * non-null view fields plus the private root. The first ID not found ends in a
 * NullPointerException naming it, and a root that is not a LinearLayout ends in a
 * ClassCastException.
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

public final class FragmentAblumBinding implements ViewBinding {
  /**
   * Private reference to the root, the same object as contentView; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not looked up by ID: bind fills it with the root itself, so contentView and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * ivBack and ivStatus are typed ImageView here; a view of another class at those IDs fails the
   * assignment in bind.
   */
  @NonNull
  public final ImageView ivBack;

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

  @NonNull
  public final TextView tvLimitTips;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vPicture;

  @NonNull
  public final View vVideo;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null; the parameter
   * order must match the argument list at the end of bind exactly.
   */
  private FragmentAblumBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull LinearLayout contentView, @NonNull ImageView ivBack, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llBack, @NonNull LinearLayout llPicture,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTitle, @NonNull LinearLayout llVideo,
      @NonNull RecyclerView rvAll, @NonNull RecyclerView rvImg, @NonNull RecyclerView rvSelected,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvAll, @NonNull TextView tvLimitTips,
      @NonNull TextView tvNext, @NonNull TextView tvPicture, @NonNull TextView tvVideo,
      @NonNull View vAll, @NonNull View vPicture, @NonNull View vVideo) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contentView = contentView;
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
  public static FragmentAblumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAblumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so at this step the parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_ablum, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces from bind after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAblumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block jumps past the return to the error path, with id still naming the
    // last lookup tried.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This cast runs after the cl_title check, so with cl_title missing the missing-ID error is
      // raised first; otherwise a root that is not a LinearLayout fails here, before any later
      // lookup.
      LinearLayout contentView = (LinearLayout) rootView;

      // The same pattern holds from here to the end: set id, look the view up, break on null.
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

      // Example: if tv_limit_tips is absent, the 14 earlier lookups succeed, id becomes
      // R.id.tv_limit_tips, and the break sends control to the throw, whose message ends in the
      // package:id/tv_limit_tips resource name.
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

      // rootView is cast again here for the private root field, giving the same object already
      // held in contentView.
      return new FragmentAblumBinding((LinearLayout) rootView, clTitle, contentView, ivBack,
          ivStatus, llAll, llBack, llPicture, llTab, llTitle, llVideo, rvAll, rvImg, rvSelected,
          rvVideo, tvAll, tvLimitTips, tvNext, tvPicture, tvVideo, vAll, vPicture, vVideo);
    }
    // getResourceName expands the integer ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause; only the first missing ID is reported, even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
