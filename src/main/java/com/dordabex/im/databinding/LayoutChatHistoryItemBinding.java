/*
 * Holds typed references to the views of the layout_chat_history_item layout: a RelativeLayout
 * root with a circular photo, an inner LinearLayout and three TextViews for content, nickname and
 * time. Inflation passes the new tree to bind, which finds the five children by ID. If any is
 * absent, bind throws with the name of the first missing one, and no field refers to the root
 * itself.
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

import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for "res/layout/layout_chat_history_item.xml". */
public final class LayoutChatHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private LayoutChatHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivPhoto, @NonNull LinearLayout llMainItem,
      @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llMainItem = llMainItem;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params for the root here. The root is attached
    // afterwards only when requested, and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and each sets id first so the break below leaves the failing ID
    // for the error message.
    missingId: {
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

      // The root is cast only here, after all five lookups succeed. A root of another type
      // therefore surfaces as ClassCastException only when its children are all present.
      return new LayoutChatHistoryItemBinding((RelativeLayout) rootView, ivPhoto, llMainItem,
          tvContent, tvNickname, tvTime);
    }
    // Thrown as a NullPointerException carrying the missing view's resource name, for example the
    // tv_time entry when only the time view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
