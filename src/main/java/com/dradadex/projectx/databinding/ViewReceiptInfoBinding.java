/*
 * Declares the view references and the two bindable variables for the view_receipt_info layout,
 * plus static entry points that inflate it or attach to an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the component-taking overloads, which call
 * ViewDataBinding to build the concrete binding. The variable setters are abstract, so the
 * subclass decides how a new value leads to a rebind, while the getters return the last stored
 * value.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.checkout.CheckOutViewModel;

/**
 * Each view reference is assigned once in the constructor and never reassigned.
 */
public abstract class ViewReceiptInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout donateInvoiceInfoLayout;

  @NonNull
  public final AppCompatSpinner donateInvoiceSelector;

  @NonNull
  public final TextView donatesDefaultHint;

  @NonNull
  public final TextView receiptHint;

  @NonNull
  public final LinearLayout receiptInvoiceInfoLayout;

  @NonNull
  public final TextView triplicateUniformInvoiceHint;

  @NonNull
  public final TextView tvNumWording;

  @NonNull
  public final TextView tvTitleWording;

  @NonNull
  public final EditText vehicleNum;

  @NonNull
  public final EditText vehicleNumConfirm;

  @NonNull
  public final TextView vehicleNumTitle;

  /**
   * Bindable variables, written only through the abstract setters and read back by the getters
   * below.
   */
  @Bindable
  protected Boolean mIsVisibility;

  @Bindable
  protected CheckOutViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass may register; the views are
   * stored exactly as passed.
   */
  protected ViewReceiptInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout donateInvoiceInfoLayout, AppCompatSpinner donateInvoiceSelector,
      TextView donatesDefaultHint, TextView receiptHint, LinearLayout receiptInvoiceInfoLayout,
      TextView triplicateUniformInvoiceHint, TextView tvNumWording, TextView tvTitleWording,
      EditText vehicleNum, EditText vehicleNumConfirm, TextView vehicleNumTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donateInvoiceInfoLayout = donateInvoiceInfoLayout;
    this.donateInvoiceSelector = donateInvoiceSelector;
    this.donatesDefaultHint = donatesDefaultHint;
    this.receiptHint = receiptHint;
    this.receiptInvoiceInfoLayout = receiptInvoiceInfoLayout;
    this.triplicateUniformInvoiceHint = triplicateUniformInvoiceHint;
    this.tvNumWording = tvNumWording;
    this.tvTitleWording = tvTitleWording;
    this.vehicleNum = vehicleNum;
    this.vehicleNumConfirm = vehicleNumConfirm;
    this.vehicleNumTitle = vehicleNumTitle;
  }

  public abstract void setIsVisibility(@Nullable Boolean isVisibility);

  @Nullable
  public Boolean getIsVisibility() {
    return mIsVisibility;
  }

  public abstract void setViewModel(@Nullable CheckOutViewModel viewModel);

  @Nullable
  public CheckOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the inflated view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewReceiptInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_receipt_info under root and returns the binding created for
    // it.
    return ViewDataBinding.<ViewReceiptInfoBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.view_receipt_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewReceiptInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewReceiptInfoBinding>inflateInternal(inflater, com.dradadex.projectx.R.layout.view_receipt_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewReceiptInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes that view came from
    // view_receipt_info.
    return (ViewReceiptInfoBinding) ViewDataBinding.bind(component, view, com.dradadex.projectx.R.layout.view_receipt_info);
  }
}
