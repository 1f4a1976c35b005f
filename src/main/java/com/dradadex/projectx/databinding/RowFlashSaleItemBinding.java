/*
 * Binds the flash-sale item row: thirteen named children of a ConstraintLayout root. They are two
 * Barriers, a RowOverlayImage, three LinearLayoutCompat groups, a CustomGradientProgressBar and
 * six AppCompatTextViews. inflate creates the layout and passes its root to bind, which looks up
 * all thirteen in a fixed order. bind returns a fully populated instance, or throws with the name
 * of the first id not found. Fields are public and final, and none is null once bind returns.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;
import com.dradadex.projectx.item.RowOverlayImage;
import com.dradadex.projectx.widget.CustomGradientProgressBar;

public final class RowFlashSaleItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows an edge of the views it
   * references. It is still a required child, so bind fails if the layout lacks it.
   */
  public final Barrier barrierBottomForPrice;

  public final Barrier barrierTopForPrice;

  /**
   * The layout's view under this id must be a RowOverlayImage or a subclass, because the typed
   * lookup casts to this type.
   */
  public final RowOverlayImage ivCommodity;

  public final LinearLayoutCompat llLimitedTags;

  public final LinearLayoutCompat llPrice;

  public final LinearLayoutCompat llRemind;

  /**
   * Likewise, this view must be a CustomGradientProgressBar, or bind fails with a
   * ClassCastException at the lookup.
   */
  public final CustomGradientProgressBar progressBar;

  public final AppCompatTextView tvCommodityName;

  public final AppCompatTextView tvCta;

  public final AppCompatTextView tvDisplayPrice;

  public final AppCompatTextView tvDisplayPriceSuffix;

  public final AppCompatTextView tvLabel;

  public final AppCompatTextView tvRemind;

  private RowFlashSaleItemBinding(ConstraintLayout rootView,
      Barrier barrierBottomForPrice, Barrier barrierTopForPrice,
      RowOverlayImage ivCommodity, LinearLayoutCompat llLimitedTags,
      LinearLayoutCompat llPrice, LinearLayoutCompat llRemind,
      CustomGradientProgressBar progressBar, AppCompatTextView tvCommodityName,
      AppCompatTextView tvCta, AppCompatTextView tvDisplayPrice,
      AppCompatTextView tvDisplayPriceSuffix, AppCompatTextView tvLabel,
      AppCompatTextView tvRemind) {
    this.rootView = rootView;
    this.barrierBottomForPrice = barrierBottomForPrice;
    this.barrierTopForPrice = barrierTopForPrice;
    this.ivCommodity = ivCommodity;
    this.llLimitedTags = llLimitedTags;
    this.llPrice = llPrice;
    this.llRemind = llRemind;
    this.progressBar = progressBar;
    this.tvCommodityName = tvCommodityName;
    this.tvCta = tvCta;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvDisplayPriceSuffix = tvDisplayPriceSuffix;
    this.tvLabel = tvLabel;
    this.tvRemind = tvRemind;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowFlashSaleItemBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the caller attaches the returned row.
    return inflate(inflater, null, false);
  }

  public static RowFlashSaleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the row by hand, so bind always receives the row's
    // own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_flash_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups run in the order below. The order matters only for which id the error names
   * when several are missing: if both progress_bar and tv_cta are absent, progress_bar is named
   * because it is checked first.
   */
  public static RowFlashSaleItemBinding bind(View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.barrier_bottom_for_price;
      Barrier barrierBottomForPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomForPrice == null) {
        break missingId;
      }

      id = R.id.barrier_top_for_price;
      Barrier barrierTopForPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierTopForPrice == null) {
        break missingId;
      }

      id = R.id.iv_commodity;
      // The generic lookup casts to the variable's type on assignment. A view of another type
      // under this id therefore throws a ClassCastException here instead of breaking out to the
      // missing-view message.
      RowOverlayImage ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.ll_limited_tags;
      LinearLayoutCompat llLimitedTags = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedTags == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayoutCompat llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_remind;
      LinearLayoutCompat llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CustomGradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      AppCompatTextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_cta;
      AppCompatTextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_display_price;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tv_display_price_suffix;
      AppCompatTextView tvDisplayPriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPriceSuffix == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      AppCompatTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point; the cast requires the root to be a
      // ConstraintLayout.
      return new RowFlashSaleItemBinding((ConstraintLayout) rootView, barrierBottomForPrice,
          barrierTopForPrice, ivCommodity, llLimitedTags, llPrice, llRemind, progressBar,
          tvCommodityName, tvCta, tvDisplayPrice, tvDisplayPriceSuffix, tvLabel, tvRemind);
    }
    // id still holds the id of the lookup that returned null. For example, a missing tv_label
    // leaves R.id.tv_label here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
