/*
 * Holds direct references to the views of the group settings layout, so callers don't repeat id
 * lookups. A caller gets an instance in one of two ways: inflate builds the layout and hands its
 * root to bind, or the caller runs bind on a view tree it already has. bind looks up each required
 * child by id in a fixed order. It either builds the binding with all of them or throws naming the
 * first id it could not find. After that, the object only hands out the stored views and changes
 * none of them.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.TwoTextView;
import com.dordabex.im.R;
import com.suke.widget.SwitchButton;

public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it was given to LinearLayout
   * before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCleanHistory;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final TwoTextView btnMoreMembers;

  @NonNull
  public final ConstraintLayout clIntro;

  @NonNull
  public final FrameLayout flAdmin;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flReport;

  @NonNull
  public final FrameLayout flShareGroup;

  @NonNull
  public final SwitchButton profileSivMessageNotice;

  /**
   * Only the reference is stored; no adapter or layout manager is set up in this class, so the
   * caller must attach them before any item shows.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only place an instance is made, and bind calls it only after every
   * lookup succeeded; each field is therefore non-null for the life of the object.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCleanHistory, @NonNull TextView btnLeave,
      @NonNull TwoTextView btnMoreMembers, @NonNull ConstraintLayout clIntro,
      @NonNull FrameLayout flAdmin, @NonNull FrameLayout flName, @NonNull FrameLayout flReport,
      @NonNull FrameLayout flShareGroup, @NonNull SwitchButton profileSivMessageNotice,
      @NonNull RecyclerView rvMembers, @NonNull TextView tvIntro, @NonNull TextView tvIntroContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCleanHistory = btnCleanHistory;
    this.btnLeave = btnLeave;
    this.btnMoreMembers = btnMoreMembers;
    this.clIntro = clIntro;
    this.flAdmin = flAdmin;
    this.flName = flName;
    this.flReport = flReport;
    this.flShareGroup = flShareGroup;
    this.profileSivMessageNotice = profileSivMessageNotice;
    this.rvMembers = rvMembers;
    this.tvIntro = tvIntro;
    this.tvIntroContent = tvIntroContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException; the one-argument inflate always passes null with false, so it never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, so a root that is not a ViewGroup fails at the
   * first lookup and the error names btnCleanHistory; when an id occurs more than once in the
   * tree, the first match found is the one stored.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error reports the
      // earliest in this sequence; for example, if both btnLeave and tvName are absent, id still
      // holds btnLeave's id at the break and tvName is never looked up.
      id = R.id.btnCleanHistory;
      TextView btnCleanHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanHistory == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnMoreMembers;
      TwoTextView btnMoreMembers = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreMembers == null) {
        break missingId;
      }

      id = R.id.clIntro;
      ConstraintLayout clIntro = ViewBindings.findChildViewById(rootView, id);
      if (clIntro == null) {
        break missingId;
      }

      id = R.id.flAdmin;
      FrameLayout flAdmin = ViewBindings.findChildViewById(rootView, id);
      if (flAdmin == null) {
        break missingId;
      }

      id = R.id.flName;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.flReport;
      FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
      if (flReport == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter capitalized, so
      // fl_share_group becomes flShareGroup and profile_siv_message_notice becomes
      // profileSivMessageNotice.
      id = R.id.fl_share_group;
      FrameLayout flShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (flShareGroup == null) {
        break missingId;
      }

      id = R.id.profile_siv_message_notice;
      SwitchButton profileSivMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (profileSivMessageNotice == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvIntroContent;
      TextView tvIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root must be a LinearLayout or this cast
      // throws a ClassCastException.
      return new ActivityGroupSettingBinding((LinearLayout) rootView, btnCleanHistory, btnLeave,
          btnMoreMembers, clIntro, flAdmin, flName, flReport, flShareGroup, profileSivMessageNotice,
          rvMembers, tvIntro, tvIntroContent, tvName);
    }
    // getResourceName turns the int left from the failed lookup into a readable name of the form
    // package:id/entry, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
