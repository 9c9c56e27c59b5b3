/*
 * Binds the address-book screen layout to typed view references so callers never look up ids
 * themselves. The inflate overloads create the layout's root view and hand it to bind. bind finds
 * each required child by id, wraps the contacts_top child in its own nested binding, and stores
 * everything in final fields through the private constructor. If any required id is not found,
 * bind throws with that id's resource name instead of returning a partly filled binding. After
 * construction the fields do not change, so a binding instance can be held for as long as its view
 * tree lives.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dv.indexlib.view.IndexBar;
import com.im.framework.placeholder.PlaceView;
import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * An instance is only ever produced by bind, so every public field is non-null once a caller holds
 * it.
 */
public final class FragmentAddressBookBinding implements ViewBinding {
  /**
   * Holds the same object as contentView, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included contacts_top view, not a raw View, so its children are
   * reached through this object.
   */
  @NonNull
  public final ItemContactsTopBinding contactsTop;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout ctAsent;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final PlaceView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView toTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSideBarHint;

  @NonNull
  public final View vLine;

  /**
   * Only stores references that bind has already resolved and null-checked; it does no lookup of
   * its own.
   */
  private FragmentAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull ItemContactsTopBinding contactsTop, @NonNull LinearLayout contentView,
      @NonNull ConstraintLayout ctAsent, @NonNull IndexBar indexBar, @NonNull ImageView ivAddFriend,
      @NonNull STCircleImageView ivAvatar, @NonNull LinearLayout llSearch,
      @NonNull PlaceView placeholder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull ImageView toTop, @NonNull TextView tvName,
      @NonNull TextView tvSideBarHint, @NonNull View vLine) {
    this.rootView = rootView;
    this.contactsTop = contactsTop;
    this.contentView = contentView;
    this.ctAsent = ctAsent;
    this.indexBar = indexBar;
    this.ivAddFriend = ivAddFriend;
    this.ivAvatar = ivAvatar;
    this.llSearch = llSearch;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toTop = toTop;
    this.tvName = tvName;
    this.tvSideBarHint = tvSideBarHint;
    this.vLine = vLine;
  }

  /**
   * Returns the root typed as LinearLayout, which bind relies on when it casts the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout parameters from for the root, and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters, while false
    // makes inflate return the layout root itself rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below, so
    // every missing view takes the same error path.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.contacts_top;
      View contactsTop = ViewBindings.findChildViewById(rootView, id);
      if (contactsTop == null) {
        break missingId;
      }
      // Child views of the included layout are resolved by ItemContactsTopBinding, so this field
      // gives typed access one level deeper.
      ItemContactsTopBinding binding_contactsTop = ItemContactsTopBinding.bind(contactsTop);

      // No lookup is needed because the root itself is the content view; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.ct_asent;
      ConstraintLayout ctAsent = ViewBindings.findChildViewById(rootView, id);
      if (ctAsent == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.iv_add_friend;
      ImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriend == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.to_top;
      ImageView toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, in the order above.
      return new FragmentAddressBookBinding((LinearLayout) rootView, binding_contactsTop,
          contentView, ctAsent, indexBar, ivAddFriend, ivAvatar, llSearch, placeholder,
          refreshLayout, rv, toTop, tvName, tvSideBarHint, vLine);
    }
    // Turns the numeric id into a readable name; for example, a missing tv_name produces "Missing
    // required view with ID: " followed by the package name, ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
