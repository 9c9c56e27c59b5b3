/*
 * Binds the views of the fragment_multi_choose layout to typed final fields, with the same flow as
 * FragmentMultiChoose2Binding but without searchRv, tvChooseMore and tvPlaceholder. inflate
 * creates the tree, and bind checks eight child IDs in order, either building the binding or
 * throwing for the first one missing. The root serves as both rootView and contentView.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.lzj.sidebar.SideBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMultiChooseBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same view object as contentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private FragmentMultiChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText edtSearch,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SideBarLayout sidebar,
      @NonNull TextView tvClose, @NonNull TextView tvSure, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.edtSearch = edtSearch;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sidebar = sidebar;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the returned root detached.
   */
  @NonNull
  public static FragmentMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added
    // below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiChooseBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name the missing view.
    int id;
    missingId: {
      // The root is reused as contentView, so a root of any type other than LinearLayout throws
      // ClassCastException here, ahead of all ID checks.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.edt_search;
      // Looks among the root's descendants only. A null result breaks out of the block with id
      // still set to edt_search.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Runs only if none of the eight lookups broke out. Every argument is therefore non-null.
      return new FragmentMultiChooseBinding((LinearLayout) rootView, contentView, edtSearch,
          placeholder, recyclerView, refreshLayout, sidebar, tvClose, tvSure, tvTitleName);
    }
    // Resolves the integer ID left by the failed step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
