/*
 * Holds typed references to the views of the layout_chat_record_item layout: a RelativeLayout root
 * holding a MultiHeadView, a circular photo, an inner LinearLayout and four TextViews, one of them
 * for unread. bind resolves all seven children by ID in field order and builds the binding only
 * when every lookup succeeds; otherwise it throws with the resource name of the first missing
 * view. The inflate overloads create the tree and defer to bind, so a returned instance never has
 * a null field.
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

/** A view binding for "res/layout/layout_chat_record_item.xml". */
public final class LayoutChatRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MultiHeadView found under iv_avatar. It is separate from the CircleImageView found under
   * iv_photo, and bind requires both.
   */
  @NonNull
  public final MultiHeadView ivAvatar;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayout llMainItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnRead;

  private LayoutChatRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiHeadView ivAvatar, @NonNull CircleImageView ivPhoto,
      @NonNull LinearLayout llMainItem, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.llMainItem = llMainItem;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false gives the root layout params from the
    // parent without adding it. The optional addView follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRecordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      MultiHeadView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CircleImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_main_item;
      LinearLayout llMainItem = ViewBindings.findChildViewById(rootView, id);
      if (llMainItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The last of the seven lookups; reaching the constructor means all earlier ones found their
      // views.
      id = R.id.tv_un_read;
      TextView tvUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      return new LayoutChatRecordItemBinding((RelativeLayout) rootView, ivAvatar, ivPhoto,
          llMainItem, tvContent, tvNickname, tvTime, tvUnRead);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable
    // name. For example, it is tv_un_read if only the unread view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
