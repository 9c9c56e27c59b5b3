/*
 * Binds the views of the dialog_mix_pic_or_video layout to typed final fields so callers reach
 * them without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands the root to bind, or they call bind directly on a view tree that is already inflated.
 * bind resolves each of the 27 required children by ID, and the private constructor stores them
 * with the root, so a finished instance never holds a null field. A missing child or a root that
 * is not a LinearLayout makes bind throw instead of returning.
 */
package com.dordabex.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.weight.EmojiInputView;
import com.dordabex.im.R;

public final class DialogMixPicOrVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout, so a root of
   * any other type ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbKeep;

  /**
   * Declared as a TextView, matching the local that bind assigns from the cb_original lookup; the
   * view at that ID must be a TextView or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView cbOriginal;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EmojiInputView emojiInputView;

  @NonNull
  public final ImageView inputPanelEmojiBtn;

  /**
   * Typed as TextView, not ImageView; a view of another class at iv_back fails the assignment in
   * bind in the same way.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvVideo;

  /**
   * vAll, vPicture and vVideo are kept as plain View, so any view class at these three IDs is
   * accepted.
   */
  @NonNull
  public final View vAll;

  @NonNull
  public final View vPicture;

  @NonNull
  public final View vVideo;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * assigned once with a non-null view and never changes.
   */
  private DialogMixPicOrVideoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbKeep,
      @NonNull TextView cbOriginal, @NonNull ConstraintLayout clTitle,
      @NonNull EmojiInputView emojiInputView, @NonNull ImageView inputPanelEmojiBtn,
      @NonNull TextView ivBack, @NonNull ImageView ivStatus, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPicture, @NonNull LinearLayout llRight, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llVideo, @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvImg, @NonNull RecyclerView rvSelected, @NonNull RecyclerView rvVideo,
      @NonNull TextView tvAll, @NonNull TextView tvContent, @NonNull TextView tvNext,
      @NonNull TextView tvPicture, @NonNull TextView tvVideo, @NonNull View vAll,
      @NonNull View vPicture, @NonNull View vVideo) {
    this.rootView = rootView;
    this.cbKeep = cbKeep;
    this.cbOriginal = cbOriginal;
    this.clTitle = clTitle;
    this.emojiInputView = emojiInputView;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.ivBack = ivBack;
    this.ivStatus = ivStatus;
    this.llAll = llAll;
    this.llBack = llBack;
    this.llComment = llComment;
    this.llPicture = llPicture;
    this.llRight = llRight;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.llVideo = llVideo;
    this.rvAll = rvAll;
    this.rvImg = rvImg;
    this.rvSelected = rvSelected;
    this.rvVideo = rvVideo;
    this.tvAll = tvAll;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
    this.vAll = vAll;
    this.vPicture = vPicture;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMixPicOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMixPicOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params for the
    // root from that parent; the attach itself happens separately below.
    View root = inflater.inflate(R.layout.dialog_mix_pic_or_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMixPicOrVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labelled block skips the return and lands on the error path below, with
    // id still holding the ID whose lookup returned null.
    missingId: {
      // id is set before every lookup rather than after, which is what lets the error path name
      // the exact view that was not found.
      id = R.id.cb_keep;
      // findChildViewById searches below rootView and its result is cast to the local's declared
      // type, so a view of the wrong class fails here with a ClassCastException rather than with
      // the missing-ID error.
      CheckBox cbKeep = ViewBindings.findChildViewById(rootView, id);
      if (cbKeep == null) {
        break missingId;
      }

      id = R.id.cb_original;
      TextView cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.emoji_input_view;
      EmojiInputView emojiInputView = ViewBindings.findChildViewById(rootView, id);
      if (emojiInputView == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      // Example: if ll_comment is absent, the nine lookups before it succeed, id becomes
      // R.id.ll_comment, the break fires, and the message ends with that ID's resource name in
      // package:id/ll_comment form.
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.v_all;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = R.id.v_picture;
      View vPicture = ViewBindings.findChildViewById(rootView, id);
      if (vPicture == null) {
        break missingId;
      }

      id = R.id.v_video;
      View vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      // Reached only when all 27 lookups have returned views; this is where rootView is cast to
      // LinearLayout for the private root field.
      return new DialogMixPicOrVideoBinding((LinearLayout) rootView, cbKeep, cbOriginal, clTitle,
          emojiInputView, inputPanelEmojiBtn, ivBack, ivStatus, llAll, llBack, llComment, llPicture,
          llRight, llTab, llTitle, llVideo, rvAll, rvImg, rvSelected, rvVideo, tvAll, tvContent,
          tvNext, tvPicture, tvVideo, vAll, vPicture, vVideo);
    }
    // getResourceName turns the integer ID into its package:type/entry name so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause;
    // when several views are missing, the lookup order decides which ID is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
