/*
 * Gives typed access to the guarantee webview bottom sheet, whose layout names no child views, so
 * callers use getRoot to reach its content. Static factories inflate the layout or attach to an
 * existing inflated view. Every inflate overload ends in the four-argument one, which hands the
 * layout id to inflateInternal. Every bind overload ends in the two-argument one, which casts the
 * library's result. The protected constructor passes the component, root and field count to the
 * parent.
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
 * Holds the views of the bottom_sheet_guarantee_webview layout.
 */
public abstract class BottomSheetGuaranteeWebviewBinding extends ViewDataBinding {
  protected BottomSheetGuaranteeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component comes from DataBindingUtil at the moment of the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGuaranteeWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_guarantee_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuaranteeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that the caller must place in a hierarchy.
    return inflate(inflater, null, false);
  }

  public static BottomSheetGuaranteeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuaranteeWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that was inflated from the guarantee layout.
    return (BottomSheetGuaranteeWebviewBinding)bind(component, view, R.layout.bottom_sheet_guarantee_webview);
  }

}
