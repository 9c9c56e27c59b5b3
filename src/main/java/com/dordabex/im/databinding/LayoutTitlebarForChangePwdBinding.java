/*
 * Binds the title bar layout used for changing a password, whose root is a `ConstraintLayout`
 * holding a back `ImageView`, a `title` `TextView` and a `tvConfirm` `TextView`. `inflate` creates
 * the tree and hands it to `bind`, which resolves the three views in order and either returns the
 * holder or throws naming the first missing ID.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class LayoutTitlebarForChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so every instance has passed the null checks in `bind`.
   */
  private LayoutTitlebarForChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView title, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarForChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarForChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false so that attaching is explicit below. A true `attachToParent`
    // therefore requires a non-null `parent`, or `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.layout_titlebar_for_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarForChangePwdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order `back`, `title`, `tvConfirm`. If `title` is missing, `back` has
    // already been found, `id` equals `R.id.title` at the break, and the message names `title`
    // even if `tvConfirm` is missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a `ConstraintLayout`; any other root class fails here
      // with `ClassCastException`.
      return new LayoutTitlebarForChangePwdBinding((ConstraintLayout) rootView, back, title,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
