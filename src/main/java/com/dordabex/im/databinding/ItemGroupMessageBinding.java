/*
 * Binds the item_group_message layout: a LinearLayout root with one required TextView, rc_text.
 * The inflate overloads inflate and then call bind, which finds that TextView or throws.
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

public final class ItemGroupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcText;

  private ItemGroupMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView rcText) {
    this.rootView = rootView;
    this.rcText = rcText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the addView step below is the only attaching path. It
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMessageBinding bind(@NonNull View rootView) {
    int id;
    // If rc_text is absent, the break leaves id at R.id.rc_text. That id is turned into its
    // resource name for the exception.
    missingId: {
      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a missing rc_text is reported before a wrong
      // root type.
      return new ItemGroupMessageBinding((LinearLayout) rootView, rcText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
