/*
 * Wraps the activity_avatar_library layout, with a LinearLayout root holding an ImageView, a
 * LinearLayout, a SmartRefreshLayout, a RecyclerView and a TextView. inflate builds the tree from
 * the layout and passes its root to bind, which resolves the five children in a fixed order and
 * returns the binding only when none is missing.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class ActivityAvatarLibraryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgree;

  /**
   * Only bind calls this, with each child already checked for null.
   */
  private ActivityAvatarLibraryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvAgree) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so bind gets the layout root, not parent; a true attachToParent then calls
    // parent.addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarLibraryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // With iv_back and ll_back present but refreshLayout absent, id holds refreshLayout's id
      // when the block is left.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAvatarLibraryBinding((LinearLayout) rootView, ivBack, llBack, refreshLayout,
          rv, tvAgree);
    }
    // Looks up the full resource name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
