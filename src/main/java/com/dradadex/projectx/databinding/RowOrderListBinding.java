/*
 * Abstract binding for the row_order_list layout: its three views are final fields filled once by
 * the constructor from views a concrete subclass has already located. Rows are created through the
 * inflate overloads, which chain down to inflateInternal with R.layout.row_order_list, or wrapped
 * around an existing view through bind, which passes the same layout id so the matching subclass
 * is built.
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
 * Holds the views of the row_order_list layout: one order of the list.
 */
public abstract class RowOrderListBinding extends ViewDataBinding {
  /**
   * Nested list inside the order row; the subclass supplies it from slot 1 of its mapped views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderListItemRecyclerView;

  @NonNull
  public final android.widget.TextView orderListOrderNoTxt;

  @NonNull
  public final android.widget.TextView orderListPriceTxt;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  protected RowOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView orderListItemRecyclerView, android.widget.TextView orderListOrderNoTxt, android.widget.TextView orderListPriceTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListItemRecyclerView = orderListItemRecyclerView;
    this.orderListOrderNoTxt = orderListOrderNoTxt;
    this.orderListPriceTxt = orderListPriceTxt;
  }

  @NonNull
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowOrderListBinding>inflateInternal(inflater, R.layout.row_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row root's layout attributes are not turned into parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static RowOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowOrderListBinding)bind(component, view, R.layout.row_order_list);
  }
}
