package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

/**
 * Abstract binding for payment_method_banks_credit that exposes its WebView. The factory methods
 * below go through ViewDataBinding and return the concrete subclass.
 */
public abstract class PaymentMethodBanksCreditBinding extends ViewDataBinding {

  public final WebView paymentBottomSheetBanksWeb;


  protected PaymentMethodBanksCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
      , WebView paymentBottomSheetBanksWeb
       ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentBottomSheetBanksWeb = paymentBottomSheetBanksWeb;
  }

  /**
   * @param view The root view for the binding.
   */
  @NonNull
  public static PaymentMethodBanksCreditBinding bind(@NonNull 
     View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param container The parent view, or null.
   * @param attachToRoot Whether the inflated view is attached to container.
   */
  @NonNull
  public static PaymentMethodBanksCreditBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     ViewGroup container, @NonNull 
     boolean attachToRoot) {
      return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view for the binding.
   * @param bindingComponent The bindings to use with data binding or null.
   * @deprecated Prefer calling {@link #bind(View)} if possible
   */
  @NonNull
  @Deprecated
  public static PaymentMethodBanksCreditBinding bind(@NonNull 
     View view, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // The cast assumes the view was inflated from payment_method_banks_credit.
      return (PaymentMethodBanksCreditBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.payment_method_banks_credit);
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param container The parent view, or null.
   * @param attachToRoot Whether the inflated view is attached to container.
   * @param bindingComponent The bindings to use with data binding or null.
   * @deprecated Prefer calling {@link #inflate(LayoutInflater, ViewGroup, boolean)} if possible
   */
  @NonNull
  @Deprecated
  public static PaymentMethodBanksCreditBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     ViewGroup container, @NonNull 
     boolean attachToRoot, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // With attachToRoot false, the container only supplies layout params and the view stays
      // detached.
      return (PaymentMethodBanksCreditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_method_banks_credit, container, attachToRoot, bindingComponent);
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   */
  @NonNull
  public static PaymentMethodBanksCreditBinding inflate(@NonNull 
     LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The layout inflater used to inflate the view.
   * @param bindingComponent The bindings to use with data binding or null.
   * @deprecated Prefer calling {@link #inflate(LayoutInflater)} if possible
   */
  @NonNull
  @Deprecated
  public static PaymentMethodBanksCreditBinding inflate(@NonNull 
     LayoutInflater inflater, @androidx.annotation.Nullable 
     Object bindingComponent) {
      // With no parent, the root's XML layout params are not resolved against any container.
      return (PaymentMethodBanksCreditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.payment_method_banks_credit, null, false, bindingComponent);
  }


}
