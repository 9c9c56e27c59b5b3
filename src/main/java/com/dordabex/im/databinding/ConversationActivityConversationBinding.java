/*
 * Binds conversation_activity_conversation, a LinearLayout root with two card views, a constraint
 * layout, a rong_content frame, images, texts and two plain View children, to final fields.
 * inflate builds the tree and hands it to bind, which checks thirteen child ids in sequence and
 * casts the root itself for the root field. Construction happens only after every id resolves; the
 * first absent id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ConversationActivityConversationBinding implements ViewBinding {
  /**
   * Same object as root; getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdIvPin;

  @NonNull
  public final ConstraintLayout clPin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivPinDelete;

  @NonNull
  public final CardView llGroupNoiceDisplay;

  @NonNull
  public final FrameLayout rongContent;

  /**
   * Not looked up by id: bind fills it with rootView cast to LinearLayout, so it and getRoot
   * always refer to the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvPinContent;

  @NonNull
  public final TextView tvPinTitle;

  /**
   * Typed only as View, so the lookups for v_pin_space and view_top_line accept any view class.
   */
  @NonNull
  public final View vPinSpace;

  @NonNull
  public final View viewTopLine;

  private ConversationActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cdIvPin, @NonNull ConstraintLayout clPin, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNoticeIcon, @NonNull ImageView ivPin, @NonNull ImageView ivPinDelete,
      @NonNull CardView llGroupNoiceDisplay, @NonNull FrameLayout rongContent,
      @NonNull LinearLayout root, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvPinContent, @NonNull TextView tvPinTitle, @NonNull View vPinSpace,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.cdIvPin = cdIvPin;
    this.clPin = clPin;
    this.ivArrow = ivArrow;
    this.ivNoticeIcon = ivNoticeIcon;
    this.ivPin = ivPin;
    this.ivPinDelete = ivPinDelete;
    this.llGroupNoiceDisplay = llGroupNoiceDisplay;
    this.rongContent = rongContent;
    this.root = root;
    this.tvNoticeContent = tvNoticeContent;
    this.tvPinContent = tvPinContent;
    this.tvPinTitle = tvPinTitle;
    this.vPinSpace = vPinSpace;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind expects.
    // parent, if given, only shapes its layout params, and addView then attaches the root when
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.conversation_activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the failing id out of the labeled block. For
    // example, if iv_pin is absent, cd_iv_pin through iv_notice_icon were found, the remaining
    // eight ids are never searched, and the message names iv_pin.
    missingId: {
      id = R.id.cd_iv_pin;
      CardView cdIvPin = ViewBindings.findChildViewById(rootView, id);
      if (cdIvPin == null) {
        break missingId;
      }

      id = R.id.cl_pin;
      ConstraintLayout clPin = ViewBindings.findChildViewById(rootView, id);
      if (clPin == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.iv_pin_delete;
      ImageView ivPinDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPinDelete == null) {
        break missingId;
      }

      id = R.id.ll_group_noice_display;
      CardView llGroupNoiceDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llGroupNoiceDisplay == null) {
        break missingId;
      }

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      // The root needs no search because it is rootView itself. This cast throws
      // ClassCastException if the layout root is not a LinearLayout, even before the later lookups
      // run.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_pin_content;
      TextView tvPinContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPinContent == null) {
        break missingId;
      }

      id = R.id.tv_pin_title;
      TextView tvPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTitle == null) {
        break missingId;
      }

      id = R.id.v_pin_space;
      View vPinSpace = ViewBindings.findChildViewById(rootView, id);
      if (vPinSpace == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field; both casts yield the same instance.
      return new ConversationActivityConversationBinding((LinearLayout) rootView, cdIvPin, clPin,
          ivArrow, ivNoticeIcon, ivPin, ivPinDelete, llGroupNoiceDisplay, rongContent, root,
          tvNoticeContent, tvPinContent, tvPinTitle, vPinSpace, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the stored id to its package-qualified name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
