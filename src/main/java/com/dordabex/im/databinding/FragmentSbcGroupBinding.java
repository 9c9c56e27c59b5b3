/*
 * Binds the fragment_sbc_group layout to a ConstraintLayout root and three typed children, with
 * the same fields and steps as FragmentSbcFriendBinding. The only difference is the layout it
 * inflates. bind checks indexBar, placeholder and rv in order, then casts the root, throwing a
 * NullPointerException that names the first ID it could not find.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dv.indexlib.view.IndexBar;
import com.im.framework.placeholder.PlaceView;
import com.dordabex.im.R;

public final class FragmentSbcGroupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final PlaceView placeholder;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so the only way in is through bind with views it has already checked.
   */
  private FragmentSbcGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexBar indexBar, @NonNull PlaceView placeholder, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.placeholder = placeholder;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbcGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbcGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so the inflater only uses parent for layout params.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sbc_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbcGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks here with id naming the missing view, and control skips the return.
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all three lookups, so it is checked last.
      return new FragmentSbcGroupBinding((ConstraintLayout) rootView, indexBar, placeholder, rv);
    }
    // Maps the leftover ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
