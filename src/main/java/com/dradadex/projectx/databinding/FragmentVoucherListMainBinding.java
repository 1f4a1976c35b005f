/*
 * Exposes the two views of fragment_voucher_list_main, a TextView and a RecyclerView, as public
 * final fields, along with the usual static factories. A subclass resolves the views and hands
 * them to the constructor, which stores them before any caller can read them. The inflate
 * overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end
 * in the inherited bind with the same id.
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
 * Holds the views of the fragment_voucher_list_main layout: the voucher list and its empty text.
 */
public abstract class FragmentVoucherListMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView voucherListEmptyTxt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView voucherListRecyclerView;

  protected FragmentVoucherListMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView voucherListEmptyTxt, androidx.recyclerview.widget.RecyclerView voucherListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherListEmptyTxt = voucherListEmptyTxt;
    this.voucherListRecyclerView = voucherListRecyclerView;
  }

  @NonNull
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherListMainBinding>inflateInternal(inflater, R.layout.fragment_voucher_list_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherListMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return inflate(inflater, null, false);
  }

  public static FragmentVoucherListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherListMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVoucherListMainBinding)bind(component, view, R.layout.fragment_voucher_list_main);
  }
}
