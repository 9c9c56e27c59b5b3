/*
 * Binds a title bar layout with a RelativeLayout root holding two ImageViews and two TextViews.
 * inflate() inflates the layout and passes its root to bind(). bind() finds the four children by
 * id and throws a NullPointerException naming the first missing one. The titleRoot field is the
 * root view itself, so it matches getRoot().
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

public final class TitleBarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView back;

  public final ImageView rightIcon;

  public final TextView rightText;

  public final TextView title;

  /**
   * Holds the same RelativeLayout as rootView; bind() assigns it from the root, not from a lookup.
   */
  public final RelativeLayout titleRoot;

  private TitleBarBinding(RelativeLayout rootView, ImageView back, ImageView rightIcon,
      TextView rightText, TextView title, RelativeLayout titleRoot) {
    this.rootView = rootView;
    this.back = back;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.title = title;
    this.titleRoot = titleRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitleBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBarBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed. A root of another type then throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout titleRoot = (RelativeLayout) rootView;

      return new TitleBarBinding((RelativeLayout) rootView, back, rightIcon, rightText, title,
          titleRoot);
    }
    // id holds whichever of back, right_icon, right_text or title was checked last. For example,
    // it is R.id.right_text if back and right_icon were found but right_text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
