/*
 * Builds a group join request or invitation row from its layout resource. It finds the custom
 * MultiHeadView and the tip, date and content text views, and keeps them in final fields. inflate
 * creates the row against the optional parent, attaches it when asked, and passes it to bind. bind
 * looks up the four IDs in order and either returns a complete binding or throws a
 * NullPointerException that names the first missing ID.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.MultiHeadView;
import com.dordabex.im.R;

/**
 * Holds the views of item_join_request (a group join request or invitation).
 */
public final class ItemJoinRequestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MultiHeadView headView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvContent;

  private ItemJoinRequestBinding(@NonNull View rootView,
      @NonNull MultiHeadView headView,
      @NonNull TextView tvTips,
      @NonNull TextView tvDate,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.headView = headView;
    this.tvTips = tvTips;
    this.tvDate = tvDate;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params. Leaving attachment to the code below makes
    // inflate return the row rather than the parent.
    View root = inflater.inflate(R.layout.item_join_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinRequestBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // The checks run head view, tips, date, content. A failure at any step skips the rest and goes
    // to the throw.
    missingId: {
      id = R.id.head_view;
      // The lookup is generic and casts to MultiHeadView, so the head_view ID has to be on a view
      // of that class; a view of another class there would throw a ClassCastException.
      MultiHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemJoinRequestBinding(rootView, headView, tvTips, tvDate, tvContent);
    }
    // Converts the int ID kept from the failed step into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
