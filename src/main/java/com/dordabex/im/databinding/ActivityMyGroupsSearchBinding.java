/*
 * Binds the R.layout.activity_my_groups_search hierarchy to typed final fields, including an
 * EditText, a PlaceholderView, a SmartRefreshLayout and a RecyclerView. Both inflate overloads
 * funnel into bind, which looks each child up by id in the written order and constructs the
 * instance only when every lookup returns non-null. The root LinearLayout serves as both getRoot's
 * result and contentView. The first child that is not found ends binding with a
 * NullPointerException carrying its resource name.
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

public final class ActivityMyGroupsSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout before any lookup, so a root of
   * another class throws ClassCastException first.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView. It is taken by casting the root, since the child search never returns the
   * root itself.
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

  /**
   * The type is checked only at the assignment in bind. A view of another class under
   * R.id.refreshLayout throws ClassCastException there, not the missing-id exception.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound as found. This binding sets no adapter or layout manager on it, so callers must do that
   * before items can appear.
   */
  @NonNull
  public final RecyclerView rvFriend;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSerchId;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private ActivityMyGroupsSearchBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMyGroupsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGroupsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only, and attaching happens solely through addView below.
    // That call throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_my_groups_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGroupsSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The search stops at the first absent child. For example, if ll_show_id and tv_serch_id are
    // both missing, only ll_show_id is reported, and the lookups after it never run.
    missingId: {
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

      return new ActivityMyGroupsSearchBinding((LinearLayout) rootView, contentView, etSearch,
          ivDelete, llDelete, llSearch, llShowId, placeholder, refreshLayout, rvFriend, tvCancle,
          tvSerchId);
    }
    // Only a break reaches here, so id is the lookup that returned null. getResourceName turns it
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
