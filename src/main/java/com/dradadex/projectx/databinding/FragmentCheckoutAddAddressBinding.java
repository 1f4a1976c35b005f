/*
 * Exposes six views of the fragment_checkout_add_address layout, three AppCompatEditText fields,
 * two AppCompatSpinner fields and one AppCompatButton, as public final fields. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_checkout_add_address, and every bind
 * overload ends in the library's bind with that id. DataBindingUtil's default component is used
 * whenever the caller passes none. The layout has no bindable variables, so all state lives in the
 * views themselves.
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
 * Holds the views of the fragment_checkout_add_address layout.
 */
public abstract class FragmentCheckoutAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etPhone;

  /**
   * Both spinners have no items until an adapter is set on them; until then reading their
   * selection gives no item.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spCity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spArea;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etAddress;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSave;

  /**
   * The view arguments must come in this order: the subclass passes bindings[1] through
   * bindings[6] in exactly this sequence. Since etName, etPhone and etAddress share a type,
   * swapping two of them would still compile but bind the wrong view.
   */
  protected FragmentCheckoutAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText etName,
      androidx.appcompat.widget.AppCompatEditText etPhone,
      androidx.appcompat.widget.AppCompatSpinner spCity,
      androidx.appcompat.widget.AppCompatSpinner spArea,
      androidx.appcompat.widget.AppCompatEditText etAddress,
      androidx.appcompat.widget.AppCompatButton btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.spCity = spCity;
    this.spArea = spArea;
    this.etAddress = etAddress;
    this.btnSave = btnSave;
  }

  @NonNull
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library creates for
    // it, typed through the type parameter.
    return ViewDataBinding.<FragmentCheckoutAddAddressBinding>inflateInternal(inflater, R.layout.fragment_checkout_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent-supplied layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  public static FragmentCheckoutAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_checkout_add_address layout; the library's
    // result is cast to this type.
    return (FragmentCheckoutAddAddressBinding)bind(component, view, R.layout.fragment_checkout_add_address);
  }
}
