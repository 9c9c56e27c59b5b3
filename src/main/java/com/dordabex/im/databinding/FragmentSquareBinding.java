/*
 * Binds the views of the fragment_square layout to typed fields, so callers can reach them without
 * repeated id lookups. A caller either uses an inflate overload, which inflates the layout and
 * hands its root to bind, or calls bind on a root it already has. bind finds fifteen child views
 * by id and also exposes the root itself as contentView. Every field is final and is set once by
 * the private constructor, which only bind calls. If any view is not found, bind throws
 * NullPointerException naming its id, so a returned binding never holds null.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.im.framework.weight.CorneredProgressBar;
import com.dordabex.im.R;

/**
 * Holds one reference per bound view; getRoot and contentView both point at the layout's root
 * ConstraintLayout.
 */
public final class FragmentSquareBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object as contentView, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Not looked up by id: bind fills it with the root itself, so changes made through it apply to
   * the whole layout.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivWritten;

  @NonNull
  public final LinearLayout llPublishProgress;

  @NonNull
  public final CorneredProgressBar pb;

  @NonNull
  public final RadioButton rbMe;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final View vStatus;

  @NonNull
  public final ViewPager2 vpIndex;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessage, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout contentView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivMessage, @NonNull ImageView ivProgress, @NonNull ImageView ivSearch,
      @NonNull ImageView ivWritten, @NonNull LinearLayout llPublishProgress,
      @NonNull CorneredProgressBar pb, @NonNull RadioButton rbMe, @NonNull RadioButton rbRecommend,
      @NonNull RadioGroup rgTitle, @NonNull TextView tvProgress, @NonNull View vStatus,
      @NonNull ViewPager2 vpIndex) {
    this.rootView = rootView;
    this.clMessage = clMessage;
    this.clTitle = clTitle;
    this.contentView = contentView;
    this.ivCamera = ivCamera;
    this.ivMessage = ivMessage;
    this.ivProgress = ivProgress;
    this.ivSearch = ivSearch;
    this.ivWritten = ivWritten;
    this.llPublishProgress = llPublishProgress;
    this.pb = pb;
    this.rbMe = rbMe;
    this.rbRecommend = rbRecommend;
    this.rgTitle = rgTitle;
    this.tvProgress = tvProgress;
    this.vStatus = vStatus;
    this.vpIndex = vpIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then adds the root to parent only when asked. parent must
   * be non-null when attachToParent is true, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching, so the inflater can build the root's layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view below rootView in a fixed order and stops at the first one that is absent.
   * For example, if iv_message is missing, cl_message, cl_title and iv_camera have already been
   * found, id holds R.id.iv_message, and the exception message names it.
   */
  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break out of this block lands on the throw below, with id still holding the lookup that
    // failed; a full pass returns from inside the block.
    missingId: {
      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // The cast runs after the first two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only if cl_message and cl_title were found; otherwise the missing-view
      // error comes first.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_written;
      ImageView ivWritten = ViewBindings.findChildViewById(rootView, id);
      if (ivWritten == null) {
        break missingId;
      }

      id = R.id.ll_publish_progress;
      LinearLayout llPublishProgress = ViewBindings.findChildViewById(rootView, id);
      if (llPublishProgress == null) {
        break missingId;
      }

      id = R.id.pb;
      CorneredProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rb_me;
      RadioButton rbMe = ViewBindings.findChildViewById(rootView, id);
      if (rbMe == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.rg_title;
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vp_index;
      ViewPager2 vpIndex = ViewBindings.findChildViewById(rootView, id);
      if (vpIndex == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new FragmentSquareBinding((ConstraintLayout) rootView, clMessage, clTitle, contentView,
          ivCamera, ivMessage, ivProgress, ivSearch, ivWritten, llPublishProgress, pb, rbMe,
          rbRecommend, rgTitle, tvProgress, vStatus, vpIndex);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name, for
    // example ending in id/iv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
