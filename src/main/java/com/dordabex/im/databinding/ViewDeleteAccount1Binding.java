/*
 * Binds the view_delete_account_1 layout: a ConstraintLayout root with ten children found beneath
 * it, five typed only as View and five as TextView. Inflate builds the tree and passes the root to
 * bind. Bind looks up the ids in field order and constructs the binding only when every one is
 * found. The first missing id stops the search and is reported in a NullPointerException.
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

public final class ViewDeleteAccount1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under account_line; this lookup can fail
   * only when the id is absent, never on type.
   */
  @NonNull
  public final View accountLine;

  /**
   * Declared as TextView, so the view under btnConfirmDelete must be a TextView or a subclass such
   * as Button, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnConfirmDelete;

  /**
   * Like accountLine, phoneLine and sexyLine, this is a plain View with no type requirement beyond
   * being present.
   */
  @NonNull
  public final View nicknameLine;

  @NonNull
  public final View personLine;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final View sexyLine;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSexy;

  /**
   * Private; bind is the only caller, and it passes views whose lookups all returned non-null.
   */
  private ViewDeleteAccount1Binding(@NonNull ConstraintLayout rootView,
      @NonNull View accountLine, @NonNull TextView btnConfirmDelete, @NonNull View nicknameLine,
      @NonNull View personLine, @NonNull View phoneLine, @NonNull View sexyLine,
      @NonNull TextView tvAccount, @NonNull TextView tvNickName, @NonNull TextView tvPhone,
      @NonNull TextView tvSexy) {
    this.rootView = rootView;
    this.accountLine = accountLine;
    this.btnConfirmDelete = btnConfirmDelete;
    this.nicknameLine = nicknameLine;
    this.personLine = personLine;
    this.phoneLine = phoneLine;
    this.sexyLine = sexyLine;
    this.tvAccount = tvAccount;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvSexy = tvSexy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteAccount1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteAccount1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_delete_account_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteAccount1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each id is stored before its search, so a break leaves id holding the view that was not
    // found. For example, if person_line is absent, account_line, btnConfirmDelete and
    // nickname_line succeed first, and the search stops there.
    missingId: {
      id = R.id.account_line;
      View accountLine = ViewBindings.findChildViewById(rootView, id);
      if (accountLine == null) {
        break missingId;
      }

      id = R.id.btnConfirmDelete;
      TextView btnConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.nickname_line;
      View nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      id = R.id.person_line;
      View personLine = ViewBindings.findChildViewById(rootView, id);
      if (personLine == null) {
        break missingId;
      }

      id = R.id.phone_line;
      View phoneLine = ViewBindings.findChildViewById(rootView, id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.sexy_line;
      View sexyLine = ViewBindings.findChildViewById(rootView, id);
      if (sexyLine == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      // TextView lookups like this one fail with ClassCastException, not a break, when the id
      // exists but belongs to a view of another class.
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSexy;
      TextView tvSexy = ViewBindings.findChildViewById(rootView, id);
      if (tvSexy == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all ten lookups succeed.
      return new ViewDeleteAccount1Binding((ConstraintLayout) rootView, accountLine,
          btnConfirmDelete, nicknameLine, personLine, phoneLine, sexyLine, tvAccount, tvNickName,
          tvPhone, tvSexy);
    }
    // Reached only by break. getResourceName expands the stored id to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
