/*
 * Binds the home index layout, which has an empty-state include, a SmartRefreshLayout and a
 * RecyclerView, to typed fields. inflate produces the root and bind resolves the three children in
 * order. The placeholder include is wrapped in its own LayoutEmptyBinding, and a missing child
 * stops bind with a NullPointerException naming that id.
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

import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included empty-state layout, so its inner views are reached through
   * this object rather than by id.
   */
  @NonNull
  public final LayoutEmptyBinding placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private FragmentHomeIndexBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding placeholder, @NonNull SmartRefreshLayout refreshLayout,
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
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which bind needs; the manual
    // addView below then attaches it on request.
    View root = inflater.inflate(R.layout.fragment_home_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the throw, skipping construction.
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The placeholder view must be found first, because LayoutEmptyBinding.bind is given that
      // view as its own root.
      LayoutEmptyBinding binding_placeholder = LayoutEmptyBinding.bind(placeholder);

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

      // The root is cast to LinearLayout here; a different root type fails with a
      // ClassCastException.
      return new FragmentHomeIndexBinding((LinearLayout) rootView, binding_placeholder,
          refreshLayout, rv);
    }
    // id still holds the last id tried, so the message names the missing view, for example ending
    // in ":id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
