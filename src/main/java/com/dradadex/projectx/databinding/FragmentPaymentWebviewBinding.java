/*
 * Wraps the fragment_payment_webview layout, exposing its WebView as a final field and a
 * PaymentViewModel slot whose setter the subclass supplies. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When no binding
 * component is given, the overloads pass the default component from DataBindingUtil.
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
 * Holds the views of the fragment_payment_webview layout and its bindable variables.
 */
public abstract class FragmentPaymentWebviewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps, and never reassigned afterwards.
   */
  @NonNull
  public final android.webkit.WebView paymentWebView;

  /**
   * Only the subclass's setViewModel writes this. It stays null until that runs, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected com.dradadex.projectx.payment.PaymentViewModel mViewModel;

  protected FragmentPaymentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView paymentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentWebView = paymentWebView;
  }

  public abstract void setViewModel(@Nullable com.dradadex.projectx.payment.PaymentViewModel viewModel);

  @Nullable
  public com.dradadex.projectx.payment.PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument has to match the binding class registered for this layout id. The root and
    // attachToRoot values are passed to the inflation unchanged.
    return ViewDataBinding.<FragmentPaymentWebviewBinding>inflateInternal(inflater, R.layout.fragment_payment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by this layout id, so the view must come from
    // fragment_payment_webview.
    return (FragmentPaymentWebviewBinding)bind(component, view, R.layout.fragment_payment_webview);
  }

}
