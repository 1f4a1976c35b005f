/*
 * Data binding base for the row_checkout_auto_register_checkbox layout. It exposes the layout's
 * checkbox and text view as final fields, plus a bindable CheckOutViewModel slot. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource
 * id. The runtime then picks the concrete subclass, which fills the view fields through the
 * protected constructor and implements setViewmodel. Callers store the view model with
 * setViewmodel and read it back with getViewmodel.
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
 * Holds the views of the row_checkout_auto_register_checkbox layout.
 */
public abstract class RowCheckoutAutoRegisterCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkboxRegister;

  @NonNull
  public final android.widget.TextView tvRegisterText;

  /**
   * Written only through the subclass's setViewmodel; it stays null until a caller sets it, and
   * getViewmodel then returns null.
   */
  @Bindable
  protected com.dradadex.projectx.checkout.CheckOutViewModel mViewmodel;

  protected RowCheckoutAutoRegisterCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkboxRegister,
      android.widget.TextView tvRegisterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxRegister = checkboxRegister;
    this.tvRegisterText = tvRegisterText;
  }

  public abstract void setViewmodel(@Nullable com.dradadex.projectx.checkout.CheckOutViewModel viewmodel);

  @Nullable
  public com.dradadex.projectx.checkout.CheckOutViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the one the runtime attached to the inflated root. With attachToRoot
    // true and a non-null root, the inflated view is also added to that root.
    return ViewDataBinding.<RowCheckoutAutoRegisterCheckboxBinding>inflateInternal(inflater, R.layout.row_checkout_auto_register_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static RowCheckoutAutoRegisterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowCheckoutAutoRegisterCheckboxBinding bind(@NonNull View view) {
    // getDefaultComponent returns the component set app-wide through DataBindingUtil, and null if
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCheckoutAutoRegisterCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCheckoutAutoRegisterCheckboxBinding)bind(component, view, R.layout.row_checkout_auto_register_checkbox);
  }
}
