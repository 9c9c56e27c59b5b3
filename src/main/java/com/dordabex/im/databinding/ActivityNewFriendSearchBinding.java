/*
 * Binds the activity_new_friend_search layout to typed fields. These are an EditText, an
 * ImageView, a PlaceholderView, a SmartRefreshLayout, a RecyclerView and several LinearLayout and
 * TextView children, plus the root exposed a second time as contentView. inflate builds the tree
 * and always ends in bind. bind takes contentView straight from the root and finds the ten other
 * children by id. Only then does it call the private constructor, so a binding never holds a null
 * view.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind casts the root rather than searching for it, so contentView
   * and getRoot() always return one view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShowId;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSerchId;

  private ActivityNewFriendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llShowId, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvFriend,
      @NonNull TextView tvCancle, @NonNull TextView tvSerchId) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.llShowId = llShowId;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvFriend = rvFriend;
    this.tvCancle = tvCancle;
    this.tvSerchId = tvSerchId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container until
    // something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is left to the addView below so
    // that it can be skipped.
    View root = inflater.inflate(R.layout.activity_new_friend_search, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed and stop at the first absent id. For example, if et_search and
   * iv_delete are found but ll_delete is not, id is R.id.ll_delete when the block is left. The
   * message then names ll_delete, and the seven later ids go unchecked.
   */
  @NonNull
  public static ActivityNewFriendSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // Taken from the root by a cast, not a lookup, so it can never be the missing id. A root
      // that is not a LinearLayout throws ClassCastException here, before any child is searched.
      LinearLayout contentView = (LinearLayout) rootView;
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_show_id;
      LinearLayout llShowId = ViewBindings.findChildViewById(rootView, id);
      if (llShowId == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_serch_id;
      TextView tvSerchId = ViewBindings.findChildViewById(rootView, id);
      if (tvSerchId == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object as contentView.
      return new ActivityNewFriendSearchBinding((LinearLayout) rootView, contentView, etSearch,
          ivDelete, llDelete, llSearch, llShowId, placeholder, refreshLayout, rvFriend, tvCancle,
          tvSerchId);
    }
    // Only reached through a break, so id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
