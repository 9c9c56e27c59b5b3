/*
 * Binds the pop_window_floder_for_mix layout: a RelativeLayout root plus one RecyclerView child
 * with id rv. Either inflate overload calls bind, which stores the root twice, as rootView and
 * contentView, and throws if rv is absent.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class PopWindowFloderForMixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root layout again, not a separate child.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView rv;

  private PopWindowFloderForMixBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowFloderForMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowFloderForMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params. When attachToParent is
    // true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_floder_for_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowFloderForMixBinding bind(@NonNull View rootView) {
    RelativeLayout contentView = (RelativeLayout) rootView;

    int id;
    // If findChildViewById returns null, the break skips the return and id still holds R.id.rv for
    // the error below.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new PopWindowFloderForMixBinding((RelativeLayout) rootView, contentView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
