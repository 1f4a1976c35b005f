/*
 * Declares the data-binding type for the row_returnandcancelorder_item layout, which exposes only
 * the root: no child views and no variables. Callers get instances through the inflate overloads,
 * which end in ViewDataBinding.inflateInternal with this layout's id. They can also use bind,
 * which goes through ViewDataBinding.bind and casts the result.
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
 * Holds the views of the row_returnandcancelorder_item layout.
 */
public abstract class RowReturnandcancelorderItemBinding extends ViewDataBinding {
  /**
   * No view fields are passed, so the binding carries only what ViewDataBinding itself keeps for
   * the root.
   */
  protected RowReturnandcancelorderItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates row_returnandcancelorder_item and lets the library create the matching binding.
    return ViewDataBinding.<RowReturnandcancelorderItemBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnandcancelorderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  public static RowReturnandcancelorderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from a row_returnandcancelorder_item layout.
    return (RowReturnandcancelorderItemBinding)bind(component, view, R.layout.row_returnandcancelorder_item);
  }

}
