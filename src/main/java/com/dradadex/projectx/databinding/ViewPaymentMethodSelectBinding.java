/*
 * Plain view binding for view_payment_method_select, holding the root ConstraintLayout and the
 * RecyclerView found by the creditcardList id. inflate creates the layout, adds it to the parent
 * only when asked, and passes the root to bind. bind either returns a binding with both fields set
 * or throws NullPointerException carrying the resource name of the missing id.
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
 * Holds the views of the view_payment_method_select layout, looked up once by bind.
 */
public final class ViewPaymentMethodSelectBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView creditcardList;

  private ViewPaymentMethodSelectBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView creditcardList) {
    this.rootView = rootView;
    this.creditcardList = creditcardList;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned root is the inflated view, while the parent
    // still provides layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_payment_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodSelectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out leaves id set to the lookup that failed, which the exception
    // message then names.
    missingId: {
      id = R.id.creditcardList;
      androidx.recyclerview.widget.RecyclerView creditcardList = ViewBindings.findChildViewById(rootView, id);
      if (creditcardList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewPaymentMethodSelectBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, creditcardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
