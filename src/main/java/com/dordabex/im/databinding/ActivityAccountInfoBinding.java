/*
 * Wraps the activity_account_info layout, a LinearLayout root holding one STCircleImageView, five
 * LinearLayouts and four TextViews, as final public fields. inflate builds the view tree from the
 * layout resource and hands it to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind checks the ten children in a fixed order and stops at the first one it cannot
 * find, so the error names that id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;

@SuppressWarnings("all")
public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final STCircleImageView ivHead;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull STCircleImageView ivHead, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSex, @NonNull TextView tvAccount, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llAccount = llAccount;
    this.llHead = llHead;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSex = llSex;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is inflated without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed through, so inflate returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // Calls addView on parent, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order; with both iv_head and ll_account missing, only iv_head is
      // reported.
      id = R.id.iv_head;
      STCircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast here rather than checked, so a root that is not a LinearLayout fails with
      // ClassCastException after all ten lookups succeed.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, ivHead, llAccount, llHead,
          llName, llPhone, llSex, tvAccount, tvName, tvPhone, tvSex);
    }
    // Resolves the int id kept in id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
