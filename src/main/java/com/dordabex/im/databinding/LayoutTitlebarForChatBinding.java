/*
 * Binds the chat title bar layout, a `RelativeLayout` root holding two `ImageView`s and three
 * `TextView`s, to typed fields. `inflate` builds the tree and always delegates to `bind`. `bind`
 * resolves the five views by ID in a fixed order and returns a holder only when all are present;
 * otherwise it throws naming the first missing one.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class LayoutTitlebarForChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnRead;

  /**
   * Private, so the only route to an instance is `bind`, which guarantees each argument is
   * non-null.
   */
  private LayoutTitlebarForChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivMore, @NonNull TextView title, @NonNull TextView tvStatus,
      @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.back = back;
    this.ivMore = ivMore;
    this.title = title;
    this.tvStatus = tvStatus;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarForChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarForChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` supplies layout params only, since `attachToRoot` is false. When `attachToParent`
    // is true the view is added by hand, which throws `NullPointerException` if `parent` is null.
    View root = inflater.inflate(R.layout.layout_titlebar_for_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarForChatBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // `id` is overwritten before every lookup and read only after a break, so the error path
    // always sees the ID of the lookup that just failed. For example, with `tv_status` missing,
    // `back`, `iv_more` and `title` have succeeded and `id` is `R.id.tv_status`.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_un_read;
      TextView tvUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      // The root cast assumes a `RelativeLayout`; any other root class throws `ClassCastException`
      // after the lookups succeed.
      return new LayoutTitlebarForChatBinding((RelativeLayout) rootView, back, ivMore, title,
          tvStatus, tvUnRead);
    }
    // `getResourceName` gives a `package:id/name` string so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
