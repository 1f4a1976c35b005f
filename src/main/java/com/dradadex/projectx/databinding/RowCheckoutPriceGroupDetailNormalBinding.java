/*
 * Data binding base for row_checkout_price_group_detail_normal. It exposes a title and an amount
 * text view and a notice link icon, assigned once by the protected constructor. Each inflate
 * overload ends in inflateInternal with this layout's resource id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The runtime creates the matching concrete subclass, which
 * finds the views. No bindable variables are declared, so callers set the views' content directly.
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
 * Holds the views of the row_checkout_price_group_detail_normal layout.
 */
public abstract class RowCheckoutPriceGroupDetailNormalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView amount;

  @NonNull
  public final android.widget.ImageView noticeLinkIcon;

  /**
   * The view arguments come from the subclass's mapped bindings array; the count is passed
   * straight to ViewDataBinding.
   */
  protected RowCheckoutPriceGroupDetailNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView amount,
      android.widget.ImageView noticeLinkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.amount = amount;
    this.noticeLinkIcon = noticeLinkIcon;
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutPriceGroupDetailNormalBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_normal, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  public static RowCheckoutPriceGroupDetailNormalBinding bind(@NonNull View view) {
    // Falls back to the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCheckoutPriceGroupDetailNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCheckoutPriceGroupDetailNormalBinding)bind(component, view, R.layout.row_checkout_price_group_detail_normal);
  }
}
