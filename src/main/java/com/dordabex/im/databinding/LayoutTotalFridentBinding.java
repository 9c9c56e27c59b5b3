/*
 * Binds a layout that consists of a single `TextView`, so the root and `tvTotal` are the same
 * view. `inflate` builds it and passes it to `bind`, which needs no child lookup and only checks
 * and casts the root.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordabex.im.R;

public final class LayoutTotalFridentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTotal;

  private LayoutTotalFridentBinding(@NonNull TextView rootView, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTotalFridentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTotalFridentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_total_frident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTotalFridentBinding bind(@NonNull View rootView) {
    // No lookup runs here, so this check is the only guard against a null root. Without it the
    // cast below would let null through and create a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so `tvTotal` and `rootView` refer to the same object. A root that
    // is not a `TextView` throws `ClassCastException`.
    TextView tvTotal = (TextView) rootView;

    return new LayoutTotalFridentBinding((TextView) rootView, tvTotal);
  }
}
