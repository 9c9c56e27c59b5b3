/*
 * Holds typed references to the views of the itemview_search_sort layout: a LinearLayout root with
 * a checkbox, a circular photo, an inner LinearLayout, two TextViews and a divider view. inflate
 * produces the view tree and passes it to bind, which checks six child IDs in order. It either
 * returns a binding whose fields are all non-null or throws naming the first missing ID.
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

/** A view binding for "res/layout/itemview_search_sort.xml". */
public final class ItemviewSearchSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so content and getRoot return the same LinearLayout.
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

  private ItemviewSearchSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull CheckBox itemCheckBox,
      @NonNull CircleImageView ivPhoto, @NonNull LinearLayout llBg, @NonNull TextView tvKey,
      @NonNull TextView tvName, @NonNull View vLine) {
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
  public static ItemviewSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemviewSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.itemview_search_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemviewSearchSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type throws ClassCastException
      // instead of the missing-ID exception.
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

      return new ItemviewSearchSortBinding((LinearLayout) rootView, content, itemCheckBox, ivPhoto,
          llBg, tvKey, tvName, vLine);
    }
    // Resolves the ID of the failed lookup to its resource name and reports it in a
    // NullPointerException. For example, the name is the v_line entry if the first five views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
