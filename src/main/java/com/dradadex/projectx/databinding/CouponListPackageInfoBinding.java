/*
 * Abstract binding for the coupon_list_package_info layout, with no view fields and no bindable
 * variables. Each inflate overload ends in the four-argument one, which passes this layout's id to
 * the data binding library's inflateInternal. Each bind overload ends in the two-argument one,
 * which passes the same id to ViewDataBinding.bind. On both paths the library chooses the concrete
 * subclass for the layout, so callers only ever hold this abstract type.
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
 * Holds the views of the coupon_list_package_info layout.
 */
public abstract class CouponListPackageInfoBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * CouponListPackageInfoBindingImpl passes 0.
   */
  protected CouponListPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponListPackageInfoBinding>inflateInternal(inflater, R.layout.coupon_list_package_info, root, attachToRoot, component);
  }

  @NonNull
  public static CouponListPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static CouponListPackageInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponListPackageInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a coupon_list_package_info layout, since the layout id
    // is what selects the binding class.
    return (CouponListPackageInfoBinding)bind(component, view, R.layout.coupon_list_package_info);
  }

}
