/*
 * Lets callers inflate the bottomsheet_product_type layout, or bind to a root that is already
 * inflated, and get back a typed binding. No views or variables are exposed as fields, so
 * getRoot() is the way into the layout, and the subclass does the actual mapping and rebinding.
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
 * Holds the views of the bottomsheet_product_type layout.
 */
public abstract class BottomsheetProductTypeBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded so ViewDataBinding can size its listener slots, and the
   * concrete subclass passes 0.
   */
  protected BottomsheetProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bottomsheet_product_type and returns the binding that the
    // library created for that layout id.
    return ViewDataBinding.<BottomsheetProductTypeBinding>inflateInternal(inflater, R.layout.bottomsheet_product_type, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's XML layout params are dropped and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  public static BottomsheetProductTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetProductTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of bottomsheet_product_type, or the cast to this type does not
    // hold.
    return (BottomsheetProductTypeBinding)bind(component, view, R.layout.bottomsheet_product_type);
  }

}
