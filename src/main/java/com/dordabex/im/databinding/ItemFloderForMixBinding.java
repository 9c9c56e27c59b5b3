/*
 * Binds the views of the item_floder_for_mix layout to typed fields. The layout uses the same ids
 * and view types as item_floder. Either inflate overload inflates the layout and passes the root
 * to bind, which looks up each child by id and builds the instance only when all of them exist.
 * The root ConstraintLayout is reachable both through getRoot and through the content field.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ItemFloderForMixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemFloderForMixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull CardView cvImg, @NonNull ImageView ivImg,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.cvImg = cvImg;
    this.ivImg = ivImg;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloderForMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloderForMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters and attaching is never done by the inflater. The
    // separate addView step therefore requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_floder_for_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloderForMixBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cv_img, iv_img, tv_count, tv_name, v_line. The first null breaks
    // out of the block with id left at that view's id. For example, a layout lacking tv_count and
    // v_line reports only tv_count.
    missingId: {
      // Aliases the root as content, so both refer to the same view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemFloderForMixBinding((ConstraintLayout) rootView, content, cvImg, ivImg,
          tvCount, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
