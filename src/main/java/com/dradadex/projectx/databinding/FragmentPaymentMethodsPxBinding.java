/*
 * Looks up the two child views of the fragment_payment_methods_px layout by id and keeps them,
 * with the root ConstraintLayout, in final fields; there are no variables and no rebinds. inflate
 * builds the view tree and then calls bind, which throws NullPointerException naming the first id
 * it cannot find.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

/**
 * Holds the views of the fragment_payment_methods_px layout, looked up once by bind.
 */
public final class FragmentPaymentMethodsPxBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentMethodsList;

  @NonNull
  public final android.widget.TextView tvPaymentWording;

  private FragmentPaymentMethodsPxBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView paymentMethodsList, @NonNull android.widget.TextView tvPaymentWording) {
    this.rootView = rootView;
    this.paymentMethodsList = paymentMethodsList;
    this.tvPaymentWording = tvPaymentWording;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsPxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout parameters but does not attach there, so attaching
    // happens only in the next step; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_methods_px, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsPxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view;
    // the lookups run in order, so the first missing one is reported.
    missingId: {
      id = R.id.paymentMethodsList;
      androidx.recyclerview.widget.RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = R.id.tvPaymentWording;
      android.widget.TextView tvPaymentWording = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWording == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentPaymentMethodsPxBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, paymentMethodsList, tvPaymentWording);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
