/*
 * Binds the search user item layout, a `RelativeLayout` root with seven required descendant views,
 * to typed public fields. `inflate` creates the tree and always passes it to `bind`. `bind` looks
 * up each view by ID in a fixed order and either returns a holder with all of them or throws
 * naming the first ID it could not find. The holder keeps nothing but these references, so each
 * instance refers to exactly one inflated tree.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSearchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiHeadView ivAvatar;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final TextView tvAddFrident;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances only come out of `bind` with every view already checked for null.
   */
  private LayoutSearchUserItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiHeadView ivAvatar, @NonNull CircleImageView ivPhoto,
      @NonNull LinearLayout llContactInfo, @NonNull TextView tvAddFrident,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.llContactInfo = llContactInfo;
    this.tvAddFrident = tvAddFrident;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed only so the inflater can produce matching layout params. Adding to
    // `parent` happens by hand, and it needs a non-null `parent` when `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchUserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block sends every failed lookup to one shared error path below. `id` is
    // reassigned just before each lookup, so at a break it holds exactly the ID that failed. For
    // example, if both `iv_avatar` and `tv_nickname` are absent, the search stops at `iv_avatar`
    // and only that name is reported.
    missingId: {
      id = R.id.iv_avatar;
      // `findChildViewById` searches the root's descendants, not the root itself. The generic
      // result is cast to the declared type, so a view with this ID but a different class throws
      // `ClassCastException` instead of breaking out.
      MultiHeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_contact_info;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_add_frident;
      TextView tvAddFrident = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFrident == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a `RelativeLayout`. Another root type throws
      // `ClassCastException` here, after all seven lookups have succeeded.
      return new LayoutSearchUserItemBinding((RelativeLayout) rootView, ivAvatar, ivPhoto,
          llContactInfo, tvAddFrident, tvContactName, tvContactPhone, tvNickname);
    }
    // Converts the numeric ID left in `id` into a `package:id/name` string so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
