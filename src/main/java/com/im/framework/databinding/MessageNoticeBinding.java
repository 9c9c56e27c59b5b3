/*
 * Binds a notice row layout with a ConstraintLayout root, a portrait inside a RelativeLayout,
 * title and content TextViews, and an inner ConstraintLayout container. inflate() inflates the
 * layout and hands its root to bind(). bind() looks up five children by id in order and throws a
 * NullPointerException naming the first missing one. The rcConversationItem field is not looked
 * up; it is the root itself, so it and getRoot() return the same object.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageNoticeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView rcConversationContent;

  /**
   * The same object as rootView, so changes made through either field affect one view.
   */
  public final ConstraintLayout rcConversationItem;

  public final CircleImageView rcConversationPortrait;

  public final RelativeLayout rcConversationPortraitRl;

  public final TextView rcConversationTitle;

  public final ConstraintLayout toContainer;

  private MessageNoticeBinding(ConstraintLayout rootView, TextView rcConversationContent,
      ConstraintLayout rcConversationItem, CircleImageView rcConversationPortrait,
      RelativeLayout rcConversationPortraitRl, TextView rcConversationTitle,
      ConstraintLayout toContainer) {
    this.rootView = rootView;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationItem = rcConversationItem;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationPortraitRl = rcConversationPortraitRl;
    this.rcConversationTitle = rcConversationTitle;
    this.toContainer = toContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageNoticeBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the content lookup and before the
      // portrait lookup.
      ConstraintLayout rcConversationItem = (ConstraintLayout) rootView;

      id = R.id.rc_conversation_portrait;
      CircleImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait_rl;
      RelativeLayout rcConversationPortraitRl = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortraitRl == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.to_container;
      // This inner container is a different ConstraintLayout from the root and is found by its own
      // id.
      ConstraintLayout toContainer = ViewBindings.findChildViewById(rootView, id);
      if (toContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the binding is non-null.
      return new MessageNoticeBinding((ConstraintLayout) rootView, rcConversationContent,
          rcConversationItem, rcConversationPortrait, rcConversationPortraitRl, rcConversationTitle,
          toContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
