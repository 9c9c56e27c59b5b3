/*
 * Binds the conversation list item layout, a `ConstraintLayout` root whose descendants show a
 * portrait, title, content, date, several status images and an unread badge, to fifteen typed
 * fields. `inflate` builds the tree and always passes it to `bind`. `bind` runs fourteen ID
 * lookups in a fixed order and sets `rcConversationItem` by casting the root. It returns a holder
 * only when every view is present and otherwise throws naming the first missing ID. The fields are
 * final, so an instance stays tied to the tree it was bound from.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyRcConversationlistItemBinding implements ViewBinding {
  /**
   * The inflated root, returned by `getRoot` with its concrete `ConstraintLayout` type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain `View`, so any view class carrying this ID satisfies the lookup and no type
   * cast can fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flReadStutas;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView rcConversationContent;

  @NonNull
  public final TextView rcConversationDate;

  /**
   * The same object as `rootView`, taken from the root in `bind` instead of by lookup.
   */
  @NonNull
  public final ConstraintLayout rcConversationItem;

  @NonNull
  public final ImageView rcConversationNoDisturb;

  @NonNull
  public final CircleImageView rcConversationPortrait;

  @NonNull
  public final RelativeLayout rcConversationPortraitRl;

  @NonNull
  public final ImageView rcConversationReadReceipt;

  @NonNull
  public final ImageView rcConversationSend;

  @NonNull
  public final TextView rcConversationTitle;

  @NonNull
  public final RelativeLayout rcConversationUnread;

  @NonNull
  public final ImageView rcConversationUnreadBg;

  @NonNull
  public final TextView rcConversationUnreadCount;

  /**
   * Private, so the only way to get an instance is through `bind`, which has checked all fourteen
   * looked-up views for null.
   */
  private MyRcConversationlistItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flReadStutas, @NonNull ImageView ivStatus,
      @NonNull TextView rcConversationContent, @NonNull TextView rcConversationDate,
      @NonNull ConstraintLayout rcConversationItem, @NonNull ImageView rcConversationNoDisturb,
      @NonNull CircleImageView rcConversationPortrait,
      @NonNull RelativeLayout rcConversationPortraitRl,
      @NonNull ImageView rcConversationReadReceipt, @NonNull ImageView rcConversationSend,
      @NonNull TextView rcConversationTitle, @NonNull RelativeLayout rcConversationUnread,
      @NonNull ImageView rcConversationUnreadBg, @NonNull TextView rcConversationUnreadCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.flReadStutas = flReadStutas;
    this.ivStatus = ivStatus;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationItem = rcConversationItem;
    this.rcConversationNoDisturb = rcConversationNoDisturb;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationPortraitRl = rcConversationPortraitRl;
    this.rcConversationReadReceipt = rcConversationReadReceipt;
    this.rcConversationSend = rcConversationSend;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationUnread = rcConversationUnread;
    this.rcConversationUnreadBg = rcConversationUnreadBg;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params because `attachToRoot` is false. With `attachToParent`
    // true the view is added below, which throws `NullPointerException` for a null `parent`.
    View root = inflater.inflate(R.layout.my_rc_conversationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRcConversationlistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // All fourteen lookups share one error path: each stores its ID in `id` before searching and
    // breaks out on null. Order decides what is reported. If both `rc_conversation_unread_bg` and
    // `rc_conversation_unread_count` are missing, twelve lookups succeed, the thirteenth breaks,
    // and only `rc_conversation_unread_bg` appears in the message.
    missingId: {
      id = R.id.divider;
      // `findChildViewById` searches the root's descendants only. For the typed fields, the
      // generic result is cast on assignment, so a view with the right ID but the wrong class
      // throws `ClassCastException` instead of breaking out.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_read_stutas;
      FrameLayout flReadStutas = ViewBindings.findChildViewById(rootView, id);
      if (flReadStutas == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      TextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      TextView rcConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationDate == null) {
        break missingId;
      }

      // A view that is the root itself cannot be found by a descendant search, so it is cast from
      // `rootView`. `id` is left at `rc_conversation_date`, which is harmless because this step
      // never breaks out.
      ConstraintLayout rcConversationItem = (ConstraintLayout) rootView;

      id = R.id.rc_conversation_no_disturb;
      ImageView rcConversationNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationNoDisturb == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait;
      CircleImageView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait_rl;
      RelativeLayout rcConversationPortraitRl = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortraitRl == null) {
        break missingId;
      }

      id = R.id.rc_conversation_read_receipt;
      ImageView rcConversationReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_conversation_send;
      ImageView rcConversationSend = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationSend == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      TextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread;
      // Both this badge container and the views inside it are required. If the layout drops any
      // one of them, `bind` fails rather than binding a partial badge.
      RelativeLayout rcConversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnread == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_bg;
      ImageView rcConversationUnreadBg = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadBg == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      TextView rcConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadCount == null) {
        break missingId;
      }

      // The root is cast once more for the `rootView` field; a non-`ConstraintLayout` root would
      // already have thrown at the `rcConversationItem` cast.
      return new MyRcConversationlistItemBinding((ConstraintLayout) rootView, divider, flReadStutas,
          ivStatus, rcConversationContent, rcConversationDate,
          rcConversationItem, rcConversationNoDisturb, rcConversationPortrait,
          rcConversationPortraitRl, rcConversationReadReceipt, rcConversationSend,
          rcConversationTitle, rcConversationUnread, rcConversationUnreadBg,
          rcConversationUnreadCount);
    }
    // `getResourceName` converts the failed ID into a `package:id/name` string. The
    // `NullPointerException` carries that name so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
