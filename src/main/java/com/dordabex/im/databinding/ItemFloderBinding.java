/*
 * Binds the views of the item_floder layout to typed fields. Both inflate overloads build the view
 * tree and then call bind, which finds every required child by id before the private constructor
 * stores them. As a result, an instance exists only when all five child views were found. The root
 * ConstraintLayout is exposed twice, through getRoot and through the content field.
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

public final class ItemFloderBinding implements ViewBinding {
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

  private ItemFloderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull CardView cvImg, @NonNull ImageView ivImg, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull View vLine) {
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
  public static ItemFloderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, so parent only supplies layout parameters. The
    // addView call below does the attaching, which means a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_floder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit: a failed lookup breaks out while id still holds
    // the id just tried. The error therefore names the first missing view in lookup order, e.g.
    // cv_img rather than iv_img when both are absent.
    missingId: {
      // The root itself is the content view, so content and rootView are one object. A root that
      // is not a ConstraintLayout throws ClassCastException before any lookup.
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

      return new ItemFloderBinding((ConstraintLayout) rootView, content, cvImg, ivImg, tvCount,
          tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
