/*
 * Binds the fragment_square_index layout, whose root is a LinearLayout, to three typed child
 * views: a PlaceView, a SmartRefreshLayout and a RecyclerView. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child by id in order, then either builds the
 * binding or throws NullPointerException naming the first id it could not find.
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

/**
 * getRoot returns the root LinearLayout; the three public fields are final and never null once
 * bind returns.
 */
public final class FragmentSquareIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentSquareIndexBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSquareIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it; a
   * non-null parent also supplies the root's layout params.
   */
  @NonNull
  public static FragmentSquareIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_square_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is placeholder, refreshLayout, rv. If refreshLayout is absent, placeholder has
   * been found, rv is never searched, and the message names refreshLayout.
   */
  @NonNull
  public static FragmentSquareIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.placeholder;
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

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all three children are found.
      return new FragmentSquareIndexBinding((LinearLayout) rootView, placeholder, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
