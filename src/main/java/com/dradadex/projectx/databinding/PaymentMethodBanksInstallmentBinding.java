/*
 * Wraps the installment-banks layout in a plain view binding with no data variables. Each inflate
 * overload loads the layout and passes the root to bind, which finds the RecyclerView by id and
 * stores it with the root. The root must be a ConstraintLayout, and a missing RecyclerView raises
 * NullPointerException naming the id it looked for.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodBanksInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentBottomSheetBanksRecy;

  private PaymentMethodBanksInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentBottomSheetBanksRecy) {
    this.rootView = rootView;
    this.paymentBottomSheetBanksRecy = paymentBottomSheetBanksRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBanksInstallmentBinding inflate(
        @NonNull LayoutInflater inflater
        ) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static PaymentMethodBanksInstallmentBinding inflate(@NonNull LayoutInflater inflater
      ,@Nullable ViewGroup parent
      , boolean attachToParent) {
    // Always inflates unattached and adds the view by hand; the parent still lets layout params be
    // resolved, but with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.payment_method_banks_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  
  @NonNull
  public static PaymentMethodBanksInstallmentBinding bind(@NonNull View rootView
      ) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, with id
    // holding the id that was not found.
    missingId: {
      id = R.id.payment_bottom_sheet_banks_recy;
      RecyclerView paymentBottomSheetBanksRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetBanksRecy == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new PaymentMethodBanksInstallmentBinding((ConstraintLayout) rootView, paymentBottomSheetBanksRecy);
    }
    // Resolves the id to its resource name so the exception message names the missing view.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
