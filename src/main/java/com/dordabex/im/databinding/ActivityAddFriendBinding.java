/*
 * Holds the views of the activity_add_friend layout: an EditText, a FrameLayout, three ImageViews,
 * a LinearLayout, a RecyclerView, a PlaceholderView and three TextViews, plus the root
 * LinearLayout under the name contentView. Both inflate overloads produce a detached root,
 * optionally add it to a parent, and pass it to bind. bind casts the root first, then fetches the
 * eleven children one at a time, returning a binding only when all of them exist.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

@SuppressWarnings("all")
public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * Same object as contentView; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flPop;

  @NonNull
  public final ImageView imToChooseType;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchFriden;

  @NonNull
  public final RecyclerView mSearchResultView;

  @NonNull
  public final PlaceholderView placeholderview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMeId;

  @NonNull
  public final TextView tvSerchId;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etPhone, @NonNull FrameLayout flPop,
      @NonNull ImageView imToChooseType, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearchFriden, @NonNull RecyclerView mSearchResultView,
      @NonNull PlaceholderView placeholderview, @NonNull TextView tvCancel,
      @NonNull TextView tvMeId, @NonNull TextView tvSerchId) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etPhone = etPhone;
    this.flPop = flPop;
    this.imToChooseType = imToChooseType;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.llSearchFriden = llSearchFriden;
    this.mSearchResultView = mSearchResultView;
    this.placeholderview = placeholderview;
    this.tvCancel = tvCancel;
    this.tvMeId = tvMeId;
    this.tvSerchId = tvSerchId;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate, so the call returns the new root rather than
    // parent, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookup order decides the reported id: with fl_pop and tvCancel both missing, fl_pop is
      // named because it is checked first.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fl_pop;
      FrameLayout flPop = ViewBindings.findChildViewById(rootView, id);
      if (flPop == null) {
        break missingId;
      }

      id = R.id.im_to_choose_type;
      ImageView imToChooseType = ViewBindings.findChildViewById(rootView, id);
      if (imToChooseType == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_friden;
      LinearLayout llSearchFriden = ViewBindings.findChildViewById(rootView, id);
      if (llSearchFriden == null) {
        break missingId;
      }

      id = R.id.mSearchResultView;
      RecyclerView mSearchResultView = ViewBindings.findChildViewById(rootView, id);
      if (mSearchResultView == null) {
        break missingId;
      }

      id = R.id.placeholderview;
      PlaceholderView placeholderview = ViewBindings.findChildViewById(rootView, id);
      if (placeholderview == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_me_id;
      TextView tvMeId = ViewBindings.findChildViewById(rootView, id);
      if (tvMeId == null) {
        break missingId;
      }

      id = R.id.tv_serch_id;
      TextView tvSerchId = ViewBindings.findChildViewById(rootView, id);
      if (tvSerchId == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentView, both already cast to
      // LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, contentView, etPhone, flPop,
          imToChooseType, ivDelete, ivSearch, llSearchFriden, mSearchResultView, placeholderview,
          tvCancel, tvMeId, tvSerchId);
    }
    // Builds the message from the resource name of the missing id, e.g. a missing
    // mSearchResultView gives a name ending in id/mSearchResultView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
