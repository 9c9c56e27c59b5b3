/*
 * Binds the activity_add_remarkt layout: a LinearLayout root with a TextView and a CommonEditText.
 * inflate produces a detached root and hands it to bind, which looks up both children by id and
 * throws naming the first one missing.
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

import com.im.framework.weight.CommonEditText;
import com.dordabex.im.R;

@SuppressWarnings("all")
public final class ActivityAddRemarktBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btToSend;

  @NonNull
  public final CommonEditText etToInputMessage;

  private ActivityAddRemarktBinding(@NonNull LinearLayout rootView, @NonNull TextView btToSend,
      @NonNull CommonEditText etToInputMessage) {
    this.rootView = rootView;
    this.btToSend = btToSend;
    this.etToInputMessage = etToInputMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRemarktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRemarktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout root; attaching is a separate step
    // below that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_remarkt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRemarktBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // bt_to_send is checked first, so if both children are absent the error names bt_to_send.
      id = R.id.bt_to_send;
      TextView btToSend = ViewBindings.findChildViewById(rootView, id);
      if (btToSend == null) {
        break missingId;
      }

      id = R.id.et_to_input_message;
      CommonEditText etToInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (etToInputMessage == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a LinearLayout, though both
      // children were found.
      return new ActivityAddRemarktBinding((LinearLayout) rootView, btToSend, etToInputMessage);
    }
    // Reached only through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
