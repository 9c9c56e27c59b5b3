/*
 * Binds the activity_account_set_name layout to typed fields: a title ConstraintLayout, an
 * EditText, two ImageViews, two LinearLayouts, a TextView and the root LinearLayout, which is
 * exposed twice, as the private rootView and as contentView. inflate reads the layout and
 * delegates to bind, which finds the seven children by id and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

@SuppressWarnings("all")
public final class ActivityAccountSetNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBack;

  /**
   * A TextView, as found by the ll_comfirm lookup in bind.
   */
  @NonNull
  public final TextView llComfirm;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * contentView and rootView receive the same object from bind.
   */
  private ActivityAccountSetNameBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout contentView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull LinearLayout llBack,
      @NonNull TextView llComfirm, @NonNull LinearLayout llDelete) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contentView = contentView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llBack = llBack;
    this.llComfirm = llComfirm;
    this.llDelete = llDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches by hand if asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_account_set_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSetNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // cl_title is checked before the root is cast, so a missing cl_title yields the
    // NullPointerException even when the root is not a LinearLayout.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // contentView is the root view itself, so it needs no lookup and no null check; the cast
      // throws ClassCastException if the layout root is any other type.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      return new ActivityAccountSetNameBinding((LinearLayout) rootView, clTitle, contentView, etName,
          ivBack, ivDelete, llBack, llComfirm, llDelete);
    }
    // For example, if et_name and iv_back exist but iv_delete does not, id holds iv_delete's id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
