/*
 * Builds the contact row from its layout resource and collects its content area, divider, avatar,
 * name and time views into final fields. Callers either inflate the row, optionally attaching it
 * to a parent, or bind a view that has already been inflated. Either way the result comes from
 * bind. bind checks the five IDs one after another and throws a NullPointerException naming the
 * first ID it cannot find, so a layout that lacks any of them never yields a half-filled binding.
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
 * Holds the views of item_contacts (a contact row).
 */
public final class ItemContactsBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTime;

  /**
   * Private so a binding can come only from bind, which passes every view after confirming that it
   * exists.
   */
  private ItemContactsBinding(@NonNull View rootView,
      @NonNull View content,
      @NonNull View vLine,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.vLine = vLine;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the row itself, which is what bind
    // needs. Adding it to the parent separately keeps that result when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // The order of the checks below decides which ID is reported when several are missing. For
    // example, a layout without both v_line and tv_time is reported as v_line.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemContactsBinding(rootView, content, vLine, ivAvatar, tvName, tvTime);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
