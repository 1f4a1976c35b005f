/*
 * Wraps an inflated item_payment_method_xproj layout and exposes its ConstraintLayout root and
 * eleven named children as typed final fields. The children are five TextViews, three
 * LinearLayouts, two nested ConstraintLayouts and one ImageView. Both inflate overloads produce a
 * root and hand it to bind. bind resolves every child by ID and is the only caller of the private
 * constructor. The binding keeps no state beyond these references, which are fixed at
 * construction.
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

public final class ItemPaymentMethodXprojBinding implements ViewBinding {
  /**
   * Top-level view of the item. bind requires the inflated root itself to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each child field is non-null after construction, because bind throws before building a binding
   * with any child missing. The field's type must match the class of the layout element with that
   * ID.
   */
  @NonNull
  public final TextView bankCreditMethodTag;

  @NonNull
  public final TextView paymentMethodDescription;

  @NonNull
  public final ConstraintLayout paymentMethodDescriptionConstrain;

  @NonNull
  public final LinearLayout paymentMethodIconsLinear;

  @NonNull
  public final ImageView paymentMethodInstallmentNext;

  @NonNull
  public final TextView paymentMethodInstallmentText;

  @NonNull
  public final LinearLayout paymentMethodLinear;

  @NonNull
  public final TextView paymentMethodMainTitle;

  @NonNull
  public final TextView paymentMethodSubTitle;

  @NonNull
  public final ConstraintLayout paymentMethodTitleIconConstrain;

  @NonNull
  public final LinearLayout paymentMethodTitleLinear;

  /**
   * Parameters must stay in the exact order of bind's constructor call. Several share a type, such
   * as the five TextViews, so a reorder would still compile and mix up children.
   */
  private ItemPaymentMethodXprojBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bankCreditMethodTag, @NonNull TextView paymentMethodDescription,
      @NonNull ConstraintLayout paymentMethodDescriptionConstrain,
      @NonNull LinearLayout paymentMethodIconsLinear,
      @NonNull ImageView paymentMethodInstallmentNext,
      @NonNull TextView paymentMethodInstallmentText, @NonNull LinearLayout paymentMethodLinear,
      @NonNull TextView paymentMethodMainTitle, @NonNull TextView paymentMethodSubTitle,
      @NonNull ConstraintLayout paymentMethodTitleIconConstrain,
      @NonNull LinearLayout paymentMethodTitleLinear) {
    this.rootView = rootView;
    this.bankCreditMethodTag = bankCreditMethodTag;
    this.paymentMethodDescription = paymentMethodDescription;
    this.paymentMethodDescriptionConstrain = paymentMethodDescriptionConstrain;
    this.paymentMethodIconsLinear = paymentMethodIconsLinear;
    this.paymentMethodInstallmentNext = paymentMethodInstallmentNext;
    this.paymentMethodInstallmentText = paymentMethodInstallmentText;
    this.paymentMethodLinear = paymentMethodLinear;
    this.paymentMethodMainTitle = paymentMethodMainTitle;
    this.paymentMethodSubTitle = paymentMethodSubTitle;
    this.paymentMethodTitleIconConstrain = paymentMethodTitleIconConstrain;
    this.paymentMethodTitleLinear = paymentMethodTitleLinear;
  }

  /**
   * Part of the ViewBinding contract; returns the same root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodXprojBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodXprojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the item root, not the parent.
    View root = inflater.inflate(R.layout.item_payment_method_xproj, parent, false);
    // Manual attach step; it requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in declaration order and stops at the first one that is missing.
   */
  @NonNull
  public static ItemPaymentMethodXprojBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the ID whose lookup
    // failed.
    missingId: {
      id = R.id.bank_credit_method_tag;
      // The lookup result is cast to the local variable's declared type. A layout element of a
      // different class therefore fails here with ClassCastException.
      TextView bankCreditMethodTag = ViewBindings.findChildViewById(rootView, id);
      if (bankCreditMethodTag == null) {
        break missingId;
      }

      id = R.id.payment_method_description;
      TextView paymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescription == null) {
        break missingId;
      }

      id = R.id.payment_method_description_constrain;
      // Container views are looked up the same way as leaf views; an ID is found anywhere below
      // the root.
      ConstraintLayout paymentMethodDescriptionConstrain = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDescriptionConstrain == null) {
        break missingId;
      }

      id = R.id.payment_method_icons_linear;
      LinearLayout paymentMethodIconsLinear = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIconsLinear == null) {
        break missingId;
      }

      id = R.id.payment_method_installment_next;
      ImageView paymentMethodInstallmentNext = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInstallmentNext == null) {
        break missingId;
      }

      id = R.id.payment_method_installment_text;
      TextView paymentMethodInstallmentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInstallmentText == null) {
        break missingId;
      }

      id = R.id.payment_method_linear;
      LinearLayout paymentMethodLinear = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLinear == null) {
        break missingId;
      }

      id = R.id.payment_method_main_title;
      TextView paymentMethodMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodMainTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_sub_title;
      TextView paymentMethodSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSubTitle == null) {
        break missingId;
      }

      id = R.id.payment_method_title_icon_constrain;
      ConstraintLayout paymentMethodTitleIconConstrain = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleIconConstrain == null) {
        break missingId;
      }

      id = R.id.payment_method_title_linear;
      LinearLayout paymentMethodTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleLinear == null) {
        break missingId;
      }

      // Only reached when all eleven lookups have succeeded.
      return new ItemPaymentMethodXprojBinding((ConstraintLayout) rootView, bankCreditMethodTag,
          paymentMethodDescription, paymentMethodDescriptionConstrain, paymentMethodIconsLinear,
          paymentMethodInstallmentNext, paymentMethodInstallmentText, paymentMethodLinear,
          paymentMethodMainTitle, paymentMethodSubTitle, paymentMethodTitleIconConstrain,
          paymentMethodTitleLinear);
    }
    // Resource name of the failing ID. For example, a missing payment_method_sub_title yields a
    // name ending in id/payment_method_sub_title, so the error names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required child as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
