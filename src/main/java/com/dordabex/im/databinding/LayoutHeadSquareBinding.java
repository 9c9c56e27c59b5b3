/*
 * Gives typed access to the layout_head_square layout, with its LinearLayout root and ten child
 * views: a CardView, a LinearLayout, a NineGridView, a FrameLayout and six TextViews. inflate
 * builds the tree from that resource and passes its root to bind. bind looks each child up by ID
 * in a fixed order and only then calls the private constructor. Any missing child stops bind with
 * a NullPointerException naming the first absent ID, so a returned binding always has every field
 * set.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.multiview.NineGridView;
import com.dordabex.im.R;

public final class LayoutHeadSquareBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; bind casts the passed view to LinearLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvRefuseDue;

  @NonNull
  public final TextView tvRefuseTips;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only once all ten lookups have succeeded.
   */
  private LayoutHeadSquareBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVideo,
      @NonNull LinearLayout llStatus, @NonNull NineGridView nineGridView,
      @NonNull FrameLayout playerContainer, @NonNull TextView tvPlayCount,
      @NonNull TextView tvPostContent, @NonNull TextView tvRefuseDue,
      @NonNull TextView tvRefuseTips, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.llStatus = llStatus;
    this.nineGridView = nineGridView;
    this.playerContainer = playerContainer;
    this.tvPlayCount = tvPlayCount;
    this.tvPostContent = tvPostContent;
    this.tvRefuseDue = tvRefuseDue;
    this.tvRefuseTips = tvRefuseTips;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's layout params. attachToRoot is
    // false because attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_head_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadSquareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break fires it holds the ID that was not found.
    int id;
    // Each break leaves the labeled block and skips the remaining lookups, so with several views
    // absent only the earliest in this order, starting at cardVideo, is reported.
    missingId: {
      id = R.id.cardVideo;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tv_refuse_due;
      TextView tvRefuseDue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseDue == null) {
        break missingId;
      }

      id = R.id.tv_refuse_tips;
      TextView tvRefuseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseTips == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutHeadSquareBinding((LinearLayout) rootView, cardVideo, llStatus, nineGridView,
          playerContainer, tvPlayCount, tvPostContent, tvRefuseDue, tvRefuseTips, tvStatus, tvTime);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
