/*
 * View-binding wrapper for row_order_detail_info that holds only its root ConstraintLayout.
 * inflate builds the view and hands it to bind, which wraps it without looking up any children.
 * getRoot then returns the same view. No dirty flags or rebind cycle are involved.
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
 * Holds the views of the row_order_detail_info layout, looked up once by bind.
 */
public final class RowOrderDetailInfoBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  private RowOrderDetailInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent supplies layout params
    // but adding happens only through the explicit addView.
    View root = inflater.inflate(R.layout.row_order_detail_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailInfoBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or this cast throws ClassCastException; nothing else is
    // looked up.
    return new RowOrderDetailInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
