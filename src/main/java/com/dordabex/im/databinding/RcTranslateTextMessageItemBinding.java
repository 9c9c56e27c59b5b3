/*
 * Gives typed access to the views of the rc_translate_text_message_item layout: a ConstraintLayout
 * root plus eight child views found beneath it. Inflate builds the view tree and passes its root
 * to bind, and callers can also pass an already inflated root to bind directly. Bind looks up each
 * child id in a fixed order and builds the holder only when every child is present. The first
 * absent id ends the search with a NullPointerException that names it. The fields are final, so a
 * binding keeps the views it was built with.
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

public final class RcTranslateTextMessageItemBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; every child field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llImage;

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

  /**
   * Private, so bind is the only way to build an instance, and each argument comes from a lookup
   * that returned non-null.
   */
  private RcTranslateTextMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llImage,
      @NonNull ProgressBar rcPbTranslating, @NonNull ImageView rcReadReceipt,
      @NonNull ImageView rcSend, @NonNull TextView rcText, @NonNull TextView rcTime1,
      @NonNull TextView rcTranslatedText) {
    this.rootView = rootView;
    this.container = container;
    this.llImage = llImage;
    this.rcPbTranslating = rcPbTranslating;
    this.rcReadReceipt = rcReadReceipt;
    this.rcSend = rcSend;
    this.rcText = rcText;
    this.rcTime1 = rcTime1;
    this.rcTranslatedText = rcTranslatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTranslateTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, and the inflater has no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTranslateTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does that, so bind sees the same root
    // either way. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.rc_translate_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTranslateTextMessageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step writes its id before searching, so a break leaves id set to the first child not
    // found, and later children are never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RcTranslateTextMessageItemBinding((ConstraintLayout) rootView, container, llImage,
          rcPbTranslating, rcReadReceipt, rcSend, rcText, rcTime1, rcTranslatedText);
    }
    // Reached only by break. For example, if rc_send is absent, the search stops after
    // rc_read_receipt succeeds, and the message carries the full resource name of rc_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
