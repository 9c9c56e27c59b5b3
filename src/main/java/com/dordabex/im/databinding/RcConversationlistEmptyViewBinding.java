/*
 * Binds the rc_conversationlist_empty_view layout: a LinearLayout root and one TextView,
 * rc_empty_tv. The inflate overloads create the view tree and pass its root to bind. bind looks
 * the text view up and returns the binding, or throws when it is absent.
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

public final class RcConversationlistEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root by id; bind never leaves it null.
   */
  @NonNull
  public final TextView rcEmptyTv;

  private RcConversationlistEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcEmptyTv) {
    this.rootView = rootView;
    this.rcEmptyTv = rcEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.rc_conversationlist_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_empty_tv;
      TextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RcConversationlistEmptyViewBinding((LinearLayout) rootView, rcEmptyTv);
    }
    // Runs only after a break, with id still set to R.id.rc_empty_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
