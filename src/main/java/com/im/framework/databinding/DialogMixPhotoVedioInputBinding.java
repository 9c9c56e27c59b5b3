/*
 * Binds five views of layout dialog_mix_photo_vedio_input, among them an EmojiInputView, an
 * EditText and an ImageView: inflate creates the layout and hands its root to bind, which looks
 * the views up in declaration order and throws naming the first id it cannot find. The returned
 * binding exposes every view as a public final field alongside the LinearLayout root.
 */
package com.im.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.R;
import com.im.framework.weight.EmojiInputView;

/**
 * Holds the views of dialog_mix_photo_vedio_input under a LinearLayout root. All of them are required.
 */
public final class DialogMixPhotoVedioInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A custom view class; findChildViewById is generic, so a view with this id but of another type
   * fails with ClassCastException at the assignment in bind.
   */
  public final EmojiInputView emojiInputView;

  public final EditText etContent;

  public final ImageView inputPanelEmojiBtn;

  public final TextView tvSend;

  public final View vOut;

  /**
   * Takes views already checked non-null by bind, in the same order as the lookups.
   */
  private DialogMixPhotoVedioInputBinding(LinearLayout rootView, EmojiInputView emojiInputView, EditText etContent, ImageView inputPanelEmojiBtn, TextView tvSend, View vOut) {
    this.rootView = rootView;
    this.emojiInputView = emojiInputView;
    this.etContent = etContent;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.tvSend = tvSend;
    this.vOut = vOut;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMixPhotoVedioInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMixPhotoVedioInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mix_photo_vedio_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMixPhotoVedioInputBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Five sequential lookups; their order decides which id the exception names when several are
    // absent, e.g. with both emoji_input_view and tv_send missing, emoji_input_view is reported
    // and tv_send is never looked up.
    missingId: {
      id = R.id.emoji_input_view;
      EmojiInputView emojiInputView = ViewBindings.findChildViewById(rootView, id);
      if (emojiInputView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_out;
      View vOut = ViewBindings.findChildViewById(rootView, id);
      if (vOut == null) {
        break missingId;
      }

      return new DialogMixPhotoVedioInputBinding((LinearLayout) rootView, emojiInputView, etContent, inputPanelEmojiBtn, tvSend, vOut);
    }
    // Resolves the recorded int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
