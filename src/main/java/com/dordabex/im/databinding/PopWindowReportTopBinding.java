/*
 * Binds the pop_window_report_top layout: a RelativeLayout root exposed as both rootView and
 * contentView, and a TextView with id tv_report. Both inflate overloads funnel into bind, which
 * returns the binding or throws when tv_report cannot be found.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class PopWindowReportTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView tvReport;

  private PopWindowReportTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowReportTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowReportTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_report_top, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null one and attachToParent true, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowReportTopBinding bind(@NonNull View rootView) {
    RelativeLayout contentView = (RelativeLayout) rootView;

    int id;
    // id is set before the lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new PopWindowReportTopBinding((RelativeLayout) rootView, contentView, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
