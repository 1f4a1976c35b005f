/*
 * Holds the row_footer_payment_method_invoice layout's ConstraintLayout root and its one TextView,
 * which is found by id. Both inflate overloads end in bind. bind looks up the child and either
 * builds the holder or throws NullPointerException with the missing id.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowFooterPaymentMethodInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentMethodFooterInvoice;

  /**
   * Private, so instances come only from bind, which has already resolved the child.
   */
  private RowFooterPaymentMethodInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentMethodFooterInvoice) {
    this.rootView = rootView;
    this.paymentMethodFooterInvoice = paymentMethodFooterInvoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFooterPaymentMethodInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFooterPaymentMethodInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout's own root, which bind needs, and
    // not the parent. The parent still supplies layout params. If attachToParent is true,
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_footer_payment_method_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFooterPaymentMethodInvoiceBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.payment_method_footer_invoice;
      TextView paymentMethodFooterInvoice = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodFooterInvoice == null) {
        break missingId;
      }

      return new RowFooterPaymentMethodInvoiceBinding((ConstraintLayout) rootView, paymentMethodFooterInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
