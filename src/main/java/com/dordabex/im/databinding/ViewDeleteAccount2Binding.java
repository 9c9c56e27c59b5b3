/*
 * Binds the view_delete_account_2 layout's LinearLayout root and its four required children, a
 * CommonEditText and three TextViews, to typed final fields. Both inflate overloads build the view
 * tree and pass it to bind. bind looks each child up by id and either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.CommonEditText;
import com.dordabex.im.R;

public final class ViewDeleteAccount2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonEditText cetAuthCode;

  @NonNull
  public final TextView getAuthCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneInfo;

  private ViewDeleteAccount2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonEditText cetAuthCode, @NonNull TextView getAuthCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhoneInfo) {
    this.rootView = rootView;
    this.cetAuthCode = cetAuthCode;
    this.getAuthCode = getAuthCode;
    this.tvConfirm = tvConfirm;
    this.tvPhoneInfo = tvPhoneInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is attached nowhere and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false, so the parent only supplies layout params
    // for the root. Attaching happens in the next step, and a true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_delete_account_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required id fails right after
    // inflation rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static ViewDeleteAccount2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cetAuthCode;
      CommonEditText cetAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (cetAuthCode == null) {
        break missingId;
      }

      id = R.id.getAuthCode;
      TextView getAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (getAuthCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPhoneInfo;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast requires the view passed to bind
      // to be a LinearLayout itself, not just to contain one.
      return new ViewDeleteAccount2Binding((LinearLayout) rootView, cetAuthCode, getAuthCode,
          tvConfirm, tvPhoneInfo);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // tvConfirm is absent, its resource name (package:type/entry) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
