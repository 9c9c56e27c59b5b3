/*
 * Wraps the chat screen layout so its views can be used through typed fields. inflate builds
 * R.layout.activity_chat, and bind looks up ten children of the root by id. llChatBg is not looked
 * up: it is the root itself, cast to LinearLayout, the same object stored in rootView. The private
 * constructor makes bind the only way to get an instance. bind either finds every view or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btForXufei;

  @NonNull
  public final EditText etInputMsg;

  @NonNull
  public final ImageView ivChatImoj;

  @NonNull
  public final ImageView ivChatKeybord;

  @NonNull
  public final ImageView ivChatMore;

  @NonNull
  public final LinearLayout llChatBg;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RecyclerView mChatView;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btForXufei,
      @NonNull EditText etInputMsg, @NonNull ImageView ivChatImoj,
      @NonNull ImageView ivChatKeybord, @NonNull ImageView ivChatMore,
      @NonNull LinearLayout llChatBg, @NonNull LinearLayout llFile, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llPic, @NonNull LinearLayout llVoice,
      @NonNull RecyclerView mChatView) {
    this.rootView = rootView;
    this.btForXufei = btForXufei;
    this.etInputMsg = etInputMsg;
    this.ivChatImoj = ivChatImoj;
    this.ivChatKeybord = ivChatKeybord;
    this.ivChatMore = ivChatMore;
    this.llChatBg = llChatBg;
    this.llFile = llFile;
    this.llMore = llMore;
    this.llPic = llPic;
    this.llVoice = llVoice;
    this.mChatView = mChatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while setting attach to false lets the root take layout params from parent,
    // and this method decides whether to attach. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so id is left on that view. For
    // example, if et_input_msg is missing, bt_for_xufei has already been found, the message names
    // et_input_msg, and the eight lookups after it never run.
    missingId: {
      id = R.id.bt_for_xufei;
      TextView btForXufei = ViewBindings.findChildViewById(rootView, id);
      if (btForXufei == null) {
        break missingId;
      }

      id = R.id.et_input_msg;
      // findChildViewById is generic and casts its result to the declared type. If this id belongs
      // to a view of another type, the step fails with ClassCastException rather than returning
      // null.
      EditText etInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (etInputMsg == null) {
        break missingId;
      }

      id = R.id.iv_chat_imoj;
      ImageView ivChatImoj = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImoj == null) {
        break missingId;
      }

      id = R.id.iv_chat_keybord;
      ImageView ivChatKeybord = ViewBindings.findChildViewById(rootView, id);
      if (ivChatKeybord == null) {
        break missingId;
      }

      id = R.id.iv_chat_more;
      ImageView ivChatMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMore == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this fails with ClassCastException, and only after the
      // five lookups above have succeeded.
      LinearLayout llChatBg = (LinearLayout) rootView;

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.mChatView;
      RecyclerView mChatView = ViewBindings.findChildViewById(rootView, id);
      if (mChatView == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several neighbours share a type
      // (the three ImageViews and the four LinearLayouts after llChatBg), so a swap still compiles
      // but binds the wrong view.
      return new ActivityChatBinding((LinearLayout) rootView, btForXufei, etInputMsg, ivChatImoj,
          ivChatKeybord, ivChatMore, llChatBg, llFile, llMore, llPic, llVoice, mChatView);
    }
    // Reached only through a break. getResourceName turns the int id back into its
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
