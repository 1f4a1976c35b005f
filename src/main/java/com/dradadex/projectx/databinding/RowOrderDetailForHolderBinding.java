/*
 * Exposes the single OrderDetailRow view of row_order_detail_for_holder. Callers get it either by
 * inflating the layout or by wrapping a view already inflated from it. Every overload ends in the
 * four-argument inflate or the two-argument bind, which pass the fixed layout id to
 * ViewDataBinding and cast the result. The subclass looks the view up and passes it to the
 * constructor.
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
 * Holds the views of the row_order_detail_for_holder layout: one OrderDetailRow.
 */
public abstract class RowOrderDetailForHolderBinding extends ViewDataBinding {
  /**
   * Assigned once from the view found by id, so it refers to the same OrderDetailRow for the
   * binding's whole life.
   */
  @NonNull
  public final com.dradadex.projectx.order.OrderDetailRow orderDetailRow;

  protected RowOrderDetailForHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dradadex.projectx.order.OrderDetailRow orderDetailRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderDetailRow = orderDetailRow;
  }

  @NonNull
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the inflated view is always row_order_detail_for_holder,
    // whichever parent is given.
    return ViewDataBinding.<RowOrderDetailForHolderBinding>inflateInternal(inflater, R.layout.row_order_detail_for_holder, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailForHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static RowOrderDetailForHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderDetailForHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of row_order_detail_for_holder, since that layout id is
    // fixed in this call.
    return (RowOrderDetailForHolderBinding)bind(component, view, R.layout.row_order_detail_for_holder);
  }
}
