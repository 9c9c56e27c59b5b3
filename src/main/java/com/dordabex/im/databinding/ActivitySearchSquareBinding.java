/*
 * Binds the search-square layout. inflate builds a ConstraintLayout tree, or bind takes an
 * existing one. bind resolves eleven children by id, among them an edit box, two RecyclerViews, a
 * SmartRefreshLayout and a PlaceholderView. The root itself is stored as both rootView and
 * contentView. All lookups must succeed before the private constructor runs; the first one that
 * fails ends binding with a NullPointerException naming its id, and nothing partial is returned.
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

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set by a cast in bind, so it needs no id and is never reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDeleteHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * The view with id refreshLayout must be a SmartRefreshLayout from the scwang refresh library,
   * or a subclass of it, for the typed lookup to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvHistory and rvSquare share the RecyclerView type and are told apart only by id, rv_history
   * versus rv_square. Swapping those ids in the layout would still bind without error, with the
   * two fields reversed.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSquare;

  @NonNull
  public final TextView tvCancle;

  private ActivitySearchSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EditText etSearch,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDeleteHistory, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llSearch, @NonNull PlaceholderView placeholder,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvSquare, @NonNull TextView tvCancle) {
    // Plain assignment with no checks; bind, the only caller, has already confirmed every argument
    // is non-null.
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llDeleteHistory = llDeleteHistory;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvHistory = rvHistory;
    this.rvSquare = rvSquare;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. When attachToParent is true, parent must be non-null,
    // since addView is called on it next.
    View root = inflater.inflate(R.layout.activity_search_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order from et_search to tv_cancle. A break on any of them skips the
    // constructor, and the id left in the variable is the one reported.
    missingId: {
      // Cast before the first lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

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

      id = R.id.ll_delete_history;
      LinearLayout llDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_square;
      RecyclerView rvSquare = ViewBindings.findChildViewById(rootView, id);
      if (rvSquare == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // The repeated cast is on the object already cast above, so it always succeeds once
      // contentView was set.
      return new ActivitySearchSquareBinding((ConstraintLayout) rootView, contentView, etSearch,
          ivDelete, llDelete, llDeleteHistory, llHistory, llSearch, placeholder, refreshLayout,
          rvHistory, rvSquare, tvCancle);
    }
    // getResourceName converts the id into a name such as package:id/rv_square, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
