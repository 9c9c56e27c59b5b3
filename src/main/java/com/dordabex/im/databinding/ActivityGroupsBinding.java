/*
 * Binds the groups list layout. inflate builds it and passes the root to bind, which finds the
 * search row, the refresh container and the swipe-menu list by id. bind returns them together, or
 * throws naming the first id that is missing.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the reference is kept; adapters and listeners for the list and the refresh container are
   * left for the caller to set.
   */
  @NonNull
  public final SwipeMenuRecyclerView rv;

  private ActivityGroupsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SwipeMenuRecyclerView rv) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while the addView below does the attaching; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The id ll_search maps to the field llSearch; if it is absent, refreshLayout and rv are
      // never looked up and the error names ll_search.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      SwipeMenuRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or a ClassCastException is thrown
      // after all lookups passed.
      return new ActivityGroupsBinding((LinearLayout) rootView, llSearch, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
