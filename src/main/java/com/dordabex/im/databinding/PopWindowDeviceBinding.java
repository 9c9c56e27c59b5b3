/*
 * Wraps the pop_window_device layout, a LinearLayout root with two TextView children. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up both children by id in
 * order and returns a binding only when both exist.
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

import com.dordabex.im.R;

public final class PopWindowDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeAccount;

  @NonNull
  public final TextView typeNick;

  private PopWindowDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView typeAccount,
      @NonNull TextView typeNick) {
    this.rootView = rootView;
    this.typeAccount = typeAccount;
    this.typeNick = typeNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so it only shapes layout params. Adding the view to it is a
    // separate step below, done only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pop_window_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view; if type_account exists but type_nick does not, the error names type_nick.
    missingId: {
      id = R.id.type_account;
      TextView typeAccount = ViewBindings.findChildViewById(rootView, id);
      if (typeAccount == null) {
        break missingId;
      }

      id = R.id.type_nick;
      TextView typeNick = ViewBindings.findChildViewById(rootView, id);
      if (typeNick == null) {
        break missingId;
      }

      return new PopWindowDeviceBinding((LinearLayout) rootView, typeAccount, typeNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
