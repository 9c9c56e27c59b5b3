/*
 * Gives typed access to an inflated item layout that has a FrameLayout root and one ImageView.
 * Either inflate() builds the layout and hands its root to bind(), or bind() is called on a view
 * that is already inflated. bind() looks the image up by id and, if it is absent, throws an
 * exception that names the id.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

public final class ItemEmojiGridBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView emojiImage;

  private ItemEmojiGridBinding(FrameLayout rootView, ImageView emojiImage) {
    this.rootView = rootView;
    this.emojiImage = emojiImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemEmojiGridBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static ItemEmojiGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoji_grid, parent, false);
    // A true flag with a null parent fails on addView, so a caller that attaches must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemEmojiGridBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.emoji_image;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      return new ItemEmojiGridBinding((FrameLayout) rootView, emojiImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
