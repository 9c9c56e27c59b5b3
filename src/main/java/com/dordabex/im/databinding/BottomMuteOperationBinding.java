/*
 * Binds the bottom_mute_operation layout: a FrameLayout root with a RecyclerView and three
 * TextViews found by id. bind runs four lookups in order and throws, naming the first missing
 * view, before any object is built. The two inflate overloads inflate and delegate to bind, so an
 * instance never has a null field.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class BottomMuteOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvImageLibrary;

  /**
   * Private, so all instances come from bind and carry four non-null children.
   */
  private BottomMuteOperationBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvImageLibrary) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvImageLibrary = tvImageLibrary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMuteOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMuteOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.bottom_mute_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMuteOperationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run rv, tv_cancle, tv_confirm, tv_image_library, and the first null exits the block.
    // The root cast waits until the return.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_image_library;
      // A view with this id but a class other than TextView throws ClassCastException rather than
      // reaching the missing-view path.
      TextView tvImageLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLibrary == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after all four
      // children were found.
      return new BottomMuteOperationBinding((FrameLayout) rootView, rv, tvCancle, tvConfirm,
          tvImageLibrary);
    }
    // Example: if rv and tv_cancle are present but tv_confirm is not, id is R.id.tv_confirm. The
    // message then ends with its package:id/tv_confirm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
