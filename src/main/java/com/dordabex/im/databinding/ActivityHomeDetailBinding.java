/*
 * Binds the profile detail layout, giving typed access to its images, lists, containers and text
 * views, many of them as title and value pairs. A caller either inflates the layout, which then
 * runs bind on the new root, or calls bind on a view tree it already has. bind resolves every id
 * in a fixed order and constructs the binding only once all are found, so a returned instance
 * never holds a null view. Nothing here writes to the views; filling the titles and values is up
 * to the caller.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordabex.im.R;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivityHomeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is looked up like any other child, so the layout must give it the
   * guideline_horizontal_center id or bind fails before reaching any text view.
   */
  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Stored without an adapter; whoever uses the binding must set one before the list shows
   * anything.
   */
  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAge;

  /**
   * Each Title field pairs with the Value field of the same stem, such as tvAppearanceTitle with
   * tvAppearanceValue; they are separate views, so writing one leaves the other untouched.
   */
  @NonNull
  public final TextView tvAppearanceTitle;

  @NonNull
  public final TextView tvAppearanceValue;

  /**
   * The field name follows its id tv_detial letter for letter apart from the underscore.
   */
  @NonNull
  public final TextView tvDetial;

  @NonNull
  public final TextView tvEducationTitle;

  @NonNull
  public final TextView tvEducationValue;

  @NonNull
  public final TextView tvFigureTitle;

  @NonNull
  public final TextView tvFigureValue;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostion;

  @NonNull
  public final TextView tvProfessionTitle;

  @NonNull
  public final TextView tvProfessionValue;

  @NonNull
  public final TextView tvRelationshipStatusTitle;

  @NonNull
  public final TextView tvRelationshipStatusValue;

  @NonNull
  public final TextView tvSeekingTitle;

  @NonNull
  public final TextView tvSeekingValue;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Takes the root and every looked-up view in the order bind finds them; many parameters share
   * the TextView type, so a swapped argument would still compile yet put a view in the wrong
   * field.
   */
  private ActivityHomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull ImageView ivAdd,
      @NonNull ImageView ivHead, @NonNull LinearLayout llAdd, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvHead, @NonNull TextView tvAdd, @NonNull TextView tvAge,
      @NonNull TextView tvAppearanceTitle, @NonNull TextView tvAppearanceValue,
      @NonNull TextView tvDetial, @NonNull TextView tvEducationTitle,
      @NonNull TextView tvEducationValue, @NonNull TextView tvFigureTitle,
      @NonNull TextView tvFigureValue, @NonNull TextView tvHeightTitle,
      @NonNull TextView tvHeightValue, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull TextView tvPostion, @NonNull TextView tvProfessionTitle,
      @NonNull TextView tvProfessionValue, @NonNull TextView tvRelationshipStatusTitle,
      @NonNull TextView tvRelationshipStatusValue, @NonNull TextView tvSeekingTitle,
      @NonNull TextView tvSeekingValue, @NonNull TextView tvWeightTitle,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.ivAdd = ivAdd;
    this.ivHead = ivHead;
    this.llAdd = llAdd;
    this.llContent = llContent;
    this.rvHead = rvHead;
    this.tvAdd = tvAdd;
    this.tvAge = tvAge;
    this.tvAppearanceTitle = tvAppearanceTitle;
    this.tvAppearanceValue = tvAppearanceValue;
    this.tvDetial = tvDetial;
    this.tvEducationTitle = tvEducationTitle;
    this.tvEducationValue = tvEducationValue;
    this.tvFigureTitle = tvFigureTitle;
    this.tvFigureValue = tvFigureValue;
    this.tvHeightTitle = tvHeightTitle;
    this.tvHeightValue = tvHeightValue;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPostion = tvPostion;
    this.tvProfessionTitle = tvProfessionTitle;
    this.tvProfessionValue = tvProfessionValue;
    this.tvRelationshipStatusTitle = tvRelationshipStatusTitle;
    this.tvRelationshipStatusValue = tvRelationshipStatusValue;
    this.tvSeekingTitle = tvSeekingTitle;
    this.tvSeekingValue = tvSeekingValue;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Returns the very LinearLayout passed to bind, so changes made through it show in the displayed
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds it wherever it is needed.
   */
  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because attaching through the inflater
    // would return the parent instead of the layout root, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_home_detail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from anywhere, not just inflate, but the tree must hold every id below and the
   * root must be a LinearLayout; a root with no children fails at guideline_horizontal_center, the
   * first lookup.
   */
  @NonNull
  public static ActivityHomeDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id the error names: with tv_age and tv_name both
      // missing, the break happens at tv_age because it is checked first, and tv_name is never
      // looked up.
      id = R.id.guideline_horizontal_center;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_appearance_title;
      TextView tvAppearanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_appearance_value;
      TextView tvAppearanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearanceValue == null) {
        break missingId;
      }

      id = R.id.tv_detial;
      TextView tvDetial = ViewBindings.findChildViewById(rootView, id);
      if (tvDetial == null) {
        break missingId;
      }

      id = R.id.tv_education_title;
      TextView tvEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationTitle == null) {
        break missingId;
      }

      id = R.id.tv_education_value;
      TextView tvEducationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEducationValue == null) {
        break missingId;
      }

      id = R.id.tv_figure_title;
      TextView tvFigureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFigureTitle == null) {
        break missingId;
      }

      id = R.id.tv_figure_value;
      TextView tvFigureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFigureValue == null) {
        break missingId;
      }

      id = R.id.tv_height_title;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // tv_name is searched at any depth under the root; when the id appears more than once, the
      // first child in order whose subtree holds it wins.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_postion;
      TextView tvPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvPostion == null) {
        break missingId;
      }

      id = R.id.tv_profession_title;
      TextView tvProfessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_profession_value;
      TextView tvProfessionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionValue == null) {
        break missingId;
      }

      id = R.id.tv_relationship_status_title;
      TextView tvRelationshipStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipStatusTitle == null) {
        break missingId;
      }

      // Ids with several words map to camel case, so tv_relationship_status_value becomes
      // tvRelationshipStatusValue.
      id = R.id.tv_relationship_status_value;
      TextView tvRelationshipStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_seeking_title;
      TextView tvSeekingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekingTitle == null) {
        break missingId;
      }

      id = R.id.tv_seeking_value;
      TextView tvSeekingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekingValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the cast of rootView throws a ClassCastException
      // for any root that is not a LinearLayout.
      return new ActivityHomeDetailBinding((LinearLayout) rootView, guidelineHorizontalCenter,
          ivAdd, ivHead, llAdd, llContent, rvHead, tvAdd, tvAge, tvAppearanceTitle,
          tvAppearanceValue, tvDetial, tvEducationTitle, tvEducationValue, tvFigureTitle,
          tvFigureValue, tvHeightTitle, tvHeightValue, tvLike, tvName, tvPostion, tvProfessionTitle,
          tvProfessionValue, tvRelationshipStatusTitle, tvRelationshipStatusValue, tvSeekingTitle,
          tvSeekingValue, tvWeightTitle, tvWeightValue);
    }
    // The id left from the failed lookup becomes its resource name, so in the example above the
    // message ends with the package followed by id/tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
