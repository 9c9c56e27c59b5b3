/*
 * Binds the splash layout to a ConstraintLayout root, which is also exposed as ClContent, and a
 * single required ImageView, ivBg. bind casts the root, looks up ivBg and throws a
 * NullPointerException naming it if it is absent. The inflate methods both end in bind.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ClContent;

  @NonNull
  public final ImageView ivBg;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ClContent, @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ClContent = ClContent;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The root is added to parent by hand only if attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // ClContent is the root itself, and this cast throws ClassCastException before any lookup if
    // the root is not a ConstraintLayout.
    ConstraintLayout ClContent = (ConstraintLayout) rootView;

    // With only one required child, no labeled block is needed, and the error is thrown directly
    // at the lookup.
    int id = R.id.ivBg;
    ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
    if (ivBg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivitySplashBinding((ConstraintLayout) rootView, ClContent, ivBg);
  }
}
