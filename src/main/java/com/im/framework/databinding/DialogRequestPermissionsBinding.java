/*
 * Binds tvCancle, tvConfirm and tvTitle from layout dialog_request_permissions: inflate creates
 * the layout and passes its root to bind, which finds the three views in order under that root or
 * throws naming the first absent id.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

/**
 * Holds the views of dialog_request_permissions under a LinearLayout root. All of them are required.
 */
public final class DialogRequestPermissionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancle;

  /**
   * Spelled tvConfirm and bound from id tv_confirm, while the other dialog bindings in this
   * package use tvComfirm and tv_comfirm.
   */
  public final TextView tvConfirm;

  public final TextView tvTitle;

  private DialogRequestPermissionsBinding(LinearLayout rootView, TextView tvCancle, TextView tvConfirm, TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRequestPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false.
   */
  public static DialogRequestPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_request_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, in both branches.
    return bind(root);
  }

  public static DialogRequestPermissionsBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Success path; any failed lookup has already jumped past this line to the throw below.
      return new DialogRequestPermissionsBinding((LinearLayout) rootView, tvCancle, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
