/*
 * Binds the send-to-friend layout. inflate creates a LinearLayout tree, or bind takes an existing
 * one. bind resolves a send TextView, a message EditText and a second TextView by id before
 * building the immutable holder. Any missing view stops binding with a NullPointerException that
 * names the first absent id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivitySendToFridentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with id bt_to_send may be a TextView or any subclass, a Button
   * among them; other types fail the cast in bind.
   */
  @NonNull
  public final TextView btToSend;

  @NonNull
  public final EditText etToInputMessage;

  @NonNull
  public final TextView tvToBeizhu;

  private ActivitySendToFridentBinding(@NonNull LinearLayout rootView, @NonNull TextView btToSend,
      @NonNull EditText etToInputMessage, @NonNull TextView tvToBeizhu) {
    this.rootView = rootView;
    this.btToSend = btToSend;
    this.etToInputMessage = etToInputMessage;
    this.tvToBeizhu = tvToBeizhu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendToFridentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendToFridentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without being attached; attaching happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_to_frident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendToFridentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order bt_to_send, et_to_input_message, tv_to_beizhu, and that order
    // decides which id the error names when more than one is missing.
    missingId: {
      id = R.id.bt_to_send;
      TextView btToSend = ViewBindings.findChildViewById(rootView, id);
      if (btToSend == null) {
        break missingId;
      }

      id = R.id.et_to_input_message;
      EditText etToInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etToInputMessage == null) {
        break missingId;
      }

      id = R.id.tv_to_beizhu;
      TextView tvToBeizhu = ViewBindings.findChildViewById(rootView, id);
      if (tvToBeizhu == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException instead
      // of the missing-view error.
      return new ActivitySendToFridentBinding((LinearLayout) rootView, btToSend, etToInputMessage,
          tvToBeizhu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
