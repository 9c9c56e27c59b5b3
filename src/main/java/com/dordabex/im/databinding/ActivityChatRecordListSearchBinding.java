/*
 * Wraps the chat record search layout, R.layout.activity_chat_record_list_search, so its views can
 * be used through typed fields. inflate builds the tree, and bind collects seven descendants by id
 * alongside the root. contentView is the root itself, so contentView and getRoot() return the same
 * LinearLayout. bind is the only way to get an instance. It throws a NullPointerException naming
 * the first id it cannot find.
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

public final class ActivityChatRecordListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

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

  private ActivityChatRecordListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llSearch,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView rvChatRecord,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llSearch = llSearch;
    this.placeholder = placeholder;
    this.rvChatRecord = rvChatRecord;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecordListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecordListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching is done by addView below.
    // attachToParent set to true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_record_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRecordListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before id has a value. No break can happen until the next line assigns
      // id, so the read of id after the block always sees a set value.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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
      // findChildViewById casts its result to PlaceholderView. A view of another type under this
      // id throws ClassCastException rather than taking the missing-view path.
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

      // rootView is cast again here, and it is the same object already held in contentView, so the
      // binding stores the root twice.
      return new ActivityChatRecordListSearchBinding((LinearLayout) rootView, contentView, etSearch,
          ivDelete, llDelete, llSearch, placeholder, rvChatRecord, tvCancle);
    }
    // Reached only through a break, with id left on the first view that was not found. For
    // example, if et_search and iv_delete are found but ll_delete is not, the message ends with
    // "id/ll_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
