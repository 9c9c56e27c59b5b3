/*
 * Binds the views of the settings layout to typed, non-null fields so callers can reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also take a tree that
 * is already inflated. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so an instance exists only when every
 * view is present. The layout root must be a LinearLayout, and it is stored both as the private
 * root and as the public main field.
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
import com.suke.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwitchButton sbNoDisturb;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView tvNoDisturb;

  @NonNull
  public final TextView tvNotice;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of its
   * arguments arrives as null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View centerLine,
      @NonNull LinearLayout main, @NonNull SwitchButton sbNoDisturb, @NonNull TextView tvBlackList,
      @NonNull TextView tvChangePwd, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvLoginout, @NonNull TextView tvNoDisturb, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.main = main;
    this.sbNoDisturb = sbNoDisturb;
    this.tvBlackList = tvBlackList;
    this.tvChangePwd = tvChangePwd;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLoginout = tvLoginout;
    this.tvNoDisturb = tvNoDisturb;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // The root is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labeled block, which skips the
    // constructor and falls through to the throw.
    missingId: {
      View centerLine = ViewBindings.findChildViewById(rootView, R.id.centerLine);
      if (centerLine == null) {
        id = R.id.centerLine;
        break missingId;
      }

      // main is the root itself, not a child. This cast throws ClassCastException if the layout
      // root is not a LinearLayout, and it runs only after centerLine has been found.
      LinearLayout main = (LinearLayout) rootView;

      SwitchButton sbNoDisturb = ViewBindings.findChildViewById(rootView, R.id.sb_no_disturb);
      if (sbNoDisturb == null) {
        id = R.id.sb_no_disturb;
        break missingId;
      }

      TextView tvBlackList = ViewBindings.findChildViewById(rootView, R.id.tv_black_list);
      if (tvBlackList == null) {
        id = R.id.tv_black_list;
        break missingId;
      }

      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, R.id.tvChangePwd);
      if (tvChangePwd == null) {
        id = R.id.tvChangePwd;
        break missingId;
      }

      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, R.id.tvDeleteAccount);
      if (tvDeleteAccount == null) {
        id = R.id.tvDeleteAccount;
        break missingId;
      }

      TextView tvLoginout = ViewBindings.findChildViewById(rootView, R.id.tv_loginout);
      if (tvLoginout == null) {
        id = R.id.tv_loginout;
        break missingId;
      }

      TextView tvNoDisturb = ViewBindings.findChildViewById(rootView, R.id.tv_no_disturb);
      if (tvNoDisturb == null) {
        id = R.id.tv_no_disturb;
        break missingId;
      }

      TextView tvNotice = ViewBindings.findChildViewById(rootView, R.id.tv_notice);
      if (tvNotice == null) {
        id = R.id.tv_notice;
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, centerLine, main, sbNoDisturb,
          tvBlackList, tvChangePwd, tvDeleteAccount, tvLoginout, tvNoDisturb, tvNotice);
    }
    // Converts the numeric id of the first missing view into its resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
