/*
 * Holds the views of the coupon highlight layout, whose ConstraintLayout root also serves as the
 * highlight bar. bind casts the given view to that root type. It then looks up the image, the
 * price row and three text views in a fixed order and throws on the first missing id. inflate
 * builds the layout detached, adds it to the parent when asked, and binds it.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCouponHighlightBinding implements ViewBinding {
  /**
   * This is the same object as rootView: the bar is the layout's root, not a child found by id.
   */
  public final ConstraintLayout clHighlightBar;
  
  public final AppCompatImageView ivCouponDiscount;
  
  public final LinearLayout llCouponPrice;
  
  private final ConstraintLayout rootView;
  
  public final AppCompatTextView tvCouponPrice;
  
  public final AppCompatTextView tvCouponPriceUnit;
  
  public final AppCompatTextView tvCouponTitle;
  
  private LayoutCouponHighlightBinding(ConstraintLayout rootView, ConstraintLayout clHighlightBar, AppCompatImageView ivCouponDiscount, LinearLayout llCouponPrice, AppCompatTextView tvCouponPrice, AppCompatTextView tvCouponPriceUnit, AppCompatTextView tvCouponTitle) {
    this.rootView = rootView;
    this.clHighlightBar = clHighlightBar;
    this.ivCouponDiscount = ivCouponDiscount;
    this.llCouponPrice = llCouponPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponPriceUnit = tvCouponPriceUnit;
    this.tvCouponTitle = tvCouponTitle;
  }
  
  public static LayoutCouponHighlightBinding bind(View view) {
    // The cast runs before any lookup, so a view of another type fails with ClassCastException
    // rather than the missing-view error.
    ConstraintLayout constraintLayout = (ConstraintLayout)view;
    int id = R.id.iv_coupon_discount;
    AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
    if (appCompatImageView != null) {
      id = R.id.ll_coupon_price;
      LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
      if (linearLayout != null) {
        id = R.id.tv_coupon_price;
        AppCompatTextView appCompatTextView1 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
        if (appCompatTextView1 != null) {
          id = R.id.tv_coupon_price_unit;
          AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
          if (appCompatTextView2 != null) {
            id = R.id.tv_coupon_title;
            AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if (appCompatTextView3 != null)
              return new LayoutCouponHighlightBinding(constraintLayout, constraintLayout, appCompatImageView, linearLayout, appCompatTextView1, appCompatTextView2, appCompatTextView3); 
          } 
        } 
      } 
    } 
    // id still holds the last lookup attempted; for example, it is R.id.tv_coupon_price when the
    // price text is missing, so the message names that view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  public static LayoutCouponHighlightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static LayoutCouponHighlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root that it casts to
    // ConstraintLayout.
    View view = inflater.inflate(R.layout.layout_coupon_highlight, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
