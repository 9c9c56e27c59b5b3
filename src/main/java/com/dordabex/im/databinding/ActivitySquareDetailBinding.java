/*
 * Binds the views of the activity_square_detail layout to typed, final fields, so callers reach
 * each child without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child by resource id and passes them
 * all to the private constructor, and it can also be used on a tree inflated elsewhere. The layout
 * root must be a LinearLayout, and that one object is both getRoot's result and contentView. Any
 * absent child stops binding with a NullPointerException that names its id, so an instance that
 * gets built has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.im.framework.placeholder.PlaceholderView;
import com.im.framework.weight.STCircleImageView;
import com.dordabex.im.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are created only through bind, which fills every field from a single view tree, so the
 * final fields all refer to views of that same tree.
 */
public final class ActivitySquareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final STCircleImageView ivHead;

  @NonNull
  public final ImageView ivPraiseStatus;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCommet;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final LinearLayout llPraiseInput;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvPraise;

  @NonNull
  public final View space;

  /**
   * Holds a nested binding built from the included square_head view rather than the raw view, so
   * that view's children are reached through this object.
   */
  @NonNull
  public final LayoutHeadSquareBinding squareHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final View vComment;

  @NonNull
  public final View vInputUpLine;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vPraise;

  @NonNull
  public final View vTopSpace;

  /**
   * Private so that the only way to get an instance is bind, which has already checked every view
   * argument against null before calling here.
   */
  private ActivitySquareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImageView ivBack,
      @NonNull STCircleImageView ivHead, @NonNull ImageView ivPraiseStatus,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llCommet, @NonNull LinearLayout llInput,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llPraise,
      @NonNull LinearLayout llPraiseInput, @NonNull LinearLayout llTab,
      @NonNull PlaceholderView placeholder, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView rvPraise, @NonNull View space,
      @NonNull LayoutHeadSquareBinding squareHead, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvName, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseCount, @NonNull View vComment, @NonNull View vInputUpLine,
      @NonNull View vLine, @NonNull View vPraise, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivPraiseStatus = ivPraiseStatus;
    this.llBack = llBack;
    this.llCommet = llCommet;
    this.llInput = llInput;
    this.llMore = llMore;
    this.llPraise = llPraise;
    this.llPraiseInput = llPraiseInput;
    this.llTab = llTab;
    this.placeholder = placeholder;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.rvPraise = rvPraise;
    this.space = space;
    this.squareHead = squareHead;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvPraiseCount = tvPraiseCount;
    this.vComment = vComment;
    this.vInputUpLine = vInputUpLine;
    this.vLine = vLine;
    this.vPraise = vPraise;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must place getRoot itself, for example through an activity's
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params from it, but
    // attachToRoot stays false so the inflated root itself is returned rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_square_detail, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquareDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when the labeled block is left early it still holds
    // the id that failed, which the error path then names.
    int id;
    // Every failed lookup breaks out of this block to the error path below it, so the return
    // inside is reached only when all required views were found.
    missingId: {
      // The root itself serves as contentView, so this cast throws a ClassCastException when the
      // layout root is not a LinearLayout, before any child is looked up.
      LinearLayout contentView = (LinearLayout) rootView;
      id = R.id.iv_back;
      // findChildViewById searches below the given root and returns null when no view carries the
      // id; lookups run in this fixed order, so only the first missing id is ever reported.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      STCircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_praise_status;
      ImageView ivPraiseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseStatus == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_commet;
      LinearLayout llCommet = ViewBindings.findChildViewById(rootView, id);
      if (llCommet == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.ll_praise_input;
      LinearLayout llPraiseInput = ViewBindings.findChildViewById(rootView, id);
      if (llPraiseInput == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_praise;
      RecyclerView rvPraise = ViewBindings.findChildViewById(rootView, id);
      if (rvPraise == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.square_head;
      // Looked up as a plain View because it is an included layout; the null check must come
      // before the nested bind so that bind never receives null.
      View squareHead = ViewBindings.findChildViewById(rootView, id);
      if (squareHead == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding here, so any failure inside that nested
      // bind surfaces from this line, before the views after square_head are checked.
      LayoutHeadSquareBinding binding_squareHead = LayoutHeadSquareBinding.bind(squareHead);

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.v_comment;
      View vComment = ViewBindings.findChildViewById(rootView, id);
      if (vComment == null) {
        break missingId;
      }

      id = R.id.v_input_up_line;
      View vInputUpLine = ViewBindings.findChildViewById(rootView, id);
      if (vInputUpLine == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_praise;
      View vPraise = ViewBindings.findChildViewById(rootView, id);
      if (vPraise == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same object already passed as
      // contentView.
      return new ActivitySquareDetailBinding((LinearLayout) rootView, contentView, ivBack, ivHead,
          ivPraiseStatus, llBack, llCommet, llInput, llMore, llPraise, llPraiseInput, llTab,
          placeholder, refreshLayout, rvComment, rvPraise, space, binding_squareHead, tvComment,
          tvCommentCount, tvName, tvPraise, tvPraiseCount, vComment, vInputUpLine, vLine, vPraise,
          vTopSpace);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing tv_name yields a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return promise; a layout that no
    // longer matches these fields fails here at once rather than at first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
