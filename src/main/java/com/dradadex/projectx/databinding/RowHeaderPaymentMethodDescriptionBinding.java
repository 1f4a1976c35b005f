/*
 * Gives typed access to the row_header_payment_method_description layout: a description TextView,
 * a divider View, an ImageView and a LinearLayout under a ConstraintLayout root. inflate creates
 * the tree and bind resolves the four children in order. bind stops at the first absent child and
 * reports it by resource name in a NullPointerException. All fields are final and filled only by
 * the private constructor, so a returned binding holds only found views.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.projectx.R;

public final class RowHeaderPaymentMethodDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetPaymentDescription;

  @NonNull
  public final View divisionBelow;

  @NonNull
  public final ImageView icSecure;

  @NonNull
  public final LinearLayout innerConstraint;

  private RowHeaderPaymentMethodDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetPaymentDescription, @NonNull View divisionBelow,
      @NonNull ImageView icSecure, @NonNull LinearLayout innerConstraint) {
    this.rootView = rootView;
    this.bottomSheetPaymentDescription = bottomSheetPaymentDescription;
    this.divisionBelow = divisionBelow;
    this.icSecure = icSecure;
    this.innerConstraint = innerConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderPaymentMethodDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHeaderPaymentMethodDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; addView does the attaching, so bind
    // receives the inflated root. If attachToParent is true and parent is null, the call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_header_payment_method_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderPaymentMethodDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to that view's id, so after a break id holds the missing id.
    // For example, an absent ic_secure leaves R.id.ic_secure for the message below, and no later
    // views are searched.
    missingId: {
      id = R.id.bottom_sheet_payment_description;
      TextView bottomSheetPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPaymentDescription == null) {
        break missingId;
      }

      id = R.id.division_below;
      View divisionBelow = ViewBindings.findChildViewById(rootView, id);
      if (divisionBelow == null) {
        break missingId;
      }

      id = R.id.ic_secure;
      ImageView icSecure = ViewBindings.findChildViewById(rootView, id);
      if (icSecure == null) {
        break missingId;
      }

      id = R.id.innerConstraint;
      LinearLayout innerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraint == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // after every child was found.
      return new RowHeaderPaymentMethodDescriptionBinding((ConstraintLayout) rootView,
          bottomSheetPaymentDescription, divisionBelow, icSecure, innerConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
