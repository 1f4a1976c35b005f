/*
 * Wraps a view tree inflated from R.layout.row_auto_complete_recommend_item and exposes nine
 * children found by ID, plus one field that is the root itself. The children are a
 * ConstraintLayout, two ImageViews, five TextViews and a RowOverlayImage. Both inflate overloads
 * hand the tree to bind, which checks the nine IDs in order and reports the first missing one with
 * a NullPointerException. Otherwise bind calls the private constructor, so no field of a
 * constructed instance is null.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowAutoCompleteRecommendItemBinding implements ViewBinding {

  /**
   * Refers to the same object as rowAutoCompleteRecommendLayout, because bind passes the root for
   * both.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout recommendItemBottomDivider;

  public final ImageView recommendItemDiscountAfterBoughtImageView;

  public final TextView recommendItemFinalDiscountTextView;

  public final TextView recommendItemFinalPriceTextView;

  public final TextView recommendItemFinalPriceUnitTextView;

  /**
   * Typed as RowOverlayImage, so the view under this ID must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  public final RowOverlayImage recommendItemImageView;

  public final TextView recommendItemNameTextView;

  public final TextView recommendItemOriginPriceTextView;

  public final ImageView recommendItemTypeTagImageView;

  /**
   * Not a separate child: bind fills it with the root view cast to ConstraintLayout. It is
   * identical to what getRoot returns, so changes to one are changes to the other.
   */
  public final ConstraintLayout rowAutoCompleteRecommendLayout;

  private RowAutoCompleteRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendItemBottomDivider,
      @NonNull ImageView recommendItemDiscountAfterBoughtImageView,
      @NonNull TextView recommendItemFinalDiscountTextView,
      @NonNull TextView recommendItemFinalPriceTextView,
      @NonNull TextView recommendItemFinalPriceUnitTextView,
      @NonNull RowOverlayImage recommendItemImageView,
      @NonNull TextView recommendItemNameTextView,
      @NonNull TextView recommendItemOriginPriceTextView,
      @NonNull ImageView recommendItemTypeTagImageView,
      @NonNull ConstraintLayout rowAutoCompleteRecommendLayout) {
    this.rootView = rootView;
    this.recommendItemBottomDivider = recommendItemBottomDivider;
    this.recommendItemDiscountAfterBoughtImageView = recommendItemDiscountAfterBoughtImageView;
    this.recommendItemFinalDiscountTextView = recommendItemFinalDiscountTextView;
    this.recommendItemFinalPriceTextView = recommendItemFinalPriceTextView;
    this.recommendItemFinalPriceUnitTextView = recommendItemFinalPriceUnitTextView;
    this.recommendItemImageView = recommendItemImageView;
    this.recommendItemNameTextView = recommendItemNameTextView;
    this.recommendItemOriginPriceTextView = recommendItemOriginPriceTextView;
    this.recommendItemTypeTagImageView = recommendItemTypeTagImageView;
    this.rowAutoCompleteRecommendLayout = rowAutoCompleteRecommendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference held in rowAutoCompleteRecommendLayout.
    return rootView;
  }

  @NonNull
  public static RowAutoCompleteRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the tree detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAutoCompleteRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the addView below does it, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.row_auto_complete_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAutoCompleteRecommendItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // Nine lookups run in a fixed order. If the name and price TextViews are both absent, the
    // price one is checked first (fourth step) and is the ID reported.
    missingId: {
      id = R.id.recommendItemBottomDivider;
      ConstraintLayout recommendItemBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemBottomDivider == null) {
        break missingId;
      }

      id = R.id.recommendItemDiscountAfterBoughtImageView;
      ImageView recommendItemDiscountAfterBoughtImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemDiscountAfterBoughtImageView == null) {
        break missingId;
      }

      id = R.id.recommendItemFinalDiscountTextView;
      TextView recommendItemFinalDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemFinalDiscountTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemFinalPriceTextView;
      TextView recommendItemFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemFinalPriceTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemFinalPriceUnitTextView;
      TextView recommendItemFinalPriceUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemFinalPriceUnitTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemImageView;
      RowOverlayImage recommendItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemImageView == null) {
        break missingId;
      }

      id = R.id.recommendItemNameTextView;
      TextView recommendItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemNameTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemOriginPriceTextView;
      TextView recommendItemOriginPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemOriginPriceTextView == null) {
        break missingId;
      }

      id = R.id.recommendItemTypeTagImageView;
      ImageView recommendItemTypeTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (recommendItemTypeTagImageView == null) {
        break missingId;
      }

      // This field takes the root directly instead of a child lookup, so it can never trigger the
      // missing-view error; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rowAutoCompleteRecommendLayout = (ConstraintLayout) rootView;

      return new RowAutoCompleteRecommendItemBinding((ConstraintLayout) rootView,
          recommendItemBottomDivider, recommendItemDiscountAfterBoughtImageView,
          recommendItemFinalDiscountTextView, recommendItemFinalPriceTextView,
          recommendItemFinalPriceUnitTextView, recommendItemImageView, recommendItemNameTextView,
          recommendItemOriginPriceTextView, recommendItemTypeTagImageView,
          rowAutoCompleteRecommendLayout);
    }
    // Turns the failing integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
