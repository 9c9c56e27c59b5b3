/*
 * Holds typed references to the views of the fragment_multi_choose2 layout, so callers reach them
 * as fields instead of looking them up again. Both inflate methods build the view tree and pass it
 * to bind. bind finds each required child by ID in a fixed order, and either returns a binding
 * with every field set or throws on the first ID it cannot find. rootView and contentView point at
 * the same root object. All fields are final, so one binding stays tied to one view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.dordabex.im.R;
import com.lzj.sidebar.SideBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMultiChoose2Binding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also published as contentView, because bind builds
   * both from the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final SideBarLayout sidebar;

  @NonNull
  public final TextView tvChooseMore;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentMultiChoose2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText edtSearch,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView searchRv,
      @NonNull SideBarLayout sidebar, @NonNull TextView tvChooseMore, @NonNull TextView tvClose,
      @NonNull TextView tvPlaceholder, @NonNull TextView tvSure, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.edtSearch = edtSearch;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchRv = searchRv;
    this.sidebar = sidebar;
    this.tvChooseMore = tvChooseMore;
    this.tvClose = tvClose;
    this.tvPlaceholder = tvPlaceholder;
    this.tvSure = tvSure;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentMultiChoose2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiChoose2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A given parent
    // still supplies layout params for the root, and attaching is done by hand below. If
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.fragment_multi_choose2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiChoose2Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break it names the view that
    // was missing.
    int id;
    missingId: {
      // contentView is the root itself, cast rather than looked up. A root that is not a
      // LinearLayout makes this cast throw ClassCastException before any ID is checked.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.edt_search;
      // findChildViewById searches the root's descendants. Null means no descendant has this ID,
      // while a view of another type fails the cast to EditText instead.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBarLayout sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.tv_choose_more;
      TextView tvChooseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMore == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The order of the checks above decides
      // which ID is reported when several are missing.
      return new FragmentMultiChoose2Binding((LinearLayout) rootView, contentView, edtSearch,
          placeholder, recyclerView, refreshLayout, searchRv, sidebar, tvChooseMore, tvClose,
          tvPlaceholder, tvSure, tvTitleName);
    }
    // Turns the failed numeric ID into its resource name, so a missing tv_sure is reported by its
    // qualified resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
