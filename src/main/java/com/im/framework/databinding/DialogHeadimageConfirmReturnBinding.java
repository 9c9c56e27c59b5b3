/*
 * Binds tvCancle and tvComfirm from layout dialog_headimage_confirm_return: inflate creates the
 * layout and passes its root to bind, which finds both views under that root or throws with the
 * resource name of the first one missing.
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
 * Holds the views of dialog_headimage_confirm_return under a LinearLayout root. All of them are required.
 */
public final class DialogHeadimageConfirmReturnBinding implements ViewBinding {
  /**
   * Returned by getRoot; set once in the constructor and never replaced.
   */
  private final LinearLayout rootView;

  public final TextView tvCancle;

  public final TextView tvComfirm;

  /**
   * Receives views that bind has already checked to be non-null.
   */
  private DialogHeadimageConfirmReturnBinding(LinearLayout rootView, TextView tvCancle, TextView tvComfirm) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvComfirm = tvComfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogHeadimageConfirmReturnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHeadimageConfirmReturnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_headimage_confirm_return, parent, false);
    // addView runs before bind, so if bind throws on a missing view the root has already been
    // added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHeadimageConfirmReturnBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_comfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      // The fields are final, so the binding keeps these exact view instances for its lifetime.
      return new DialogHeadimageConfirmReturnBinding((LinearLayout) rootView, tvCancle, tvComfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
