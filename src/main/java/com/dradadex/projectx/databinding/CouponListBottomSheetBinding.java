/*
 * Lets callers inflate the coupon_list_bottom_sheet layout, or bind to a root that is already
 * inflated, and get a typed binding back. No child views or variables are exposed, so callers go
 * through getRoot(), while the concrete subclass does the mapping and rebinding.
 */
package com.dradadex.projectx.databinding;

import android.util.SparseIntArray;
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
 * Holds the views of the coupon_list_bottom_sheet layout.
 */
public abstract class CouponListBottomSheetBinding extends ViewDataBinding {
  /**
   * Forwards the local field count to ViewDataBinding, which sizes its listener slots from it; the
   * subclass passes 0.
   */
  protected CouponListBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library creates the binding that matches R.layout.coupon_list_bottom_sheet, and the
    // generic type fixes the return type.
    return ViewDataBinding.<CouponListBottomSheetBinding>inflateInternal(inflater, R.layout.coupon_list_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no XML layout params are applied to the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  public static CouponListBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of coupon_list_bottom_sheet; any other view breaks
    // the cast.
    return (CouponListBottomSheetBinding)bind(component, view, R.layout.coupon_list_bottom_sheet);
  }

}
