/*
 * Binds the EditText, the tvSend text and the vOut view of layout
 * dialog_square_image_browsing_input: inflate creates the layout and hands its root to bind, which
 * resolves each view in turn and throws naming the first one it cannot find.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

/**
 * Holds the views of dialog_square_image_browsing_input under a LinearLayout root. All of them are required.
 */
public final class DialogSquareImageBrowsingInputBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; bind casts the inflated root to this type.
   */
  private final LinearLayout rootView;

  public final EditText etContent;

  public final TextView tvSend;

  /**
   * Typed as a plain View, so its lookup only requires the id v_out, not a particular class.
   */
  public final View vOut;

  private DialogSquareImageBrowsingInputBinding(LinearLayout rootView, EditText etContent, TextView tvSend, View vOut) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvSend = tvSend;
    this.vOut = vOut;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSquareImageBrowsingInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent still supplies LayoutParams for the root without the root
   * being added to it.
   */
  public static DialogSquareImageBrowsingInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_square_image_browsing_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSquareImageBrowsingInputBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, et_content, tv_send, then v_out, and the first failure stops the
    // rest.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_out;
      View vOut = ViewBindings.findChildViewById(rootView, id);
      if (vOut == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogSquareImageBrowsingInputBinding((LinearLayout) rootView, etContent, tvSend, vOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
