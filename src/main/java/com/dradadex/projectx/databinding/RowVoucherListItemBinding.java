/*
 * Exposes the single text view of row_voucher_list_item and creates bindings for that layout. The
 * constructor receives the text view that a subclass has already located and keeps it in a final
 * field. The inflate overloads end in ViewDataBinding.inflateInternal with the layout id. The bind
 * overloads pass an existing view and that same id to ViewDataBinding's lookup and cast the
 * result. Overloads that take no component use DataBindingUtil's default one.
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
 * Holds the views of the row_voucher_list_item layout: one voucher.
 */
public abstract class RowVoucherListItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, so callers write the row's text through this
   * reference.
   */
  @NonNull
  public final android.widget.TextView voucherListItemTxt;

  protected RowVoucherListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView voucherListItemTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voucherListItemTxt = voucherListItemTxt;
  }

  @NonNull
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVoucherListItemBinding>inflateInternal(inflater, R.layout.row_voucher_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowVoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root that is not attached to any parent, for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  public static RowVoucherListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVoucherListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVoucherListItemBinding)bind(component, view, R.layout.row_voucher_list_item);
  }
}
