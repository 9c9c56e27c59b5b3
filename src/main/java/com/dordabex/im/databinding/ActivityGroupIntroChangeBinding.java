/*
 * Binds the activity_group_intro_change layout to sixteen typed fields, including the project's
 * STCircleImageView and RichEditorView widgets. inflate builds the tree and hands it to bind,
 * which looks up every field by id in declaration order. bind returns a binding only when all
 * sixteen are found and otherwise throws a NullPointerException naming the first absent id. There
 * is no main field, so the root is reachable only through getRoot.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.STCircleImageView;
import com.im.widget.RichEditorView;
import com.dordabex.im.R;

public final class ActivityGroupIntroChangeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; no other field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout content;

  /**
   * findChildViewById returns its result through a generic type, so a view of another class under
   * iv_avatar throws ClassCastException at this assignment in bind.
   */
  @NonNull
  public final STCircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RichEditorView richEditor;

  /**
   * The field type must match the view found under rl_bottom, a LinearLayout; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so a view of any class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  private ActivityGroupIntroChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage, @NonNull ImageView back, @NonNull ConstraintLayout content,
      @NonNull STCircleImageView ivAvatar, @NonNull LinearLayout llContent,
      @NonNull RichEditorView richEditor, @NonNull LinearLayout rlBottom, @NonNull TextView title,
      @NonNull RelativeLayout titleRoot, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvSave,
      @NonNull TextView tvTime, @NonNull View vLine) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.back = back;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.richEditor = richEditor;
    this.rlBottom = rlBottom;
    this.title = title;
    this.titleRoot = titleRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupIntroChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupIntroChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root, while passing parent still gives the root
    // LayoutParams. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_intro_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupIntroChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The sixteen lookups follow field order. Ids mix camelCase and snake_case, so each field maps
    // to the id set just before its lookup; for example, ivAvatar maps to iv_avatar.
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // content is a ConstraintLayout nested inside the LinearLayout root, so it is found like any
      // other child rather than cast from the root.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      STCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.richEditor;
      RichEditorView richEditor = ViewBindings.findChildViewById(rootView, id);
      if (richEditor == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_root;
      RelativeLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so this is the same R.id.tvConfirm value the
      // change-name binding uses for its own tvConfirm.
      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is checked last, so it is named in the error only when all fifteen views before it
      // were found.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes only after every lookup, so a wrong root type surfaces as
      // ClassCastException only once all sixteen children were found.
      return new ActivityGroupIntroChangeBinding((LinearLayout) rootView, addImage, back, content,
          ivAvatar, llContent, richEditor, rlBottom, title, titleRoot, tvCancel, tvConfirm, tvEdit,
          tvName, tvSave, tvTime, vLine);
    }
    // id holds the value from the failing step; for example, it holds R.id.title when that lookup
    // returns null after the seven earlier ones succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
