/*
 * Declares typed references to the checkout payment layout's views, its three bindable variables
 * and static factories that inflate or bind that layout. ViewDataBinding creates the concrete
 * subclass, which hands every mapped view to this constructor and implements the abstract setters,
 * and the getters return what those setters stored. The price-detail section is an included
 * layout, and its own binding is kept in viewCheckoutPaymentPriceDetailGroups.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Holds the views of the view_checkout_payment layout and its bindable variables. Every view field is set once by the constructor.
 */
public abstract class ViewCheckoutPaymentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerLine;

  /**
   * These are ConstraintLayout Group fields; a Group applies its visibility to each view it
   * references, so one call can show or hide a whole row.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupCartDiscount;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupDelivery;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupFee;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupItemDiscount;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupPointDiscount;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupTotal;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llInstallment;

  /**
   * The AppCompatTextView fields come in title and price pairs; this class only holds them and
   * writes no text into any of them.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartDiscount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartDiscountPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeliveryFeePrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDeliveryFeeTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFeePrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvFeeTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemDiscountPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemDiscountTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvItemPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPointDiscountPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPointDiscountTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPriceTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTotalPriceTitle;

  /**
   * This is the binding of the included price detail layout; that binding's own viewModel variable
   * drives its subtotal and total lines, not this class.
   */
  @NonNull
  public final com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding viewCheckoutPaymentPriceDetailGroups;

  /**
   * Boolean wrappers may be null, so any expression that reads them has to handle that case.
   */
  @Bindable
  protected java.lang.Boolean mThemeTextColor;

  @Bindable
  protected java.lang.Boolean mIsFromBuy123;

  /**
   * The checkout view model for this layout; this class does not pass it on to the included price
   * detail binding.
   */
  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and all view
   * arguments come already cast from the bindings array.
   */
  protected ViewCheckoutPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View dividerLine,
      androidx.constraintlayout.widget.Group groupCartDiscount,
      androidx.constraintlayout.widget.Group groupDelivery,
      androidx.constraintlayout.widget.Group groupFee,
      androidx.constraintlayout.widget.Group groupItemDiscount,
      androidx.constraintlayout.widget.Group groupPointDiscount,
      androidx.constraintlayout.widget.Group groupTotal,
      androidx.appcompat.widget.LinearLayoutCompat llInstallment,
      androidx.appcompat.widget.AppCompatTextView tvCartDiscount,
      androidx.appcompat.widget.AppCompatTextView tvCartDiscountPrice,
      androidx.appcompat.widget.AppCompatTextView tvDeliveryFeePrice,
      androidx.appcompat.widget.AppCompatTextView tvDeliveryFeeTitle,
      androidx.appcompat.widget.AppCompatTextView tvFeePrice,
      androidx.appcompat.widget.AppCompatTextView tvFeeTitle,
      androidx.appcompat.widget.AppCompatTextView tvItemDiscountPrice,
      androidx.appcompat.widget.AppCompatTextView tvItemDiscountTitle,
      androidx.appcompat.widget.AppCompatTextView tvItemPrice,
      androidx.appcompat.widget.AppCompatTextView tvPointDiscountPrice,
      androidx.appcompat.widget.AppCompatTextView tvPointDiscountTitle,
      androidx.appcompat.widget.AppCompatTextView tvPriceTitle,
      androidx.appcompat.widget.AppCompatTextView tvTotalPrice,
      androidx.appcompat.widget.AppCompatTextView tvTotalPriceTitle,
      com.dradadex.projectx.databinding.ViewCheckoutPaymentPriceDetailGroupsBinding viewCheckoutPaymentPriceDetailGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.groupCartDiscount = groupCartDiscount;
    this.groupDelivery = groupDelivery;
    this.groupFee = groupFee;
    this.groupItemDiscount = groupItemDiscount;
    this.groupPointDiscount = groupPointDiscount;
    this.groupTotal = groupTotal;
    this.llInstallment = llInstallment;
    this.tvCartDiscount = tvCartDiscount;
    this.tvCartDiscountPrice = tvCartDiscountPrice;
    this.tvDeliveryFeePrice = tvDeliveryFeePrice;
    this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
    this.tvFeePrice = tvFeePrice;
    this.tvFeeTitle = tvFeeTitle;
    this.tvItemDiscountPrice = tvItemDiscountPrice;
    this.tvItemDiscountTitle = tvItemDiscountTitle;
    this.tvItemPrice = tvItemPrice;
    this.tvPointDiscountPrice = tvPointDiscountPrice;
    this.tvPointDiscountTitle = tvPointDiscountTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTitle = tvTotalPriceTitle;
    this.viewCheckoutPaymentPriceDetailGroups = viewCheckoutPaymentPriceDetailGroups;
  }

  /**
   * Left abstract: the concrete subclass stores the value and the getter below returns it.
   */
  public abstract void setThemeTextColor(@Nullable java.lang.Boolean themeTextColor);

  @Nullable
  public java.lang.Boolean getThemeTextColor() {
    return mThemeTextColor;
  }

  public abstract void setIsFromBuy123(@Nullable java.lang.Boolean isFromBuy123);

  @Nullable
  public java.lang.Boolean getIsFromBuy123() {
    return mIsFromBuy123;
  }

  public abstract void setViewModel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewModel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated root is added to root.
   */
  @NonNull
  public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for R.layout.view_checkout_payment.
    return ViewDataBinding.<ViewCheckoutPaymentBinding>inflateInternal(inflater, R.layout.view_checkout_payment, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build params from, so the caller
   * supplies them when adding the view.
   */
  @NonNull
  public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCheckoutPaymentBinding>inflateInternal(inflater, R.layout.view_checkout_payment, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component.
   */
  public static ViewCheckoutPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCheckoutPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCheckoutPaymentBinding)bind(component, view, R.layout.view_checkout_payment);
  }
}
