/*
 * Builds one home feed card from its layout resource and finds its head image and six text views
 * (name, age, tvPostion, profession, height and the add button) once, keeping them in final
 * fields. inflate inflates the card against the optional parent, attaches it by hand only when
 * asked, and hands the card to bind. bind looks the seven IDs up in a fixed order, returns a
 * binding only when all of them are found, and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

/**
 * Holds the views of item_home_data (a profile card of the home feed).
 */
public final class ItemHomeDataBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvPostion;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvAdd;

  /**
   * Called only from bind after all seven lookups succeeded. The argument order must follow the
   * field order, because most of the arguments share the TextView type and a swap would still
   * compile.
   */
  private ItemHomeDataBinding(@NonNull View rootView,
      @NonNull ImageView ivHead,
      @NonNull TextView tvName,
      @NonNull TextView tvAge,
      @NonNull TextView tvPostion,
      @NonNull TextView tvProfession,
      @NonNull TextView tvHeight,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvPostion = tvPostion;
    this.tvProfession = tvProfession;
    this.tvHeight = tvHeight;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation would make inflate return the parent, and bind would then search
    // the wrong view. Inflating with attachment off keeps the card's own root.
    View root = inflater.inflate(R.layout.item_home_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDataBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Every lookup searches below rootView, so none of these IDs may belong to the card's root
    // view.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_postion;
      TextView tvPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvPostion == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Here all seven views are known to be non-null, which is what the @NonNull fields promise.
      return new ItemHomeDataBinding(rootView, ivHead, tvName, tvAge, tvPostion, tvProfession, tvHeight, tvAdd);
    }
    // For example, a card layout without tv_height passes the first five checks and breaks at the
    // sixth, so the message names tv_height.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
