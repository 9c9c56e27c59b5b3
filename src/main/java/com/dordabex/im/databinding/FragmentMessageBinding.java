/*
 * Binds the message screen layout, a LinearLayout root with a search row and a swipeable chat
 * record list inside a refresh layout, to typed fields. inflate creates the root and bind resolves
 * seven children by id in order. When all are present it builds the binding, and otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances come only from bind, so each field is set to a view that was found.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind uses the cast root as the content view.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The refresh container for the chat record list; it and mChatRecordView are looked up
   * separately and stored as two fields.
   */
  @NonNull
  public final SmartRefreshLayout mChatRecordRefreshLayout;

  /**
   * Typed as SwipeRecyclerView rather than RecyclerView, so methods of that class can be called
   * without a cast.
   */
  @NonNull
  public final SwipeRecyclerView mChatRecordView;

  /**
   * Here the placeholder is a PlaceholderView found directly, not a nested binding as in the home
   * index layout.
   */
  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextView tvCancel;

  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull EditText etPhone, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull SmartRefreshLayout mChatRecordRefreshLayout, @NonNull SwipeRecyclerView mChatRecordView,
      @NonNull PlaceholderView placeholder, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.mChatRecordRefreshLayout = mChatRecordRefreshLayout;
    this.mChatRecordView = mChatRecordView;
    this.placeholder = placeholder;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false returns the inflated root, and the root is
    // attached below only if requested.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking from this labeled block leaves id set to the lookup that failed and goes straight
    // to the throw.
    missingId: {
      // No lookup is needed because the root is the content view; a non-LinearLayout root fails
      // with a ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mChatRecordRefreshLayout;
      SmartRefreshLayout mChatRecordRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mChatRecordRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mChatRecordView;
      SwipeRecyclerView mChatRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mChatRecordView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after et_phone, ivDelete, ivSearch, the two chat record views, placeholder
      // and tvCancel were all found.
      return new FragmentMessageBinding((LinearLayout) rootView, contentView, etPhone, ivDelete,
          ivSearch, mChatRecordRefreshLayout, mChatRecordView, placeholder, tvCancel);
    }
    // For example, a layout without tvCancel gives a message ending in ":id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
