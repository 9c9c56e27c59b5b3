/*
 * Turns the item_mixed_media_message layout into typed references to its root LinearLayout, a
 * MultiMediaLayout and a TextView. Either inflate overload creates the view tree and hands it to
 * bind, which finds both children and builds the holder. bind can also be called on a tree that
 * was inflated elsewhere. A missing child, or a root of another type, makes bind throw instead of
 * returning a partial binding.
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

import com.im.widget.MultiMediaLayout;
import com.dordabex.im.R;

public final class ItemMixedMediaMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiMediaLayout multiMediaLayout;

  @NonNull
  public final TextView tvText;

  private ItemMixedMediaMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MultiMediaLayout multiMediaLayout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.multiMediaLayout = multiMediaLayout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixedMediaMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixedMediaMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params, while attaching stays under attachToParent's
    // control below.
    View root = inflater.inflate(R.layout.item_mixed_media_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixedMediaMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the child that failed.
      id = R.id.multi_media_layout;
      MultiMediaLayout multiMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiMediaLayout == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemMixedMediaMessageBinding((LinearLayout) rootView, multiMediaLayout, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
