/*
 * Gives typed access to the three views of the R.layout.row_payment_method_banks row: the divider
 * view and the installment title and bank text views. Instances come from an inflate overload,
 * which builds the views, or a bind overload, which wraps an inflated view. Both call
 * ViewDataBinding with this layout id, and that call creates the concrete subclass. The layout
 * declares no bindable variables, so callers fill the text views directly.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowPaymentMethodBanksBinding extends ViewDataBinding {
  @NonNull
  public final View division;

  @NonNull
  public final TextView paymentMethodBankInstallmentBanks;

  @NonNull
  public final TextView paymentMethodBankInstallmentTitle;

  /**
   * Saves the view references that the subclass takes from its mapped views. _localFieldCount is
   * passed on unchanged.
   */
  protected RowPaymentMethodBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View division, TextView paymentMethodBankInstallmentBanks,
      TextView paymentMethodBankInstallmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.division = division;
    this.paymentMethodBankInstallmentBanks = paymentMethodBankInstallmentBanks;
    this.paymentMethodBankInstallmentTitle = paymentMethodBankInstallmentTitle;
  }

  @NonNull
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<RowPaymentMethodBanksBinding>inflateInternal(inflater, R.layout.row_payment_method_banks, root, attachToRoot, component);
  }

  @NonNull
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPaymentMethodBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is detached and has no parent layout parameters.
    return ViewDataBinding.<RowPaymentMethodBanksBinding>inflateInternal(inflater, R.layout.row_payment_method_banks, null, false, component);
  }

  public static RowPaymentMethodBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPaymentMethodBanksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from row_payment_method_banks, because the
    // binding class is looked up by that layout id.
    return (RowPaymentMethodBanksBinding)bind(component, view, R.layout.row_payment_method_banks);
  }
}
