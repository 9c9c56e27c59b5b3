/*
 * Binds the two text views of layout dialog_add_black_list: inflate creates the layout and hands
 * its root to bind, which looks up each required view and either returns a binding holding them or
 * throws, naming the first id it could not find.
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
 * Holds the views of dialog_add_black_list under a LinearLayout root. All of them are required.
 */
public final class DialogAddBlackListBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView tvCancle;

  public final TextView tvComfirm;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private DialogAddBlackListBinding(LinearLayout rootView, TextView tvCancle, TextView tvComfirm) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvComfirm = tvComfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAddBlackListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  public static DialogAddBlackListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.dialog_add_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAddBlackListBinding bind(View rootView) {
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

      return new DialogAddBlackListBinding((LinearLayout) rootView, tvCancle, tvComfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
