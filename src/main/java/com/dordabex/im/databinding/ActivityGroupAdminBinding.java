/*
 * Binds the views of the activity_group_admin layout to typed fields. inflate builds the view
 * tree, and bind looks up each required child by id and throws if any is absent. getRoot returns
 * the top LinearLayout. The constructor is private, so callers get an instance only through
 * inflate or bind and then read the public final fields, which never change after construction.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;
import com.suke.widget.SwitchButton;

public final class ActivityGroupAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDisband;

  @NonNull
  public final CheckBox cbCanSpeak;

  @NonNull
  public final CheckBox cbChangeNameAuth;

  @NonNull
  public final CheckBox cbInviteAuth;

  @NonNull
  public final FrameLayout flAdmins;

  @NonNull
  public final FrameLayout flApply;

  @NonNull
  public final FrameLayout flInvite;

  @NonNull
  public final FrameLayout flOwnerChange;

  @NonNull
  public final LinearLayout main;

  /**
   * Looked up by R.id.sb_is_add, so the field name and the id spelling differ.
   */
  @NonNull
  public final SwitchButton sbIsAdd;

  private ActivityGroupAdminBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDisband,
      @NonNull CheckBox cbCanSpeak, @NonNull CheckBox cbChangeNameAuth, @NonNull CheckBox cbInviteAuth,
      @NonNull FrameLayout flAdmins, @NonNull FrameLayout flApply, @NonNull FrameLayout flInvite,
      @NonNull FrameLayout flOwnerChange, @NonNull LinearLayout main,
      @NonNull SwitchButton sbIsAdd) {
    this.rootView = rootView;
    this.btnDisband = btnDisband;
    this.cbCanSpeak = cbCanSpeak;
    this.cbChangeNameAuth = cbChangeNameAuth;
    this.cbInviteAuth = cbInviteAuth;
    this.flAdmins = flAdmins;
    this.flApply = flApply;
    this.flInvite = flInvite;
    this.flOwnerChange = flOwnerChange;
    this.main = main;
    this.sbIsAdd = sbIsAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams for the root's layout attributes. Attaching is done by hand below so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_group_admin, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in field order, so when several views are absent the exception names the earliest
    // one; for example, btnDisband is named before cbCanSpeak.
    missingId: {
      id = R.id.btnDisband;
      TextView btnDisband = ViewBindings.findChildViewById(rootView, id);
      if (btnDisband == null) {
        break missingId;
      }

      id = R.id.cbCanSpeak;
      CheckBox cbCanSpeak = ViewBindings.findChildViewById(rootView, id);
      if (cbCanSpeak == null) {
        break missingId;
      }

      id = R.id.cbChangeNameAuth;
      CheckBox cbChangeNameAuth = ViewBindings.findChildViewById(rootView, id);
      if (cbChangeNameAuth == null) {
        break missingId;
      }

      id = R.id.cbInviteAuth;
      CheckBox cbInviteAuth = ViewBindings.findChildViewById(rootView, id);
      if (cbInviteAuth == null) {
        break missingId;
      }

      id = R.id.flAdmins;
      FrameLayout flAdmins = ViewBindings.findChildViewById(rootView, id);
      if (flAdmins == null) {
        break missingId;
      }

      id = R.id.flApply;
      FrameLayout flApply = ViewBindings.findChildViewById(rootView, id);
      if (flApply == null) {
        break missingId;
      }

      id = R.id.flInvite;
      FrameLayout flInvite = ViewBindings.findChildViewById(rootView, id);
      if (flInvite == null) {
        break missingId;
      }

      id = R.id.flOwnerChange;
      FrameLayout flOwnerChange = ViewBindings.findChildViewById(rootView, id);
      if (flOwnerChange == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so main needs no null check. A root that is not a
      // LinearLayout throws ClassCastException here, after the eight lookups above have succeeded.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.sb_is_add;
      SwitchButton sbIsAdd = ViewBindings.findChildViewById(rootView, id);
      if (sbIsAdd == null) {
        break missingId;
      }

      return new ActivityGroupAdminBinding((LinearLayout) rootView, btnDisband, cbCanSpeak,
          cbChangeNameAuth, cbInviteAuth, flAdmins, flApply, flInvite, flOwnerChange, main,
          sbIsAdd);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup; getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
