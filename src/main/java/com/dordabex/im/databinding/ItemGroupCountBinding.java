/*
 * Binds the item_group_count layout, whose ConstraintLayout root holds a single required TextView,
 * tv_count. Both inflate overloads end in bind, which checks that child and builds the instance.
 * The root is exposed as getRoot and again as content.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ItemGroupCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvCount;

  private ItemGroupCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.content = content;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView step below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCountBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block. A root of the wrong type throws
    // ClassCastException before tv_count is even looked up.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id;
    // The only way out of this block without returning is a missing tv_count. In that case id
    // still holds that id for the error message.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemGroupCountBinding((ConstraintLayout) rootView, content, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
