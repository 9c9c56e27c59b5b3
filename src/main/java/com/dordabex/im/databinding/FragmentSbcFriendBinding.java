/*
 * Binds the fragment_sbc_friend layout, whose root is a ConstraintLayout, to three typed child
 * views. inflate builds the tree and calls bind. bind looks up indexBar, placeholder and rv in
 * that order, then casts the root, throwing on the first missing ID.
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

public final class FragmentSbcFriendBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot. Unlike the LinearLayout bindings, it has no
   * public alias.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final PlaceView placeholder;

  @NonNull
  public final RecyclerView rv;

  private FragmentSbcFriendBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSbcFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbcFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. The parent only supplies layout params, and attaching,
    // which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.fragment_sbc_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbcFriendBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing view's ID.
    int id;
    missingId: {
      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // placeholder here is a PlaceView, not a PlaceholderView, so the view with this ID in this
      // layout must be a PlaceView.
      PlaceView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here, not before the ID checks.
      return new FragmentSbcFriendBinding((ConstraintLayout) rootView, indexBar, placeholder, rv);
    }
    // The message uses the resource name of the first ID not found, giving, for example, the name
    // of R.id.rv when only rv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
