/*
 * Gathers the views of the friend-and-group search layout. These are a search EditText with the
 * ll_search and ll_delete containers and an ImageView, three result sections that each pair a
 * LinearLayout, a RecyclerView and a TextView, a PlaceholderView, and tvCancle. inflate builds
 * R.layout.activity_friend_and_group_search and hands the root to bind. bind resolves fifteen
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 * Only fully resolved instances are constructed, and all fields are final.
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

public final class ActivityFriendAndGroupSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root: bind casts rootView rather than searching for an id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  /**
   * llChatRecord, rvChatRecord and tvMoreChatRecord make up one section; the friend and group
   * fields follow the same three-view pattern.
   */
  @NonNull
  public final LinearLayout llChatRecord;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvMoreChatRecord;

  @NonNull
  public final TextView tvMoreFriend;

  @NonNull
  public final TextView tvMoreGroup;

  /**
   * Seventeen parameters with the root first; the order must match the single call at the end of
   * bind.
   */
  private ActivityFriendAndGroupSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llChatRecord, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llGroup, @NonNull LinearLayout llSearch,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView rvChatRecord,
      @NonNull RecyclerView rvFriend, @NonNull RecyclerView rvGroup, @NonNull TextView tvCancle,
      @NonNull TextView tvMoreChatRecord, @NonNull TextView tvMoreFriend,
      @NonNull TextView tvMoreGroup) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llChatRecord = llChatRecord;
    this.llDelete = llDelete;
    this.llFriend = llFriend;
    this.llGroup = llGroup;
    this.llSearch = llSearch;
    this.placeholder = placeholder;
    this.rvChatRecord = rvChatRecord;
    this.rvFriend = rvFriend;
    this.rvGroup = rvGroup;
    this.tvCancle = tvCancle;
    this.tvMoreChatRecord = tvMoreChatRecord;
    this.tvMoreFriend = tvMoreFriend;
    this.tvMoreGroup = tvMoreGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout as contentView.
    return rootView;
  }

  @NonNull
  public static ActivityFriendAndGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAndGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the inflated root that bind
    // expects. addView then attaches it when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_friend_and_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAndGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException, not the missing-id error, if the layout root is not a
      // LinearLayout.
      LinearLayout contentView = (LinearLayout) rootView;

      // Each step stores the id before looking up the view. With fifteen lookups in this order, a
      // layout lacking only rv_friend passes nine checks, fails on the tenth and leaves id at
      // R.id.rv_friend.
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

      id = R.id.ll_chat_record;
      LinearLayout llChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (llChatRecord == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // The result is cast to the declared type of the variable, so a view with this id but a
      // different class fails here with ClassCastException rather than returning null.
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_chat_record;
      RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecord == null) {
        break missingId;
      }

      id = R.id.rv_friend;
      RecyclerView rvFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvFriend == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_more_chat_record;
      TextView tvMoreChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_more_friend;
      TextView tvMoreFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFriend == null) {
        break missingId;
      }

      id = R.id.tv_more_group;
      TextView tvMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGroup == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ActivityFriendAndGroupSearchBinding((LinearLayout) rootView, contentView, etSearch,
          ivDelete, llChatRecord, llDelete, llFriend, llGroup, llSearch, placeholder, rvChatRecord,
          rvFriend, rvGroup, tvCancle, tvMoreChatRecord, tvMoreFriend, tvMoreGroup);
    }
    // The id left from the failed step becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
