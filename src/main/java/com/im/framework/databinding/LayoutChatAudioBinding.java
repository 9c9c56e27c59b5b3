/*
 * Binds a call layout that has a RelativeLayout root and ten child views: image views,
 * LinearLayout containers, a circular photo and a status text. inflate() inflates the layout and
 * forwards its root to bind(). bind() resolves each child by id in a fixed sequence and stops at
 * the first one that is absent. Callers then read the public final fields directly. Nothing is
 * looked up again after construction, so the references stay tied to the view tree passed to
 * bind().
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView audioIvAnswer;

  public final ImageView audioIvHangup;

  public final ImageView audioIvHf;

  public final CircleImageView audioIvPhoto;

  public final ImageView audioIvSmall;

  public final LinearLayout audioLlAnswer;

  public final LinearLayout audioLlHangup;

  public final LinearLayout audioLlHf;

  public final LinearLayout audioLlSlince;

  public final TextView audioTvStatus;

  private LayoutChatAudioBinding(RelativeLayout rootView, ImageView audioIvAnswer,
      ImageView audioIvHangup, ImageView audioIvHf, CircleImageView audioIvPhoto,
      ImageView audioIvSmall, LinearLayout audioLlAnswer, LinearLayout audioLlHangup,
      LinearLayout audioLlHf, LinearLayout audioLlSlince, TextView audioTvStatus) {
    this.rootView = rootView;
    this.audioIvAnswer = audioIvAnswer;
    this.audioIvHangup = audioIvHangup;
    this.audioIvHf = audioIvHf;
    this.audioIvPhoto = audioIvPhoto;
    this.audioIvSmall = audioIvSmall;
    this.audioLlAnswer = audioLlAnswer;
    this.audioLlHangup = audioLlHangup;
    this.audioLlHf = audioLlHf;
    this.audioLlSlince = audioLlSlince;
    this.audioTvStatus = audioTvStatus;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutChatAudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChatAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in the order their fields are declared. For example, if answer,
   * hangup, hf and photo are found but audio_iv_small is not, id still holds R.id.audio_iv_small
   * when the break fires. The exception then names that id, and the last five lookups never run.
   */
  public static LayoutChatAudioBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audio_iv_answer;
      ImageView audioIvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (audioIvAnswer == null) {
        break missingId;
      }

      id = R.id.audio_iv_hangup;
      ImageView audioIvHangup = ViewBindings.findChildViewById(rootView, id);
      if (audioIvHangup == null) {
        break missingId;
      }

      id = R.id.audio_iv_hf;
      ImageView audioIvHf = ViewBindings.findChildViewById(rootView, id);
      if (audioIvHf == null) {
        break missingId;
      }

      id = R.id.audio_iv_photo;
      // The generic lookup is cast to the declared type on assignment. A view with this id that is
      // not a CircleImageView therefore throws ClassCastException here instead of breaking out.
      CircleImageView audioIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (audioIvPhoto == null) {
        break missingId;
      }

      id = R.id.audio_iv_small;
      ImageView audioIvSmall = ViewBindings.findChildViewById(rootView, id);
      if (audioIvSmall == null) {
        break missingId;
      }

      id = R.id.audio_ll_answer;
      LinearLayout audioLlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (audioLlAnswer == null) {
        break missingId;
      }

      id = R.id.audio_ll_hangup;
      LinearLayout audioLlHangup = ViewBindings.findChildViewById(rootView, id);
      if (audioLlHangup == null) {
        break missingId;
      }

      id = R.id.audio_ll_hf;
      LinearLayout audioLlHf = ViewBindings.findChildViewById(rootView, id);
      if (audioLlHf == null) {
        break missingId;
      }

      id = R.id.audio_ll_slince;
      LinearLayout audioLlSlince = ViewBindings.findChildViewById(rootView, id);
      if (audioLlSlince == null) {
        break missingId;
      }

      id = R.id.audio_tv_status;
      TextView audioTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioTvStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, so no field of the binding is
      // ever null.
      return new LayoutChatAudioBinding((RelativeLayout) rootView, audioIvAnswer, audioIvHangup,
          audioIvHf, audioIvPhoto, audioIvSmall, audioLlAnswer, audioLlHangup, audioLlHf,
          audioLlSlince, audioTvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
