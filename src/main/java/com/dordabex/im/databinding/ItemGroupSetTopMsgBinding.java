/*
 * Binds the item_group_set_top_msg layout: a LinearLayout root with a single required TextView,
 * rc_text. The inflate overloads inflate that layout and pass its root to bind, which finds
 * rc_text or throws NullPointerException naming it.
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

public final class ItemGroupSetTopMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcText;

  private ItemGroupSetTopMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView rcText) {
    this.rootView = rootView;
    this.rcText = rcText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSetTopMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSetTopMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_group_set_top_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSetTopMsgBinding bind(@NonNull View rootView) {
    int id;
    // The block has one lookup. Breaking out means rc_text was not found below the root, and id
    // still holds that id for the message.
    missingId: {
      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so an absent rc_text is reported before a root that
      // is not a LinearLayout.
      return new ItemGroupSetTopMsgBinding((LinearLayout) rootView, rcText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
