/*
 * Binds pop_window_report, a RelativeLayout root with one TextView child, tv_report. The inflate
 * methods inflate the layout and delegate to bind. bind reuses the root as contentView and throws
 * a NullPointerException naming tv_report when that child is not found.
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

public final class PopWindowReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * References the root layout, the same instance returned by getRoot.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView tvReport;

  private PopWindowReportBinding(@NonNull RelativeLayout rootView,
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
  public static PopWindowReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_window_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowReportBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a RelativeLayout throws ClassCastException before
    // tv_report is looked up.
    RelativeLayout contentView = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new PopWindowReportBinding((RelativeLayout) rootView, contentView, tvReport);
    }
    // getResourceName turns the stored id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
