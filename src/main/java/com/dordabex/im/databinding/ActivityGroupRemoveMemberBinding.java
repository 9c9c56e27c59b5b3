/*
 * Binds the activity_group_remove_member layout, whose ConstraintLayout root is the only view
 * exposed, through both getRoot and main. bind performs no child lookups, so it cannot fail for a
 * missing child.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dordabex.im.R;

public final class ActivityGroupRemoveMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityGroupRemoveMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the inflated root, not the parent, reaches bind; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_group_remove_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupRemoveMemberBinding bind(@NonNull View rootView) {
    // This explicit check exists because @NonNull is not enforced at runtime and casting null
    // would succeed, leaving a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityGroupRemoveMemberBinding((ConstraintLayout) rootView, main);
  }
}
