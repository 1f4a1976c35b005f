/*
 * Abstract binding for row_order_list_item, the per-commodity row inside an order. It keeps the
 * image view and the two text views as final fields, assigned once in the constructor from views
 * the subclass has already found. Every inflate overload ends in inflateInternal with
 * R.layout.row_order_list_item, and bind attaches the same class to a view already inflated from
 * that layout.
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
 * Holds the views of the row_order_list_item layout: one commodity of an order in the list.
 */
public abstract class RowOrderListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView orderItemImage;

  @NonNull
  public final android.widget.TextView orderItemName;

  @NonNull
  public final android.widget.TextView orderItemStatus;

  /**
   * Parameter order matches the casts of slots 1, 2 and 3 in the subclass; _localFieldCount is 0
   * there, so no observable is tracked.
   */
  protected RowOrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView orderItemImage, android.widget.TextView orderItemName, android.widget.TextView orderItemStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderItemImage = orderItemImage;
    this.orderItemName = orderItemName;
    this.orderItemStatus = orderItemStatus;
  }

  @NonNull
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowOrderListItemBinding>inflateInternal(inflater, R.layout.row_order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row's root layout attributes are not resolved, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static RowOrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowOrderListItemBinding)bind(component, view, R.layout.row_order_list_item);
  }
}
