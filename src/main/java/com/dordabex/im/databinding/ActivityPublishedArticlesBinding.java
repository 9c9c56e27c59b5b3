/*
 * Holds typed references to the views of the published-articles layout, so callers need not look
 * them up by id. Callers get an instance from either inflate method, which builds the view tree,
 * or from bind when the tree already exists. Both paths end in bind, which resolves all eight
 * required children and hands them to the private constructor. Every field is final and set once,
 * so an instance keeps pointing at the tree it was bound to.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityPublishedArticlesBinding implements ViewBinding {
  /**
   * The layout's top view stays private and is exposed through getRoot, whose return type narrows
   * ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Typed as TextView, so the layout's view with id ll_comfirm must be a TextView or a subclass,
   * or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView llComfirm;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUp;

  private ActivityPublishedArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull TextView llComfirm, @NonNull RecyclerView rv,
      @NonNull TextView tvCount, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llComfirm = llComfirm;
    this.rv = rv;
    this.tvCount = tvCount;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishedArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishedArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent while attaching is left to the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_published_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishedArticlesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control falls
    // through to the throw below with id still holding the id that was not found. Lookups run in
    // declaration order, so when several views are absent only the first one is reported.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_comfirm;
      TextView llComfirm = ViewBindings.findChildViewById(rootView, id);
      if (llComfirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityPublishedArticlesBinding((LinearLayout) rootView, clTitle, etContent,
          ivBack, llBack, llComfirm, rv, tvCount, tvUp);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/tv_up, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
