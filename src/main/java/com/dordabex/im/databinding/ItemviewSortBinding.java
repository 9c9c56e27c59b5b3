/*
 * Holds typed references to the views of the itemview_sort layout, which has the same child IDs
 * and types as ItemviewSearchSortBinding: a checkbox, a circular photo, an inner LinearLayout, two
 * TextViews and a divider under a LinearLayout root. Inflating routes through bind, which looks
 * the six children up by ID in a fixed order and throws with the name of the first missing one. A
 * returned binding therefore has every field set.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for "res/layout/itemview_sort.xml". */
public final class ItemviewSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view, so it and getRoot are one object.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemviewSortBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull CheckBox itemCheckBox, @NonNull CircleImageView ivPhoto,
      @NonNull LinearLayout llBg, @NonNull TextView tvKey, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.itemCheckBox = itemCheckBox;
    this.ivPhoto = ivPhoto;
    this.llBg = llBg;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can supply layout params. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.itemview_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewSortBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call. id is reassigned before
    // each lookup, so it names the view being searched for.
    missingId: {
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.item_checkBox;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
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

      return new ItemviewSortBinding((LinearLayout) rootView, content, itemCheckBox, ivPhoto,
          llBg, tvKey, tvName, vLine);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name. When tv_key is the
    // first absent view, the message reads Missing required view with ID: followed by that name
    // for tv_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
