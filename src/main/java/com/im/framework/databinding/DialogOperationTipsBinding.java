/*
 * Binds the four text views of layout dialog_operation_tips, tvCancle, tvComfirm, tvContent and
 * tvTitle: inflate builds the layout and calls bind on its root, which checks each view in turn
 * and throws on the first one missing.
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
 * Holds the views of dialog_operation_tips under a LinearLayout root. All of them are required.
 */
public final class DialogOperationTipsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancle;

  public final TextView tvComfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * Arguments follow the order bind finds the views in, which is alphabetical by id.
   */
  private DialogOperationTipsBinding(LinearLayout rootView, TextView tvCancle, TextView tvComfirm, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvComfirm = tvComfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the root gets no parent-generated LayoutParams.
   */
  public static DialogOperationTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOperationTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_operation_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOperationTipsBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Worked case: if tv_content is absent, id still holds R.id.tv_content when the break fires,
    // so the message names that id and tv_title is never looked up.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOperationTipsBinding((LinearLayout) rootView, tvCancle, tvComfirm, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing-view case ends here; the method never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
