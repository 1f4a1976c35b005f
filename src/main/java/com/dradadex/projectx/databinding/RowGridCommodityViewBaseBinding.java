/*
 * Keeps references to the views of the row_grid_commodity_view_base layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up fifteen children by id in a fixed
 * order and stops at the first one missing, throwing NullPointerException with that id's resource
 * name. rowGridItemBase is not looked up; it is the root itself, so the root is stored twice. The
 * Buy123 binding reuses this class by calling bind on a view it finds by id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;

public final class RowGridCommodityViewBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentContainer;

  @NonNull
  public final ConstraintLayout bottomContentLayout;

  @NonNull
  public final ConstraintLayout rewardTagContainer;

  @NonNull
  public final FlexboxLayout rewardTagFlexBoxLayout;

  /**
   * This is the same object as rootView. bind assigns it from a cast of the root rather than a
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rowGridItemBase;

  @NonNull
  public final ImageView searchPageFavoriteButtonImageView;

  @NonNull
  public final FlexboxLayout searchPageFeatureTagFlexBox;

  @NonNull
  public final TextView searchPageFinalPriceTextView;

  /**
   * The assignment from findChildViewById casts to RowOverlayImage, so a view of a different class
   * under this id throws ClassCastException.
   */
  @NonNull
  public final RowOverlayImage searchPageImageView;

  @NonNull
  public final TextView searchPageItemNameTextView;

  @NonNull
  public final TextView searchPagePriceSuffixTextView;

  @NonNull
  public final ConstraintLayout searchPageRankingLayout;

  @NonNull
  public final TextView searchPageRankingTextView;

  @NonNull
  public final TextView searchPageSoldCountTextView;

  @NonNull
  public final ImageView searchPageTagImageView;

  @NonNull
  public final ConstraintLayout searchPageTagLayout;

  /**
   * Receives references that bind has already resolved, in the order of bind's final call. Many
   * parameters share a type, so swapping two of them would still compile but wire the fields to
   * the wrong views.
   */
  private RowGridCommodityViewBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentContainer,
      @NonNull ConstraintLayout bottomContentLayout,
      @NonNull ConstraintLayout rewardTagContainer,
      @NonNull FlexboxLayout rewardTagFlexBoxLayout, @NonNull ConstraintLayout rowGridItemBase,
      @NonNull ImageView searchPageFavoriteButtonImageView,
      @NonNull FlexboxLayout searchPageFeatureTagFlexBox,
      @NonNull TextView searchPageFinalPriceTextView, @NonNull RowOverlayImage searchPageImageView,
      @NonNull TextView searchPageItemNameTextView,
      @NonNull TextView searchPagePriceSuffixTextView,
      @NonNull ConstraintLayout searchPageRankingLayout,
      @NonNull TextView searchPageRankingTextView, @NonNull TextView searchPageSoldCountTextView,
      @NonNull ImageView searchPageTagImageView, @NonNull ConstraintLayout searchPageTagLayout) {
    this.rootView = rootView;
    this.bottomContentContainer = bottomContentContainer;
    this.bottomContentLayout = bottomContentLayout;
    this.rewardTagContainer = rewardTagContainer;
    this.rewardTagFlexBoxLayout = rewardTagFlexBoxLayout;
    this.rowGridItemBase = rowGridItemBase;
    this.searchPageFavoriteButtonImageView = searchPageFavoriteButtonImageView;
    this.searchPageFeatureTagFlexBox = searchPageFeatureTagFlexBox;
    this.searchPageFinalPriceTextView = searchPageFinalPriceTextView;
    this.searchPageImageView = searchPageImageView;
    this.searchPageItemNameTextView = searchPageItemNameTextView;
    this.searchPagePriceSuffixTextView = searchPagePriceSuffixTextView;
    this.searchPageRankingLayout = searchPageRankingLayout;
    this.searchPageRankingTextView = searchPageRankingTextView;
    this.searchPageSoldCountTextView = searchPageSoldCountTextView;
    this.searchPageTagImageView = searchPageTagImageView;
    this.searchPageTagLayout = searchPageTagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that rowGridItemBase holds.
    return rootView;
  }

  @NonNull
  public static RowGridCommodityViewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGridCommodityViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. A non-null parent still lends its
    // layout params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_grid_commodity_view_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGridCommodityViewBaseBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this
    // sequence is named. For example, if both rewardTagContainer and searchPageTagLayout are
    // absent, the break at the third check leaves id as R.id.rewardTagContainer.
    missingId: {
      id = R.id.bottomContentContainer;
      // findChildViewById looks among the views under rootView. The root's own role,
      // rowGridItemBase, is filled by a cast further down instead.
      ConstraintLayout bottomContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentContainer == null) {
        break missingId;
      }

      id = R.id.bottomContentLayout;
      ConstraintLayout bottomContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentLayout == null) {
        break missingId;
      }

      id = R.id.rewardTagContainer;
      ConstraintLayout rewardTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardTagContainer == null) {
        break missingId;
      }

      id = R.id.rewardTagFlexBoxLayout;
      FlexboxLayout rewardTagFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTagFlexBoxLayout == null) {
        break missingId;
      }

      // No lookup is needed for this role. The cast throws ClassCastException if the bound view is
      // not a ConstraintLayout, and that happens before any of the later lookups run.
      ConstraintLayout rowGridItemBase = (ConstraintLayout) rootView;

      id = R.id.searchPageFavoriteButtonImageView;
      ImageView searchPageFavoriteButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFavoriteButtonImageView == null) {
        break missingId;
      }

      id = R.id.searchPageFeatureTagFlexBox;
      FlexboxLayout searchPageFeatureTagFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFeatureTagFlexBox == null) {
        break missingId;
      }

      id = R.id.searchPageFinalPriceTextView;
      TextView searchPageFinalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageFinalPriceTextView == null) {
        break missingId;
      }

      id = R.id.searchPageImageView;
      RowOverlayImage searchPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageImageView == null) {
        break missingId;
      }

      id = R.id.searchPageItemNameTextView;
      TextView searchPageItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageItemNameTextView == null) {
        break missingId;
      }

      id = R.id.searchPagePriceSuffixTextView;
      TextView searchPagePriceSuffixTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagePriceSuffixTextView == null) {
        break missingId;
      }

      id = R.id.searchPageRankingLayout;
      ConstraintLayout searchPageRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPageRankingLayout == null) {
        break missingId;
      }

      id = R.id.searchPageRankingTextView;
      TextView searchPageRankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageRankingTextView == null) {
        break missingId;
      }

      id = R.id.searchPageSoldCountTextView;
      TextView searchPageSoldCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageSoldCountTextView == null) {
        break missingId;
      }

      id = R.id.searchPageTagImageView;
      ImageView searchPageTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchPageTagImageView == null) {
        break missingId;
      }

      id = R.id.searchPageTagLayout;
      ConstraintLayout searchPageTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPageTagLayout == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups have succeeded, so every field of the
      // new holder is non-null, as its annotation states.
      return new RowGridCommodityViewBaseBinding((ConstraintLayout) rootView,
          bottomContentContainer, bottomContentLayout, rewardTagContainer, rewardTagFlexBoxLayout,
          rowGridItemBase, searchPageFavoriteButtonImageView, searchPageFeatureTagFlexBox,
          searchPageFinalPriceTextView, searchPageImageView, searchPageItemNameTextView,
          searchPagePriceSuffixTextView, searchPageRankingLayout, searchPageRankingTextView,
          searchPageSoldCountTextView, searchPageTagImageView, searchPageTagLayout);
    }
    // getResourceName returns the full name of the id held at the break, in package:type/entry
    // form, so the message points at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
