/*
 * Builds the header shown above the contacts from its layout resource and finds the new friend
 * entry, the group entry and the count label. The inflate overloads and bind work together the
 * same way as the other bindings: the view is inflated against the parent, attached by hand if
 * asked, and passed to bind. bind looks up the three IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

/**
 * Holds the views of item_contacts_top (new friends and groups entries above the contacts); tv_count sits in a ConstraintLayout.
 */
public final class ItemContactsTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clNewFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final TextView tvCount;

  private ItemContactsTopBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clNewFriend,
      @NonNull LinearLayout llGroup,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clNewFriend = clNewFriend;
    this.llGroup = llGroup;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment to the code below means inflate returns the
    // header root, not the parent.
    View root = inflater.inflate(R.layout.item_contacts_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsTopBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Unlike the contact rows, none of these views is tested against the root itself, so the
    // layout root must not carry any of these IDs.
    missingId: {
      id = R.id.cl_new_friend;
      // findChildViewById is generic, so the result is cast to ConstraintLayout; a different view
      // type under cl_new_friend would throw a ClassCastException rather than trigger the
      // missing-view message.
      ConstraintLayout clNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (clNewFriend == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemContactsTopBinding(rootView, clNewFriend, llGroup, tvCount);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
