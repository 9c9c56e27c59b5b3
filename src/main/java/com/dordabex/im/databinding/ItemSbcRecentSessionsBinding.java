/*
 * Binds the item_sbc_recent_sessions layout, whose RelativeLayout root holds a circular avatar, a
 * LinearLayout, an ImageView, a TextView and a View. The fields and lookup order match
 * ItemSbcFriendBinding, but the tree comes from a different layout resource, so the two bindings
 * are not interchangeable. Either inflate overload ends in bind. bind builds the binding only
 * after every ID lookup succeeds, and otherwise throws a NullPointerException naming the failing
 * ID.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSbcRecentSessionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained in bind by casting rather than by ID lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView rcCheckbox;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  private ItemSbcRecentSessionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llContent, @NonNull ImageView rcCheckbox, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.rcCheckbox = rcCheckbox;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbcRecentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbcRecentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call guarded by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_sbc_recent_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbcRecentSessionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast first so content exists for the constructor; a root of another type throws
      // ClassCastException here.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Each lookup is typed by the variable it is assigned to. A view with this ID that is not an
      // ImageView causes a ClassCastException rather than the missing-view error.
      id = R.id.rc_checkbox;
      ImageView rcCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rcCheckbox == null) {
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

      return new ItemSbcRecentSessionsBinding((RelativeLayout) rootView, content, ivAvatar,
          llContent, rcCheckbox, tvName, vLine);
    }
    // The message uses the full resource name of id; for a missing v_line it names that ID after
    // the four earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
