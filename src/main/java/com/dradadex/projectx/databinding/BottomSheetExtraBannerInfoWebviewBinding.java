/*
 * Gives typed access to the extra banner info webview bottom sheet, which has no named views, so
 * its content is reached only through getRoot. Static factories either inflate the layout or
 * attach to a view that is already inflated. Every inflate overload ends in the four-argument one,
 * which passes this layout's id to inflateInternal. Every bind overload ends in the two-argument
 * one, which casts the library's result. The subclass supplies only the component, root and local
 * field count.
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
 * Holds the views of the bottom_sheet_extra_banner_info_webview layout.
 */
public abstract class BottomSheetExtraBannerInfoWebviewBinding extends ViewDataBinding {
  protected BottomSheetExtraBannerInfoWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is fetched from DataBindingUtil on each call, not cached here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetExtraBannerInfoWebviewBinding>inflateInternal(inflater, R.layout.bottom_sheet_extra_banner_info_webview, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetExtraBannerInfoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  public static BottomSheetExtraBannerInfoWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetExtraBannerInfoWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from the extra banner layout.
    return (BottomSheetExtraBannerInfoWebviewBinding)bind(component, view, R.layout.bottom_sheet_extra_banner_info_webview);
  }

}
