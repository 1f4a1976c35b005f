/*
 * Declares the data-binding type for the row_returnandcancelorder_submit layout, which exposes
 * only the root: no child views and no variables. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads cast what
 * ViewDataBinding.bind returns. The shorter forms fill in DataBindingUtil's default component.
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
 * Holds the views of the row_returnandcancelorder_submit layout.
 */
public abstract class RowReturnandcancelorderSubmitBinding extends ViewDataBinding {
  /**
   * No view fields are passed, so the binding keeps only what ViewDataBinding stores for the root.
   */
  protected RowReturnandcancelorderSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates row_returnandcancelorder_submit and lets the library create the matching binding.
    return ViewDataBinding.<RowReturnandcancelorderSubmitBinding>inflateInternal(inflater, R.layout.row_returnandcancelorder_submit, root, attachToRoot, component);
  }

  @NonNull
  public static RowReturnandcancelorderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attachment, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  public static RowReturnandcancelorderSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReturnandcancelorderSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from a row_returnandcancelorder_submit layout.
    return (RowReturnandcancelorderSubmitBinding)bind(component, view, R.layout.row_returnandcancelorder_submit);
  }

}
