/*
 * Binds the views of the show-history layout (a phone input field, delete and search icons, a
 * RecyclerView for results, a PlaceholderView and a cancel label) to typed, non-null fields. The
 * inflate methods inflate the layout and pass its root to bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so every
 * field of a returned instance is set. The root must be a LinearLayout.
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

public final class ActivityShowHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView mSearchResultView;

  @NonNull
  public final PlaceholderView placeholderview;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reached only from bind once all six lookups have returned views.
   */
  private ActivityShowHistoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull RecyclerView mSearchResultView, @NonNull PlaceholderView placeholderview,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.mSearchResultView = mSearchResultView;
    this.placeholderview = placeholderview;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. The manual
    // addView below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup records its id and breaks here, which skips the constructor and reaches the
    // throw at the end.
    missingId: {
      EditText etPhone = ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
      if (ivSearch == null) {
        id = R.id.ivSearch;
        break missingId;
      }

      RecyclerView mSearchResultView = ViewBindings.findChildViewById(rootView, R.id.mSearchResultView);
      if (mSearchResultView == null) {
        id = R.id.mSearchResultView;
        break missingId;
      }

      PlaceholderView placeholderview = ViewBindings.findChildViewById(rootView, R.id.placeholderview);
      if (placeholderview == null) {
        id = R.id.placeholderview;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tvCancel);
      if (tvCancel == null) {
        id = R.id.tvCancel;
        break missingId;
      }

      // Casting the root here fails with ClassCastException if the layout root is not a
      // LinearLayout.
      return new ActivityShowHistoryBinding((LinearLayout) rootView, etPhone, ivDelete, ivSearch,
          mSearchResultView, placeholderview, tvCancel);
    }
    // The first missing id in lookup order becomes a resource name for the exception message. For
    // example, a layout without ivSearch but with et_phone and ivDelete reports ivSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
