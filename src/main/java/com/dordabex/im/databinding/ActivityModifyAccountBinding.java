/*
 * Binds the activity_modify_account layout: a title bar, an EditText for the name, back and delete
 * icons with their containers, a confirm TextView and an error TextView, all held as final fields
 * of one holder. inflate builds the view tree and passes its root to bind. bind finds eight
 * children by id one after another and constructs the holder only when all of them are present.
 * The root LinearLayout is stored twice, as rootView (returned by getRoot) and as contentView.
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

public final class ActivityModifyAccountBinding implements ViewBinding {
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

  @NonNull
  public final TextView llComfirm;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvError;

  private ActivityModifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout contentView,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llBack, @NonNull TextView llComfirm, @NonNull LinearLayout llDelete,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.contentView = contentView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llBack = llBack;
    this.llComfirm = llComfirm;
    this.llDelete = llDelete;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; when attachment is asked for, addView does
    // it. This way bind always receives the inflated root, whereas inflating with attach set to
    // true would return the parent.
    View root = inflater.inflate(R.layout.activity_modify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_title is checked first. If it is missing, the block exits before the root is cast, so
      // the error names cl_title even when the root has the wrong type.
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // contentView aliases the root. If the layout's root is not a LinearLayout, this cast throws
      // ClassCastException rather than NullPointerException.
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

      // ll_comfirm is read as a TextView. A view of another type under that id would fail the
      // assignment from the generic lookup with ClassCastException.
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityModifyAccountBinding((LinearLayout) rootView, clTitle, contentView, etName,
          ivBack, ivDelete, llBack, llComfirm, llDelete, tvError);
    }
    // Builds the message from the resource name of whichever id broke the block; for example, when
    // only the EditText is absent, it carries the name of et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
