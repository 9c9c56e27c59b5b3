/*
 * Holds typed references to the views of the chat-record search detail layout, so callers reach
 * them without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.activity_chat_record_search_detail and passes the new root to bind, or from bind called
 * on a view the caller already has. bind looks the children up by id one at a time and throws as
 * soon as one is absent, so a returned binding always has every field set. All fields are final
 * and fixed at construction.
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

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatRecordSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself rather than a child; bind casts the root to fill this field and does not
   * look it up by id.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView rvChatRecord;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to build one, and bind calls this only after every lookup has
   * succeeded.
   */
  private ActivityChatRecordSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etSearch,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llSearch, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView rvChatRecord, @NonNull TextView tvCancle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.llChat = llChat;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.placeholder = placeholder;
    this.rvChatRecord = rvChatRecord;
    this.tvCancle = tvCancle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecordSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecordSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout root; with true, inflate would
    // return parent instead and bind would cast the wrong view. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_chat_record_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecordSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout; that case does not go through
      // the missing-id path below.
      LinearLayout contentView = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it names the first view not found.
      // For example, if et_search exists but iv_avatar does not, id is R.id.iv_avatar when the
      // block exits.
      id = R.id.et_search;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.rv_chat_record;
      RecyclerView rvChatRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChatRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityChatRecordSearchDetailBinding((LinearLayout) rootView, contentView,
          etSearch, ivAvatar, ivDelete, llChat, llDelete, llSearch, placeholder, rvChatRecord,
          tvCancle, tvName);
    }
    // getResourceName yields the full package:type/entry name, so the message names the id rather
    // than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
