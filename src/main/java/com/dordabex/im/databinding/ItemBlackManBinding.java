/*
 * Builds the black list row from its layout resource and finds the content area, divider, avatar
 * and name views once. It keeps them as public final fields, so an adapter can fill a row without
 * searching again. Both inflate overloads end in bind. bind checks the views in a fixed order and
 * throws as soon as one ID is absent, so a layout edit that drops or renames an ID fails the first
 * time a row is bound, not later when a field is used.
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
 * Holds the views of item_black_man (a black list row).
 */
public final class ItemBlackManBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View content;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field of a built binding is
   * null.
   */
  private ItemBlackManBinding(@NonNull View rootView,
      @NonNull View content,
      @NonNull View vLine,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.vLine = vLine;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackManBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. With attaching on,
    // inflate would return the parent rather than the row, so attaching is done by hand after
    // inflating.
    View root = inflater.inflate(R.layout.item_black_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackManBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // A break skips the return below with id still set to the failed lookup, and views later in
    // the order are never looked up.
    missingId: {
      id = R.id.content;
      // content may be the root itself or a child of it.
      View content = rootView.getId() == id ? rootView : ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBlackManBinding(rootView, content, vLine, ivAvatar, tvName);
    }
    // getResourceName gives the package-qualified name, so a row without tv_name produces a
    // message ending in ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
