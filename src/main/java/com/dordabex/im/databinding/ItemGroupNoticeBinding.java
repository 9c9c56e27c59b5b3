/*
 * Binds the item_group_notice layout, a ConstraintLayout root holding ten required views. They
 * include a nested ConstraintLayout, two LinearLayouts, a ProgressBar, two ImageViews and four
 * TextViews. inflate creates the view tree and calls bind, which looks up every child by id in
 * field order. The instance is created only when all ten are found, so code using the public
 * fields needs no null checks.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ItemGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llConter;

  @NonNull
  public final LinearLayout llTimeAndSutatus;

  @NonNull
  public final ProgressBar rcPbTranslating;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final ImageView rcSend;

  @NonNull
  public final TextView rcText;

  @NonNull
  public final TextView rcTime1;

  @NonNull
  public final TextView rcTranslatedText;

  @NonNull
  public final TextView tvKownmore;

  private ItemGroupNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llConter,
      @NonNull LinearLayout llTimeAndSutatus, @NonNull ProgressBar rcPbTranslating,
      @NonNull ImageView rcReadReceipt, @NonNull ImageView rcSend, @NonNull TextView rcText,
      @NonNull TextView rcTime1, @NonNull TextView rcTranslatedText, @NonNull TextView tvKownmore) {
    this.rootView = rootView;
    this.container = container;
    this.llConter = llConter;
    this.llTimeAndSutatus = llTimeAndSutatus;
    this.rcPbTranslating = rcPbTranslating;
    this.rcReadReceipt = rcReadReceipt;
    this.rcSend = rcSend;
    this.rcText = rcText;
    this.rcTime1 = rcTime1;
    this.rcTranslatedText = rcTranslatedText;
    this.tvKownmore = tvKownmore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout parameters. Attaching happens in the addView step,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, then breaks on null, so after the block id is the first
    // view that was not found. For example, a layout with rc_send missing passes the first five
    // checks and exits there, and the error names rc_send even if later views are also missing.
    missingId: {
      // Unlike content in the other bindings, container is a child found by id, not the root
      // itself. It is a separate object from rootView.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_conter;
      LinearLayout llConter = ViewBindings.findChildViewById(rootView, id);
      if (llConter == null) {
        break missingId;
      }

      id = R.id.ll_time_and_sutatus;
      LinearLayout llTimeAndSutatus = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAndSutatus == null) {
        break missingId;
      }

      id = R.id.rc_pb_translating;
      ProgressBar rcPbTranslating = ViewBindings.findChildViewById(rootView, id);
      if (rcPbTranslating == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_send;
      ImageView rcSend = ViewBindings.findChildViewById(rootView, id);
      if (rcSend == null) {
        break missingId;
      }

      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      id = R.id.rc_time1;
      TextView rcTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rcTime1 == null) {
        break missingId;
      }

      id = R.id.rc_translated_text;
      TextView rcTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (rcTranslatedText == null) {
        break missingId;
      }

      id = R.id.tv_kownmore;
      TextView tvKownmore = ViewBindings.findChildViewById(rootView, id);
      if (tvKownmore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all ten lookups, so missing views
      // are reported before any ClassCastException.
      return new ItemGroupNoticeBinding((ConstraintLayout) rootView, container, llConter,
          llTimeAndSutatus, rcPbTranslating, rcReadReceipt, rcSend, rcText, rcTime1,
          rcTranslatedText, tvKownmore);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
