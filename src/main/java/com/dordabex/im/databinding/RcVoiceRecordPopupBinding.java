/*
 * Holds typed references to three views beneath the FrameLayout root of the rc_voice_record_popup
 * layout: one ImageView and two TextViews. Inflate creates the tree and passes its root to bind.
 * Bind searches each id in turn and builds the holder only when all three are found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class RcVoiceRecordPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcAudioStateImage;

  @NonNull
  public final TextView rcAudioStateText;

  @NonNull
  public final TextView rcAudioTimer;

  /**
   * Private; reached only from bind, after all three lookups have returned non-null.
   */
  private RcVoiceRecordPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rcAudioStateImage, @NonNull TextView rcAudioStateText,
      @NonNull TextView rcAudioTimer) {
    this.rootView = rootView;
    this.rcAudioStateImage = rcAudioStateImage;
    this.rcAudioStateText = rcAudioStateText;
    this.rcAudioTimer = rcAudioTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView does it instead, and that needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_voice_record_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoiceRecordPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.rc_audio_state_image;
      ImageView rcAudioStateImage = ViewBindings.findChildViewById(rootView, id);
      if (rcAudioStateImage == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_text;
      TextView rcAudioStateText = ViewBindings.findChildViewById(rootView, id);
      if (rcAudioStateText == null) {
        break missingId;
      }

      id = R.id.rc_audio_timer;
      TextView rcAudioTimer = ViewBindings.findChildViewById(rootView, id);
      if (rcAudioTimer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other root type throws
      // ClassCastException.
      return new RcVoiceRecordPopupBinding((FrameLayout) rootView, rcAudioStateImage,
          rcAudioStateText, rcAudioTimer);
    }
    // Reached only by break. getResourceName expands the int id into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
