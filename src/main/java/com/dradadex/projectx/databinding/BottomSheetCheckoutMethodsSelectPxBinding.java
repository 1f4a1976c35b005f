/*
 * Exposes three views of the checkout methods bottom sheet as public final fields: a title
 * TextView, a ViewPager2 and a confirm button. Static factories either inflate the layout or
 * attach to a view that is already inflated. Every inflate overload ends in the four-argument one,
 * which passes the layout id to ViewDataBinding.inflateInternal. Every bind overload ends in the
 * two-argument one, which casts what the library's bind returns. A concrete subclass supplies the
 * three view references through the protected constructor, so the fields are set once and never
 * change.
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
 * Holds the views of the bottom_sheet_checkout_methods_select_px layout.
 */
public abstract class BottomSheetCheckoutMethodsSelectPxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMethodsTitle;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpMethods;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnMethodsConfirm;

  protected BottomSheetCheckoutMethodsSelectPxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvMethodsTitle,
      androidx.viewpager2.widget.ViewPager2 vpMethods,
      androidx.appcompat.widget.AppCompatButton btnMethodsConfirm) {
    // The parent must be built first; it stores the root view and the local field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMethodsTitle = tvMethodsTitle;
    this.vpMethods = vpMethods;
    this.btnMethodsConfirm = btnMethodsConfirm;
  }

  @NonNull
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil is read at call time, so a default component set earlier with
    // setDefaultComponent applies to this inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCheckoutMethodsSelectPxBinding>inflateInternal(inflater, R.layout.bottom_sheet_checkout_methods_select_px, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCheckoutMethodsSelectPxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root, which the caller must add to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static BottomSheetCheckoutMethodsSelectPxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCheckoutMethodsSelectPxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library chooses the
    // concrete binding class from the layout id.
    return (BottomSheetCheckoutMethodsSelectPxBinding)bind(component, view, R.layout.bottom_sheet_checkout_methods_select_px);
  }
}
