/*
 * Binds the view_delete_account_3 layout, a LinearLayout root with one required TextView,
 * tvGo2Login. Each inflate overload builds the tree and passes it to bind, which returns the
 * holder or throws with the missing view's resource name.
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

public final class ViewDeleteAccount3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGo2Login;

  private ViewDeleteAccount3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGo2Login) {
    this.rootView = rootView;
    this.tvGo2Login = tvGo2Login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteAccount3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its own layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteAccount3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the inflater never adds the root to the parent
    // itself.
    View root = inflater.inflate(R.layout.view_delete_account_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteAccount3Binding bind(@NonNull View rootView) {
    int id = R.id.tvGo2Login;
    TextView tvGo2Login = ViewBindings.findChildViewById(rootView, id);
    // Since only one child is required, the check and the throw stay inline without a labelled
    // block.
    if (tvGo2Login == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the given view is not itself a LinearLayout.
    return new ViewDeleteAccount3Binding((LinearLayout) rootView, tvGo2Login);
  }
}
