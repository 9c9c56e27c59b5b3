/*
 * Binds the views of the share-business-card layout, including a search field, a title bar, tab
 * rows with their labels and indicator views, and a ViewPager2, to typed, non-null fields. Both
 * inflate methods inflate the layout and hand the root to bind, and bind can also be called on a
 * tree that is already inflated. bind resolves eighteen child ids one after another. It stops at
 * the first id it cannot find and throws a NullPointerException naming that id, so the constructor
 * runs only when all of them are found. The root is expected to be a LinearLayout and is reachable
 * only through getRoot.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dordabex.im.R;

public final class ActivityShareBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView llComfirm;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llRecentSessions;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvRecentSessions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFriend;

  @NonNull
  public final View vGroup;

  @NonNull
  public final View vRecentSessions;

  @NonNull
  public final ViewPager2 vg;

  /**
   * Private, so bind is the only way to build an instance, and the non-null annotations hold
   * because bind checks every argument first.
   */
  private ActivityShareBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etSearch, @NonNull TextView ivBack,
      @NonNull LinearLayout llBack, @NonNull TextView llComfirm, @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llRecentSessions,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTab, @NonNull TextView tvFriend,
      @NonNull TextView tvGroup, @NonNull TextView tvRecentSessions, @NonNull TextView tvTitle,
      @NonNull View vFriend, @NonNull View vGroup, @NonNull View vRecentSessions,
      @NonNull ViewPager2 vg) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.llComfirm = llComfirm;
    this.llFriend = llFriend;
    this.llGroup = llGroup;
    this.llRecentSessions = llRecentSessions;
    this.llSearch = llSearch;
    this.llTab = llTab;
    this.tvFriend = tvFriend;
    this.tvGroup = tvGroup;
    this.tvRecentSessions = tvRecentSessions;
    this.tvTitle = tvTitle;
    this.vFriend = vFriend;
    this.vGroup = vGroup;
    this.vRecentSessions = vRecentSessions;
    this.vg = vg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, not a copy, so changes made through it affect the
    // visible layout.
    return rootView;
  }

  @NonNull
  public static ActivityShareBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the returned root to a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when a parent is given.
    // The parent still supplies layout params, and the root is attached by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBusinessCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that each failed lookup leaves early by setting id, so the code after it
    // handles every missing-view case in one place.
    missingId: {
      // Lookups run in field order. If both et_search and vg are absent, id becomes et_search at
      // the second check and vg is never searched, so the message names et_search.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.cl_title);
      if (clTitle == null) {
        id = R.id.cl_title;
        break missingId;
      }

      EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.et_search);
      if (etSearch == null) {
        id = R.id.et_search;
        break missingId;
      }

      TextView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      LinearLayout llBack = ViewBindings.findChildViewById(rootView, R.id.ll_back);
      if (llBack == null) {
        id = R.id.ll_back;
        break missingId;
      }

      TextView llComfirm = ViewBindings.findChildViewById(rootView, R.id.ll_comfirm);
      if (llComfirm == null) {
        id = R.id.ll_comfirm;
        break missingId;
      }

      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, R.id.ll_friend);
      if (llFriend == null) {
        id = R.id.ll_friend;
        break missingId;
      }

      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, R.id.ll_group);
      if (llGroup == null) {
        id = R.id.ll_group;
        break missingId;
      }

      LinearLayout llRecentSessions = ViewBindings.findChildViewById(rootView, R.id.ll_recent_sessions);
      if (llRecentSessions == null) {
        id = R.id.ll_recent_sessions;
        break missingId;
      }

      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, R.id.ll_search);
      if (llSearch == null) {
        id = R.id.ll_search;
        break missingId;
      }

      LinearLayout llTab = ViewBindings.findChildViewById(rootView, R.id.ll_tab);
      if (llTab == null) {
        id = R.id.ll_tab;
        break missingId;
      }

      TextView tvFriend = ViewBindings.findChildViewById(rootView, R.id.tv_friend);
      if (tvFriend == null) {
        id = R.id.tv_friend;
        break missingId;
      }

      TextView tvGroup = ViewBindings.findChildViewById(rootView, R.id.tv_group);
      if (tvGroup == null) {
        id = R.id.tv_group;
        break missingId;
      }

      TextView tvRecentSessions = ViewBindings.findChildViewById(rootView, R.id.tv_recent_sessions);
      if (tvRecentSessions == null) {
        id = R.id.tv_recent_sessions;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View vFriend = ViewBindings.findChildViewById(rootView, R.id.v_friend);
      if (vFriend == null) {
        id = R.id.v_friend;
        break missingId;
      }

      View vGroup = ViewBindings.findChildViewById(rootView, R.id.v_group);
      if (vGroup == null) {
        id = R.id.v_group;
        break missingId;
      }

      View vRecentSessions = ViewBindings.findChildViewById(rootView, R.id.v_recent_sessions);
      if (vRecentSessions == null) {
        id = R.id.v_recent_sessions;
        break missingId;
      }

      // The pager is the last required view. Only when it is found does control reach the
      // constructor.
      ViewPager2 vg = ViewBindings.findChildViewById(rootView, R.id.vg);
      if (vg == null) {
        id = R.id.vg;
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout root is not a LinearLayout,
      // even though every child lookup has succeeded.
      return new ActivityShareBusinessCardBinding((LinearLayout) rootView, clTitle, etSearch,
          ivBack, llBack, llComfirm, llFriend, llGroup, llRecentSessions, llSearch, llTab,
          tvFriend, tvGroup, tvRecentSessions, tvTitle, vFriend, vGroup, vRecentSessions, vg);
    }
    // Runs only after a break. id holds the first missing view's id, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
