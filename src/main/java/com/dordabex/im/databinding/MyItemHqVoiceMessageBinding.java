/*
 * Binds the high-quality voice message item layout, a `LinearLayout` root holding progress, text,
 * image and `LottieAnimationView` views, to twelve typed fields. `inflate` builds the tree and
 * always hands it to `bind`. `bind` makes eleven ID lookups in a fixed order and takes the twelfth
 * field, `rcLayout`, straight from the root. It returns the holder only when every lookup succeeds
 * and otherwise throws naming the first missing ID. The holder only stores references, so each
 * instance belongs to one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dordabex.im.R;

public final class MyItemHqVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final ProgressBar rcDownloadProgress;

  @NonNull
  public final TextView rcDuration;

  /**
   * The same object as `rootView`, set in `bind` by casting the root rather than found by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final ImageView rcSend;

  @NonNull
  public final TextView rcTime1;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceDownloadError;

  @NonNull
  public final LottieAnimationView rcVoiceNew;

  @NonNull
  public final LottieAnimationView rcVoiceSendNew;

  @NonNull
  public final ImageView rcVoiceUnread;

  /**
   * Private, so every instance comes from `bind` with all twelve views already resolved non-null.
   */
  private MyItemHqVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImage, @NonNull ProgressBar rcDownloadProgress,
      @NonNull TextView rcDuration, @NonNull LinearLayout rcLayout,
      @NonNull ImageView rcReadReceipt, @NonNull ImageView rcSend, @NonNull TextView rcTime1,
      @NonNull LinearLayout rcVoiceBg, @NonNull ImageView rcVoiceDownloadError,
      @NonNull LottieAnimationView rcVoiceNew, @NonNull LottieAnimationView rcVoiceSendNew,
      @NonNull ImageView rcVoiceUnread) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.rcDownloadProgress = rcDownloadProgress;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcReadReceipt = rcReadReceipt;
    this.rcSend = rcSend;
    this.rcTime1 = rcTime1;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceDownloadError = rcVoiceDownloadError;
    this.rcVoiceNew = rcVoiceNew;
    this.rcVoiceSendNew = rcVoiceSendNew;
    this.rcVoiceUnread = rcVoiceUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is forced false and attaching is done by hand below, so `attachToParent` true
    // needs a non-null `parent`.
    View root = inflater.inflate(R.layout.my_item_hq_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemHqVoiceMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in `id`, then breaks out of the labeled block on null, so
    // the shared error path reports exactly the failed ID. For example, if `rc_send` is missing,
    // `ll_image`, `rc_download_progress`, `rc_duration` and `rc_read_receipt` have been found, and
    // the message names `rc_send` regardless of later views.
    missingId: {
      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.rc_download_progress;
      ProgressBar rcDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rc_duration;
      TextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // `findChildViewById` only searches below the root, so a field that is the root itself
      // cannot be found that way and is cast from `rootView` directly. `id` stays at `rc_duration`
      // here, which does no harm because this step cannot break out.
      LinearLayout rcLayout = (LinearLayout) rootView;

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

      id = R.id.rc_time1;
      TextView rcTime1 = ViewBindings.findChildViewById(rootView, id);
      if (rcTime1 == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      LinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_download_error;
      ImageView rcVoiceDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceDownloadError == null) {
        break missingId;
      }

      id = R.id.rc_voice_new;
      // The generic lookup casts its result to `LottieAnimationView` on assignment. A view with
      // this ID but another class therefore throws `ClassCastException` rather than reaching the
      // missing-view path.
      LottieAnimationView rcVoiceNew = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceNew == null) {
        break missingId;
      }

      id = R.id.rc_voice_send_new;
      LottieAnimationView rcVoiceSendNew = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceSendNew == null) {
        break missingId;
      }

      id = R.id.rc_voice_unread;
      ImageView rcVoiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceUnread == null) {
        break missingId;
      }

      // The root is cast again for the `rootView` field. A root that is not a `LinearLayout` would
      // already have failed at the earlier `rcLayout` cast.
      return new MyItemHqVoiceMessageBinding((LinearLayout) rootView, llImage, rcDownloadProgress,
          rcDuration, rcLayout, rcReadReceipt, rcSend, rcTime1, rcVoiceBg, rcVoiceDownloadError,
          rcVoiceNew, rcVoiceSendNew, rcVoiceUnread);
    }
    // `id` holds the last ID tried, which is the one that failed. `getResourceName` renders it as
    // `package:id/name` for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
