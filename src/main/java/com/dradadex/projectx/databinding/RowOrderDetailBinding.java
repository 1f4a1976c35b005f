/*
 * Wraps the row_order_detail layout, which exposes no named views. The class therefore only offers
 * ways to get a binding: inflating the layout or wrapping an existing root view. Each overload
 * delegates to the four-argument inflate or the two-argument bind. Those pass the fixed layout id
 * to ViewDataBinding and cast the result to this type.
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
 * Holds the views of the row_order_detail layout.
 */
public abstract class RowOrderDetailBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the concrete subclass passes 0.
   */
  protected RowOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowOrderDetailBinding>inflateInternal(inflater, R.layout.row_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static RowOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up or creates it for the fixed row_order_detail layout id, then casts it
    // to this type.
    return (RowOrderDetailBinding)bind(component, view, R.layout.row_order_detail);
  }

}
