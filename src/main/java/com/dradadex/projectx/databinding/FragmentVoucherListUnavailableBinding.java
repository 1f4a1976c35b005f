/*
 * Static factories for binding the fragment_voucher_list_unavailable layout; the class holds no
 * views of its own. Calls without a component get DataBindingUtil's default one. All inflate paths
 * then meet in inflateInternal and all bind paths in ViewDataBinding's three-argument bind, both
 * given R.layout.fragment_voucher_list_unavailable.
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
 * Holds the views of the fragment_voucher_list_unavailable layout.
 */
public abstract class FragmentVoucherListUnavailableBinding extends ViewDataBinding {
  protected FragmentVoucherListUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListUnavailableBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentVoucherListUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListUnavailableBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes to ViewDataBinding's three-argument bind, the only overload with that shape; it returns
    // the base type and so needs this cast.
    return (FragmentVoucherListUnavailableBinding)bind(component, view, R.layout.fragment_voucher_list_unavailable);
  }

}
