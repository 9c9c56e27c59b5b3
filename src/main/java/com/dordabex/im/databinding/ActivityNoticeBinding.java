/*
 * Binds the activity_notice layout to six SwitchButton fields and to the root itself, which is
 * exposed both through getRoot and as main. inflate always ends in bind. bind takes main by
 * casting the root, then requires each switch by id in a fixed order and hands them to the private
 * constructor. A binding therefore never holds a null switch.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;
import com.suke.widget.SwitchButton;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, set in bind by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * All six switches share one type, so the compiler cannot catch two of them being swapped. Each
   * field is tied to its view only by the id used for it in bind.
   */
  @NonNull
  public final SwitchButton sbNotice;

  @NonNull
  public final SwitchButton sbNoticeDetail;

  @NonNull
  public final SwitchButton sbNoticeHengfu;

  @NonNull
  public final SwitchButton sbNoticeHengfuDetail;

  @NonNull
  public final SwitchButton sbNoticeSound;

  @NonNull
  public final SwitchButton sbNoticeVibrate;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull SwitchButton sbNotice, @NonNull SwitchButton sbNoticeDetail,
      @NonNull SwitchButton sbNoticeHengfu, @NonNull SwitchButton sbNoticeHengfuDetail,
      @NonNull SwitchButton sbNoticeSound, @NonNull SwitchButton sbNoticeVibrate) {
    this.rootView = rootView;
    this.main = main;
    this.sbNotice = sbNotice;
    this.sbNoticeDetail = sbNoticeDetail;
    this.sbNoticeHengfu = sbNoticeHengfu;
    this.sbNoticeHengfuDetail = sbNoticeHengfuDetail;
    this.sbNoticeSound = sbNoticeSound;
    this.sbNoticeVibrate = sbNoticeVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added with addView after
   * inflating and before bind runs, so it stays attached even if bind then throws.
   */
  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If sb_notice and sb_notice_detail are found but sb_notice_hengfu is not, id holds
   * R.id.sb_notice_hengfu at the break and the message names that entry. The three later switches
   * are then never looked up.
   */
  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any switch is
      // looked up.
      LinearLayout main = (LinearLayout) rootView;
      id = R.id.sb_notice;
      SwitchButton sbNotice = ViewBindings.findChildViewById(rootView, id);
      if (sbNotice == null) {
        break missingId;
      }

      id = R.id.sb_notice_detail;
      SwitchButton sbNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (sbNoticeDetail == null) {
        break missingId;
      }

      id = R.id.sb_notice_hengfu;
      SwitchButton sbNoticeHengfu = ViewBindings.findChildViewById(rootView, id);
      if (sbNoticeHengfu == null) {
        break missingId;
      }

      id = R.id.sb_notice_hengfu_detail;
      SwitchButton sbNoticeHengfuDetail = ViewBindings.findChildViewById(rootView, id);
      if (sbNoticeHengfuDetail == null) {
        break missingId;
      }

      id = R.id.sb_notice_sound;
      SwitchButton sbNoticeSound = ViewBindings.findChildViewById(rootView, id);
      if (sbNoticeSound == null) {
        break missingId;
      }

      id = R.id.sb_notice_vibrate;
      SwitchButton sbNoticeVibrate = ViewBindings.findChildViewById(rootView, id);
      if (sbNoticeVibrate == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((LinearLayout) rootView, main, sbNotice, sbNoticeDetail,
          sbNoticeHengfu, sbNoticeHengfuDetail, sbNoticeSound, sbNoticeVibrate);
    }
    // Reached only through a break from one of the six lookups, so id names the first switch that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
