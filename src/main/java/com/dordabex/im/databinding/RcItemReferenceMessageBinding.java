/*
 * Binds the rc_item_reference_message layout: a LinearLayout root with a ConstraintLayout, a
 * nested LinearLayout, several TextViews and ImageViews, and a plain View. The inflate overloads
 * inflate the layout and call bind. bind finds eleven children by id in field order and also casts
 * the root itself into rcReferenceRootView. The binding is built only when all eleven lookups
 * succeed; the first null result ends bind with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class RcItemReferenceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final ImageView rcMsgIvReference;

  @NonNull
  public final TextView rcMsgTvReferenceContent;

  @NonNull
  public final TextView rcMsgTvReferenceFileName;

  @NonNull
  public final TextView rcMsgTvReferenceName;

  @NonNull
  public final TextView rcMsgTvReferenceSendContent;

  @NonNull
  public final ImageView rcReadReceipt;

  /**
   * Not a child: bind assigns the root layout here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout rcReferenceRootView;

  /**
   * Typed as plain View, so any view type with this id binds without a cast failure.
   */
  @NonNull
  public final View rcReferenceVerticalMark;

  @NonNull
  public final ImageView rcSend;

  @NonNull
  public final TextView rcTime1;

  /**
   * Many parameters share a type (five TextViews, three ImageViews), so the argument order in bind
   * must match this list exactly; a swap would still compile.
   */
  private RcItemReferenceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llImage,
      @NonNull ImageView rcMsgIvReference, @NonNull TextView rcMsgTvReferenceContent,
      @NonNull TextView rcMsgTvReferenceFileName, @NonNull TextView rcMsgTvReferenceName,
      @NonNull TextView rcMsgTvReferenceSendContent, @NonNull ImageView rcReadReceipt,
      @NonNull LinearLayout rcReferenceRootView, @NonNull View rcReferenceVerticalMark,
      @NonNull ImageView rcSend, @NonNull TextView rcTime1) {
    this.rootView = rootView;
    this.container = container;
    this.llImage = llImage;
    this.rcMsgIvReference = rcMsgIvReference;
    this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
    this.rcMsgTvReferenceFileName = rcMsgTvReferenceFileName;
    this.rcMsgTvReferenceName = rcMsgTvReferenceName;
    this.rcMsgTvReferenceSendContent = rcMsgTvReferenceSendContent;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReferenceRootView = rcReferenceRootView;
    this.rcReferenceVerticalMark = rcReferenceVerticalMark;
    this.rcSend = rcSend;
    this.rcTime1 = rcTime1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The attachToParent branch below adds it and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_item_reference_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemReferenceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so after a break the code below can
    // name it. For example, if rc_msg_tv_reference_name is missing, the first five lookups have
    // succeeded and the message names that id.
    missingId: {
      id = R.id.container;
      // findChildViewById's result is cast by the assignment, so a view with this id of another
      // type throws ClassCastException rather than breaking out.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_reference;
      ImageView rcMsgIvReference = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvReference == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_content;
      TextView rcMsgTvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_file_name;
      TextView rcMsgTvReferenceFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceFileName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_name;
      TextView rcMsgTvReferenceName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_send_content;
      TextView rcMsgTvReferenceSendContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceSendContent == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      // The root is cast here, between the read receipt and vertical mark lookups. A root that is
      // not a LinearLayout throws ClassCastException at this point, after eight successful
      // lookups.
      LinearLayout rcReferenceRootView = (LinearLayout) rootView;

      id = R.id.rc_reference_vertical_mark;
      View rcReferenceVerticalMark = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceVerticalMark == null) {
        break missingId;
      }

      id = R.id.rc_send;
      ImageView rcSend = ViewBindings.findChildViewById(rootView, id);
      if (rcSend == null) {
        break missingId;
      }

      // The last lookup: passing it means every field is non-null, matching the @NonNull
      // annotations.
      id = R.id.rc_time1;
      TextView rcTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rcTime1 == null) {
        break missingId;
      }

      return new RcItemReferenceMessageBinding((LinearLayout) rootView, container, llImage,
          rcMsgIvReference, rcMsgTvReferenceContent, rcMsgTvReferenceFileName,
          rcMsgTvReferenceName, rcMsgTvReferenceSendContent, rcReadReceipt, rcReferenceRootView,
          rcReferenceVerticalMark, rcSend, rcTime1);
    }
    // Only a break reaches here; getResourceName resolves the last assigned id into the text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
