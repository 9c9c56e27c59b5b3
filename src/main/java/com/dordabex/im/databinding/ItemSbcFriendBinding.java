/*
 * Binds item_sbc_friend: a RelativeLayout root with a CircleImageView avatar, a LinearLayout, an
 * ImageView, a TextView and a View. inflate creates the tree, and bind resolves each child by ID
 * in field order, returning a binding only when all five are present. The content field is the
 * root cast to RelativeLayout. It needs no lookup and so can never be the view reported as
 * missing.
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

public final class ItemSbcFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to the same object as rootView; bind fills it by casting the root rather than by ID.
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

  private ItemSbcFriendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull ImageView rcCheckbox, @NonNull TextView tvName, @NonNull View vLine) {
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
  public static ItemSbcFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no layout params derived from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbcFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, not parent; addView below then
    // attaches it when asked.
    View root = inflater.inflate(R.layout.item_sbc_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbcFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taking content from the root first means a root that is not a RelativeLayout fails with
      // ClassCastException before any child is looked up.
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

      return new ItemSbcFriendBinding((RelativeLayout) rootView, content, ivAvatar, llContent,
          rcCheckbox, tvName, vLine);
    }
    // Reached only by a break. id holds the last ID tried, e.g. R.id.ll_content when the avatar
    // was found but ll_content was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
