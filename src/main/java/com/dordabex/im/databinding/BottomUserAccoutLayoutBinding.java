/*
 * Binds bottom_user_accout_layout, a FrameLayout root holding a RecyclerView, three text views and
 * a nested view that gets its own ItemUserBinding. bind resolves the five ids in a fixed order and
 * wraps the ll_user view before continuing. It constructs the binding once every lookup has
 * succeeded; the first missing id ends the search with a NullPointerException.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class BottomUserAccoutLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemUserBinding llUser;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvImageLibrary;

  @NonNull
  public final TextView tvManage;

  private BottomUserAccoutLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ItemUserBinding llUser, @NonNull RecyclerView rv, @NonNull TextView tvCancle,
      @NonNull TextView tvImageLibrary, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.llUser = llUser;
    this.rv = rv;
    this.tvCancle = tvCancle;
    this.tvImageLibrary = tvImageLibrary;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomUserAccoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomUserAccoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the view passed to bind is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.bottom_user_accout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomUserAccoutLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_user;
      View llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }
      // The nested view is bound before rv is looked up, so anything ItemUserBinding.bind throws
      // surfaces ahead of a missing rv, tv_cancle, tv_image_library or tv_manage.
      ItemUserBinding binding_llUser = ItemUserBinding.bind(llUser);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_image_library;
      TextView tvImageLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLibrary == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      return new BottomUserAccoutLayoutBinding((FrameLayout) rootView, binding_llUser, rv, tvCancle,
          tvImageLibrary, tvManage);
    }
    // On a miss, id holds the failing id; for example, it is rv when ll_user was found but rv was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
