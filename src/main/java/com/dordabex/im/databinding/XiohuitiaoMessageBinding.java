/*
 * Binds the xiohuitiao_message layout's LinearLayout root and two required TextViews, rcEdit and
 * rcMsg, into a holder whose fields are final. inflate creates the tree and passes it to bind.
 * bind checks rc_edit before rc_msg, so if both are absent only rc_edit is named in the exception.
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

public final class XiohuitiaoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcEdit;

  @NonNull
  public final TextView rcMsg;

  private XiohuitiaoMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView rcEdit,
      @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.rcEdit = rcEdit;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XiohuitiaoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller places getRoot() in a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiohuitiaoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding the root to it is
    // a separate step that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.xiohuitiao_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XiohuitiaoMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rc_edit;
      TextView rcEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcEdit == null) {
        break missingId;
      }

      id = R.id.rc_msg;
      TextView rcMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcMsg == null) {
        break missingId;
      }

      // Reached only after both lookups return views, and it needs rootView itself to be a
      // LinearLayout for the cast.
      return new XiohuitiaoMessageBinding((LinearLayout) rootView, rcEdit, rcMsg);
    }
    // id holds whichever lookup broke out, so the message names exactly the one view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
