/*
 * Binds a popup layout whose FrameLayout root holds four TextViews. inflate() inflates the layout
 * and forwards the root to bind(). bind() looks up the four views in order and constructs the
 * binding only when all of them are present. Any absent view ends the lookup with a
 * NullPointerException naming its id.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

public final class MainPopupTitleMoreBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Each of the four TextView fields is non-null for the life of the binding, because bind()
   * refuses to construct it otherwise.
   */
  public final TextView btnAddFriends;

  public final TextView btnCreateGroup;

  public final TextView btnScan;

  public final TextView btnStartChat;

  private MainPopupTitleMoreBinding(FrameLayout rootView, TextView btnAddFriends,
      TextView btnCreateGroup, TextView btnScan, TextView btnStartChat) {
    this.rootView = rootView;
    this.btnAddFriends = btnAddFriends;
    this.btnCreateGroup = btnCreateGroup;
    this.btnScan = btnScan;
    this.btnStartChat = btnStartChat;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MainPopupTitleMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainPopupTitleMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it.
    // The addView below attaches only when requested.
    View root = inflater.inflate(R.layout.main_popup_title_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainPopupTitleMoreBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // For example, if btn_add_friends and btn_create_group exist but btn_scan does not, id is
    // R.id.btn_scan at the break and btn_start_chat is never looked up.
    missingId: {
      id = R.id.btn_add_friends;
      TextView btnAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriends == null) {
        break missingId;
      }

      id = R.id.btn_create_group;
      TextView btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      TextView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      TextView btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      return new MainPopupTitleMoreBinding((FrameLayout) rootView, btnAddFriends, btnCreateGroup,
          btnScan, btnStartChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
