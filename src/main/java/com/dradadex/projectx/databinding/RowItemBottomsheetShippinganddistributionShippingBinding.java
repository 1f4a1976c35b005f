/*
 * Exposes four views of the row_item_bottomsheet_shippinganddistribution_shipping layout as public
 * final fields: the description, shipping date and tag TextViews, and a ConstraintLayout. It also
 * provides the static factories that yield this binding. The short overloads read
 * DataBindingUtil's default component and delegate to deprecated overloads, which give this
 * layout's resource id to ViewDataBinding.bind or inflateInternal and cast the result. The
 * protected constructor receives the four views from a subclass that located them in the inflated
 * tree.
 */
package com.dradadex.projectx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.R;

public abstract class RowItemBottomsheetShippinganddistributionShippingBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView shippingDateTxt;

  @NonNull
  public final TextView tagTxt;

  /**
   * Typed as ConstraintLayout, so callers get that class's API without casting.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  protected RowItemBottomsheetShippinganddistributionShippingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView descriptionTxt, TextView shippingDateTxt,
      TextView tagTxt, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
    this.shippingDateTxt = shippingDateTxt;
    this.tagTxt = tagTxt;
    this.topLayout = topLayout;
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding bind(@NonNull View view,
      Object bindingComponent) {
    // The cast assumes the view came from this shipping layout.
    return (RowItemBottomsheetShippinganddistributionShippingBinding)bind(bindingComponent, view, R.layout.row_item_bottomsheet_shippinganddistribution_shipping);
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // With attachToRoot false and a non-null root, the row takes root's layout parameters but is
    // not added to it.
    return (RowItemBottomsheetShippinganddistributionShippingBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_shipping, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemBottomsheetShippinganddistributionShippingBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Detached inflation with a null parent and false, leaving placement to the caller.
    return (RowItemBottomsheetShippinganddistributionShippingBinding)inflateInternal(inflater, R.layout.row_item_bottomsheet_shippinganddistribution_shipping, null, false, bindingComponent);
  }
}
