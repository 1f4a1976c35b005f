/*
 * Wraps the payment-method info list layout in a plain view binding holding its root
 * ConstraintLayout and one RecyclerView. The inflate overloads funnel into bind, which looks the
 * RecyclerView up by id, fails with NullPointerException naming the id if it is absent, and
 * otherwise builds the binding.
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

public final class PaymentMethodInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentBottomSheetRecy;

  private PaymentMethodInfoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentBottomSheetRecy) {
    this.rootView = rootView;
    this.paymentBottomSheetRecy = paymentBottomSheetRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodInfoListBinding inflate(
        @NonNull LayoutInflater inflater
        ) {
    // Delegates with no parent and no attachment, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  
  @NonNull
  public static PaymentMethodInfoListBinding inflate(@NonNull LayoutInflater inflater
      ,@Nullable ViewGroup parent
      , boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.payment_method_info_list, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  
  @NonNull
  public static PaymentMethodInfoListBinding bind(@NonNull View rootView
      ) {
    int id;
    // Breaking out of this block skips the return and reaches the error path with id still set.
    missingId: {
      id = R.id.payment_bottom_sheet_recy;
      RecyclerView paymentBottomSheetRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomSheetRecy == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new PaymentMethodInfoListBinding((ConstraintLayout) rootView, paymentBottomSheetRecy);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
