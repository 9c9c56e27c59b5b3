/*
 * Gives typed access to the views of the layout_chat_right_fiel layout resource. inflate builds
 * the view tree from that resource and passes its root to bind. bind looks up nine child views by
 * ID and hands them, with the RelativeLayout root, to the private constructor. bind can also be
 * called directly on a tree already inflated from the same layout. A missing view makes bind throw
 * a NullPointerException naming its ID, so no instance is ever built with a null field.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.EllipsizeTextView;
import com.im.framework.weight.FileRectangleProgress;
import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatRightFielBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; bind casts the given view to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivLeftPhoto;

  @NonNull
  public final ImageView rcBtnCancel;

  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final TextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  @NonNull
  public final FileRectangleProgress rcMsgPbFileUploadProgress;

  @NonNull
  public final EllipsizeTextView rcMsgTvFileName;

  @NonNull
  public final TextView rcMsgTvFileSize;

  @NonNull
  public final ProgressBar rcProgress;

  private LayoutChatRightFielBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivLeftPhoto, @NonNull ImageView rcBtnCancel,
      @NonNull LinearLayout rcMessage, @NonNull TextView rcMsgCanceled,
      @NonNull ImageView rcMsgIvFileTypeImage,
      @NonNull FileRectangleProgress rcMsgPbFileUploadProgress,
      @NonNull EllipsizeTextView rcMsgTvFileName, @NonNull TextView rcMsgTvFileSize,
      @NonNull ProgressBar rcProgress) {
    this.rootView = rootView;
    this.ivLeftPhoto = ivLeftPhoto;
    this.rcBtnCancel = rcBtnCancel;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
    this.rcMsgPbFileUploadProgress = rcMsgPbFileUploadProgress;
    this.rcMsgTvFileName = rcMsgTvFileName;
    this.rcMsgTvFileSize = rcMsgTvFileSize;
    this.rcProgress = rcProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRightFielBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRightFielBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot stays false and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.layout_chat_right_fiel, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRightFielBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup; after a break it still names the view that was not found.
    int id;
    // Each break leaves the labeled block and skips every later lookup, so when several views are
    // missing only the first in this order is reported.
    missingId: {
      id = R.id.iv_left_photo;
      CircleImageView ivLeftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPhoto == null) {
        break missingId;
      }

      id = R.id.rc_btn_cancel;
      ImageView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_message;
      LinearLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      TextView rcMsgCanceled = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      id = R.id.rc_msg_pb_file_upload_progress;
      FileRectangleProgress rcMsgPbFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgPbFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_name;
      EllipsizeTextView rcMsgTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_size;
      TextView rcMsgTvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      return new LayoutChatRightFielBinding((RelativeLayout) rootView, ivLeftPhoto, rcBtnCancel,
          rcMessage, rcMsgCanceled, rcMsgIvFileTypeImage, rcMsgPbFileUploadProgress,
          rcMsgTvFileName, rcMsgTvFileSize, rcProgress);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
