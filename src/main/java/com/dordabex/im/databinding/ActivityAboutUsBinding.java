/*
 * Gives typed access to the views of the activity_about_us layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, which finds each required child by id and either
 * returns a binding holding them all or throws naming the first id it could not find.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

@SuppressWarnings("all")
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull View centerLine,
      @NonNull LinearLayout main, @NonNull TextView tvQQ, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.main = main;
    this.tvQQ = tvQQ;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs, instead of the
    // parent; the parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so it never causes a missing-id
      // error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, centerLine, main, tvQQ,
          tvVersion);
    }
    // getResourceName turns the int id into its full package:type/entry name; if centerLine is
    // found but tvQQ is not, id still holds tvQQ's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
