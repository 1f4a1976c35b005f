/*
 * Data binding base for row_checkout_price_group_detail_promotion. It exposes title, desc and
 * amount text views and a notice link icon as final fields, filled once by the protected
 * constructor. The inflate overloads funnel into inflateInternal with this layout's resource id,
 * and the bind overloads funnel into ViewDataBinding.bind. The runtime creates the concrete
 * subclass for the layout, and that subclass extracts the four views. No bindable variables exist,
 * so callers write to the views directly.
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
 * Holds the views of the row_checkout_price_group_detail_promotion layout.
 */
public abstract class RowCheckoutPriceGroupDetailPromotionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.TextView amount;

  @NonNull
  public final android.widget.ImageView noticeLinkIcon;

  /**
   * The four view arguments must come in the order title, desc, amount, icon, matching the
   * subclass's slots 1 to 4.
   */
  protected RowCheckoutPriceGroupDetailPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView desc,
      android.widget.TextView amount,
      android.widget.ImageView noticeLinkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.desc = desc;
    this.amount = amount;
    this.noticeLinkIcon = noticeLinkIcon;
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCheckoutPriceGroupDetailPromotionBinding>inflateInternal(inflater, R.layout.row_checkout_price_group_detail_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutPriceGroupDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static RowCheckoutPriceGroupDetailPromotionBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent, which is null unless one was set app-wide.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCheckoutPriceGroupDetailPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCheckoutPriceGroupDetailPromotionBinding)bind(component, view, R.layout.row_checkout_price_group_detail_promotion);
  }
}
