/*
 * Binds the activity_main layout to two search containers, a TabSelector, a cancel TextView and a
 * CommonViewPager; the root LinearLayout also serves as contentView. inflate creates the view tree
 * and hands its root to bind. bind resolves every required child by id in a fixed order and only
 * then calls the private constructor, so each public field is non-null for the life of the
 * binding. If any child is absent, bind throws a NullPointerException carrying that view's
 * resource name.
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

import com.im.framework.weight.CommonViewPager;
import com.im.framework.weight.TabSelector;
import com.dordabex.im.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSerch;

  @NonNull
  public final TabSelector tabSelector;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final CommonViewPager vpMainContainer;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSerch,
      @NonNull TabSelector tabSelector, @NonNull TextView tvCancel,
      @NonNull CommonViewPager vpMainContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llSearch = llSearch;
    this.llSerch = llSerch;
    this.tabSelector = tabSelector;
    this.tvCancel = tvCancel;
    this.vpMainContainer = vpMainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so parent contributes only layout parameters. With the
    // single-argument overload, parent is null and the inflated root is left unattached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // contentView is the root itself, cast before any lookup. A root that is not a LinearLayout
    // therefore fails with ClassCastException before any id is checked, and getRoot and
    // contentView return the same object.
    LinearLayout contentView = (LinearLayout) rootView;
    int id;
    missingId: {
      // ll_search and ll_serch are two distinct ids, and each is looked up and required on its
      // own.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_serch;
      LinearLayout llSerch = ViewBindings.findChildViewById(rootView, id);
      if (llSerch == null) {
        break missingId;
      }

      id = R.id.tab_selector;
      TabSelector tabSelector = ViewBindings.findChildViewById(rootView, id);
      if (tabSelector == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_main_container;
      CommonViewPager vpMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpMainContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, contentView, llSearch, llSerch,
          tabSelector, tvCancel, vpMainContainer);
    }
    // Reached only through a break. id is the last id assigned, which is the first lookup that
    // came back null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
