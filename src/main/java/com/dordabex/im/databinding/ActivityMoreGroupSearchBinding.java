/*
 * Binds the views of R.layout.activity_more_group_search to typed final fields, so callers can use
 * them without their own lookups. Both inflate overloads end in bind. bind resolves each required
 * child by id in a fixed order and calls the private constructor only after all of them are found.
 * A missing child stops binding with a NullPointerException that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;

public final class ActivityMoreGroupSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout for it, so a root of any
   * other class throws ClassCastException before any child lookup runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind takes it by casting the root rather than by id, because
   * findChildViewById searches only the root's children and never matches the root itself.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvCancle;

  private ActivityMoreGroupSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llSearch,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.placeholder = placeholder;
    this.rvGroup = rvGroup;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply; attaching is left to the addView
    // below. Calling with attachToParent true and a null parent therefore throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_more_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreGroupSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before searching, so after a break id holds the lookup that failed. For
    // example, if both iv_delete and tv_cancle are absent, only iv_delete is reported, because the
    // search stops at the first null.
    missingId: {
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      return new ActivityMoreGroupSearchBinding((LinearLayout) rootView, contentView, etSearch,
          ivDelete, llDelete, llSearch, placeholder, rvGroup, tvCancle);
    }
    // getResourceName gives the package:type/entry form, so the message names the id entry rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
