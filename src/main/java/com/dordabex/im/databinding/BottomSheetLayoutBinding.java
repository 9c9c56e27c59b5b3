/*
 * Wraps bottom_sheet_layout, whose root is a FrameLayout, and exposes the text views found by ids
 * tv_cance, tv_image_library and tv_save as final fields. inflate creates the views and defers to
 * bind, which searches for each id in turn and constructs the binding only when none is missing.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCance;

  @NonNull
  public final TextView tvImageLibrary;

  @NonNull
  public final TextView tvSave;

  private BottomSheetLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCance,
      @NonNull TextView tvImageLibrary, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvCance = tvCance;
    this.tvImageLibrary = tvImageLibrary;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cance;
      TextView tvCance = ViewBindings.findChildViewById(rootView, id);
      if (tvCance == null) {
        break missingId;
      }

      id = R.id.tv_image_library;
      TextView tvImageLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLibrary == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type raises a
      // ClassCastException here, after all three lookups have succeeded.
      return new BottomSheetLayoutBinding((FrameLayout) rootView, tvCance, tvImageLibrary, tvSave);
    }
    // Reached only through a break; getResourceName turns the failed id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
