/*
 * Inflates or binds the activity_join_request_list layout and exposes its root LinearLayout with a
 * PlaceholderView, a SmartRefreshLayout and a RecyclerView as final fields. Both inflate overloads
 * lead into bind. bind looks up each child by id and builds the holder only after every lookup
 * succeeds, so a returned binding never has a null field. A missing view ends binding with a
 * NullPointerException that names the id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityJoinRequestListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so instances are created only by bind, after every view has been found.
   */
  private ActivityJoinRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent supplies only layout parameters. The root is
    // added by hand below when asked for, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_join_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinRequestListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, and id still holds the id that failed.
    // Checks run in the order placeholder, refreshLayout, rv, so only the first missing one is
    // reported.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityJoinRequestListBinding((LinearLayout) rootView, placeholder, refreshLayout,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
