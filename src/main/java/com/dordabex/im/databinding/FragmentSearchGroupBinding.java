/*
 * Binds the fragment_search_group layout to typed final fields for its search field, three image
 * views, a FrameLayout, a list, a refresh layout, a sidebar and a close text view. inflate creates
 * the tree and hands it to bind. bind first takes the root as contentView, then checks ten child
 * IDs in a fixed order. It returns a fully set binding, or throws NullPointerException for the
 * first ID missing. rootView and contentView are one object.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.lzj.sidebar.SideBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with contentView, since bind derives both from the same root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout flPop;

  @NonNull
  public final ImageView imToChooseType;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The view under the placeholder ID is typed PlaceholderView here, as in the multi-choose
   * layouts, while the sbc layouts use PlaceView. This layout must therefore hold a
   * PlaceholderView under that ID.
   */
  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final TextView tvClose;

  /**
   * Called only from bind, after all ten lookups returned non-null views.
   */
  private FragmentSearchGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText edtSearch, @NonNull FrameLayout flPop,
      @NonNull ImageView imToChooseType, @NonNull ImageView ivDelete, @NonNull ImageView ivSearch,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SideBarLayout sidebar,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.edtSearch = edtSearch;
    this.flPop = flPop;
    this.imToChooseType = imToChooseType;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sidebar = sidebar;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root comes back detached and without container layout
   * params.
   */
  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent only supplies layout params, and
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchGroupBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any ID is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.edt_search;
      // Searches descendants of the root. Null breaks out with id still set to edt_search.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fl_pop;
      FrameLayout flPop = ViewBindings.findChildViewById(rootView, id);
      if (flPop == null) {
        break missingId;
      }

      id = R.id.im_to_choose_type;
      ImageView imToChooseType = ViewBindings.findChildViewById(rootView, id);
      if (imToChooseType == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views. The check order above decides which
      // missing ID is reported first.
      return new FragmentSearchGroupBinding((LinearLayout) rootView, contentView, edtSearch, flPop,
          imToChooseType, ivDelete, ivSearch, placeholder, recyclerView, refreshLayout, sidebar,
          tvClose);
    }
    // Looks up the resource name of the failed ID for the exception message, for example naming
    // im_to_choose_type when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
