/*
 * Gives typed access to the bottom_sheet_payments_info layout, which exposes no views or
 * variables, through static inflate and bind methods. The inflate overloads chain down to
 * ViewDataBinding.inflateInternal with the layout id. Where an argument is left out, they fill in
 * a null parent, false for attaching and the default component. The bind overloads end in
 * ViewDataBinding.bind with the same id.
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
 * Holds the views of the bottom_sheet_payments_info layout.
 */
public abstract class BottomSheetPaymentsInfoBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 observable fields.
   */
  protected BottomSheetPaymentsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentsInfoBinding>inflateInternal(inflater, R.layout.bottom_sheet_payments_info, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPaymentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetPaymentsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default one used by bind(View).
   */
  @Deprecated
  public static BottomSheetPaymentsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPaymentsInfoBinding)bind(component, view, R.layout.bottom_sheet_payments_info);
  }

}
