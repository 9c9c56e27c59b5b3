/*
 * Builds a profile detail thumbnail from its layout resource and finds its image and the mask view
 * drawn with it. inflate creates the view against the optional parent, attaches it only when
 * asked, and passes it to bind. bind returns a binding only when both IDs exist below the root,
 * and otherwise throws a NullPointerException naming the missing one.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

/**
 * Holds the views of item_home_detail_image (a thumbnail of the profile detail).
 */
public final class ItemHomeDetailImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final View viewMask;

  private ItemHomeDetailImageBinding(@NonNull View rootView,
      @NonNull ImageView ivHead,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that inflate returns the thumbnail root, the view bind has
    // to search.
    View root = inflater.inflate(R.layout.item_home_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDetailImageBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // iv_head is checked before view_mask, so a layout lacking both is reported as iv_head.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ItemHomeDetailImageBinding(rootView, ivHead, viewMask);
    }
    // id still holds the failed lookup, because every step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
