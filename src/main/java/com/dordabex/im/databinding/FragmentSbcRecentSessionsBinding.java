/*
 * Binds the fragment_sbc_recent_sessions layout, whose root is a LinearLayout, to a PlaceView
 * placeholder, a SmartRefreshLayout and a RecyclerView. inflate builds the tree and passes it to
 * bind. bind looks up the three children in order, then casts the root, throwing with the name of
 * the first missing ID.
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

import com.im.framework.placeholder.PlaceView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSbcRecentSessionsBinding implements ViewBinding {
  /**
   * Backs getRoot. No contentView alias exists here, unlike the multi-choose bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentSbcRecentSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceView placeholder, @NonNull SmartRefreshLayout refreshLayout,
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
  public static FragmentSbcRecentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbcRecentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true it is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbc_recent_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbcRecentSessionsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the failure path reports the right view.
    int id;
    missingId: {
      id = R.id.placeholder;
      // Only the root's descendants are searched, so the child with this ID must be a PlaceView.
      PlaceView placeholder = ViewBindings.findChildViewById(rootView, id);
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

      // The LinearLayout cast runs only after placeholder, refreshLayout and rv were all found.
      return new FragmentSbcRecentSessionsBinding((LinearLayout) rootView, placeholder,
          refreshLayout, rv);
    }
    // Converts the failed ID to a resource name, so a missing refreshLayout is reported by name
    // instead of number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
