/*
 * Binds dialog_delete_f, a LinearLayout root with text views for tv_cancel, tv_delete_f and
 * tv_tilte. inflate builds the views and defers to bind, which checks those ids in that order and
 * constructs the binding only when all are present.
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

public final class DialogDeleteFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteF;

  @NonNull
  public final TextView tvTilte;

  private DialogDeleteFBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteF, @NonNull TextView tvTilte) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDeleteF = tvDeleteF;
    this.tvTilte = tvTilte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteFBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root either way, since the inflater was told not to attach
    // to parent.
    return bind(root);
  }

  @NonNull
  public static DialogDeleteFBinding bind(@NonNull View rootView) {
    int id;
    // A missing id breaks out with id still set. For example, an absent tv_tilte leaves id at
    // R.id.tv_tilte after two successful lookups, and the exception below names it.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_f;
      TextView tvDeleteF = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteF == null) {
        break missingId;
      }

      id = R.id.tv_tilte;
      TextView tvTilte = ViewBindings.findChildViewById(rootView, id);
      if (tvTilte == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new DialogDeleteFBinding((LinearLayout) rootView, tvCancel, tvDeleteF, tvTilte);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
