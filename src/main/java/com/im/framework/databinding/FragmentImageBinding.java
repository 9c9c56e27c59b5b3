/*
 * Binds the single ImageView of layout fragment_image: inflate creates the layout and hands its
 * root to bind, which returns a binding when iv_img is found under that root and otherwise throws
 * naming it.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

/**
 * Holds the views of fragment_image under a LinearLayout root. All of them are required.
 */
public final class FragmentImageBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout root must be of that type.
   */
  private final LinearLayout rootView;

  public final ImageView ivImg;

  private FragmentImageBinding(LinearLayout rootView, ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null and the root is added to it before bind
   * runs.
   */
  public static FragmentImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentImageBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id the exception can ever name is iv_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new FragmentImageBinding((LinearLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
