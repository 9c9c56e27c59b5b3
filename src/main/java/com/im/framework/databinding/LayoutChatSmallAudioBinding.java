/*
 * Binds a small layout whose LinearLayout root contains one TextView, exposed as mSmallTime.
 * inflate() inflates the layout and passes its root to bind(). bind() requires that TextView and
 * throws a NullPointerException naming its id when it is missing.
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

public final class LayoutChatSmallAudioBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView mSmallTime;

  private LayoutChatSmallAudioBinding(LinearLayout rootView, TextView mSmallTime) {
    this.rootView = rootView;
    this.mSmallTime = mSmallTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutChatSmallAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChatSmallAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false for attach, so the inflater uses the parent only for layout
    // params. Adding to the parent happens below only on request, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_chat_small_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChatSmallAudioBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mSmallTime;
      TextView mSmallTime = ViewBindings.findChildViewById(rootView, id);
      if (mSmallTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type that getRoot() returns.
      return new LayoutChatSmallAudioBinding((LinearLayout) rootView, mSmallTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
