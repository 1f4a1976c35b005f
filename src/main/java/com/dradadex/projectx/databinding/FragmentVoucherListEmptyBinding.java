/*
 * Creates or attaches bindings for the fragment_voucher_list_empty layout through static
 * factories. The inflate overloads chain down to the deprecated four-argument one, which passes
 * R.layout.fragment_voucher_list_empty to ViewDataBinding.inflateInternal. The bind overloads
 * chain down to ViewDataBinding's bind with the same id. The abstract class adds no views or
 * variables, and its constructor only forwards to ViewDataBinding.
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
 * Holds the views of the fragment_voucher_list_empty layout.
 */
public abstract class FragmentVoucherListEmptyBinding extends ViewDataBinding {
  protected FragmentVoucherListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListEmptyBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVoucherListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Only ViewDataBinding's static bind(Object, View, int) takes three arguments here, so the
    // call goes there; the cast relies on the returned binding being the one generated for this
    // layout id.
    return (FragmentVoucherListEmptyBinding)bind(component, view, R.layout.fragment_voucher_list_empty);
  }

}
