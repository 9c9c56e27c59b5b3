/*
 * Turns the R.layout.activity_multimedia_multifunction hierarchy into an object holding typed
 * references to its LinearLayout, TextView, plain View and ViewPager2 children. Both inflate
 * overloads lead to bind, which resolves every child by id in the order written. The instance is
 * built only once all lookups return non-null, so its @NonNull fields hold for any instance a
 * caller sees. The root LinearLayout is reachable through both getRoot and contentView.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.im.R;

public final class ActivityMultimediaMultifunctionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is declared as LinearLayout, bind requires the root view to be
   * one and fails with ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView. It is the root cast a second time, since the child search never returns the
   * root view itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout llAblum;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvAblum;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVideo;

  /**
   * Declared as plain View, so any view class found under v_ablum passes the lookup without a cast
   * failure; the same holds for vPhoto and vVideo.
   */
  @NonNull
  public final View vAblum;

  @NonNull
  public final View vPhoto;

  @NonNull
  public final View vVideo;

  /**
   * The type is checked only when findChildViewById's result is assigned. If the view under
   * R.id.vp is another class, bind throws ClassCastException instead of taking the missing-id
   * path.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ActivityMultimediaMultifunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout llAblum,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llTab, @NonNull LinearLayout llVideo,
      @NonNull TextView tvAblum, @NonNull TextView tvPhoto, @NonNull TextView tvVideo,
      @NonNull View vAblum, @NonNull View vPhoto, @NonNull View vVideo, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llAblum = llAblum;
    this.llPhoto = llPhoto;
    this.llTab = llTab;
    this.llVideo = llVideo;
    this.tvAblum = tvAblum;
    this.tvPhoto = tvPhoto;
    this.tvVideo = tvVideo;
    this.vAblum = vAblum;
    this.vPhoto = vPhoto;
    this.vVideo = vVideo;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultimediaMultifunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultimediaMultifunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens only through the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multimedia_multifunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultimediaMultifunctionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups stop at the first null. For example, if ll_tab and vp are both missing, the
    // exception names only ll_tab, and vp is never searched.
    missingId: {
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.ll_ablum;
      LinearLayout llAblum = ViewBindings.findChildViewById(rootView, id);
      if (llAblum == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_ablum;
      TextView tvAblum = ViewBindings.findChildViewById(rootView, id);
      if (tvAblum == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_ablum;
      View vAblum = ViewBindings.findChildViewById(rootView, id);
      if (vAblum == null) {
        break missingId;
      }

      id = R.id.v_photo;
      View vPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPhoto == null) {
        break missingId;
      }

      id = R.id.v_video;
      View vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMultimediaMultifunctionBinding((LinearLayout) rootView, contentView,
          llAblum, llPhoto, llTab, llVideo, tvAblum, tvPhoto, tvVideo, vAblum, vPhoto, vVideo, vp);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
