/*
 * Binds dialog_bottom_report, a ConstraintLayout root holding eleven text views: a title, a cancel
 * entry and nine more. inflate creates the tree and passes it to bind, which resolves the eleven
 * ids in alphabetical order of their names and only then builds the binding. Any missing id halts
 * the lookups and surfaces as a NullPointerException naming that resource.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

public final class DialogBottomReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAbusiveLang;

  @NonNull
  public final TextView tvAdTraffic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFraudulent;

  @NonNull
  public final TextView tvIllegalInfo;

  @NonNull
  public final TextView tvMaliciousRedirect;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPoliticalSens;

  @NonNull
  public final TextView tvRumors;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVulgarContent;

  private DialogBottomReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAbusiveLang, @NonNull TextView tvAdTraffic, @NonNull TextView tvCancel,
      @NonNull TextView tvFraudulent, @NonNull TextView tvIllegalInfo,
      @NonNull TextView tvMaliciousRedirect, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvPoliticalSens, @NonNull TextView tvRumors, @NonNull TextView tvTitle,
      @NonNull TextView tvVulgarContent) {
    // Fields are assigned once here and are final, so a binding always points at the views found
    // at bind time.
    this.rootView = rootView;
    this.tvAbusiveLang = tvAbusiveLang;
    this.tvAdTraffic = tvAdTraffic;
    this.tvCancel = tvCancel;
    this.tvFraudulent = tvFraudulent;
    this.tvIllegalInfo = tvIllegalInfo;
    this.tvMaliciousRedirect = tvMaliciousRedirect;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPoliticalSens = tvPoliticalSens;
    this.tvRumors = tvRumors;
    this.tvTitle = tvTitle;
    this.tvVulgarContent = tvVulgarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's ConstraintLayout root,
    // not parent, and that root is what bind casts. Attaching is left to addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks out with id still set.
    // For example, a layout lacking tvRumors but having the eight ids before it breaks after nine
    // searches, leaving tvTitle and tvVulgarContent unchecked and naming tvRumors.
    missingId: {
      id = R.id.tvAbusiveLang;
      TextView tvAbusiveLang = ViewBindings.findChildViewById(rootView, id);
      if (tvAbusiveLang == null) {
        break missingId;
      }

      id = R.id.tvAdTraffic;
      TextView tvAdTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTraffic == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFraudulent;
      TextView tvFraudulent = ViewBindings.findChildViewById(rootView, id);
      if (tvFraudulent == null) {
        break missingId;
      }

      id = R.id.tvIllegalInfo;
      TextView tvIllegalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIllegalInfo == null) {
        break missingId;
      }

      id = R.id.tvMaliciousRedirect;
      TextView tvMaliciousRedirect = ViewBindings.findChildViewById(rootView, id);
      if (tvMaliciousRedirect == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvPoliticalSens;
      TextView tvPoliticalSens = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliticalSens == null) {
        break missingId;
      }

      id = R.id.tvRumors;
      TextView tvRumors = ViewBindings.findChildViewById(rootView, id);
      if (tvRumors == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVulgarContent;
      TextView tvVulgarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVulgarContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field is non-null as annotated;
      // the cast here throws ClassCastException for a root of another type.
      return new DialogBottomReportBinding((ConstraintLayout) rootView, tvAbusiveLang, tvAdTraffic,
          tvCancel, tvFraudulent, tvIllegalInfo, tvMaliciousRedirect, tvOtherInfo, tvPoliticalSens,
          tvRumors, tvTitle, tvVulgarContent);
    }
    // getResourceName maps the integer id back to its resource name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
